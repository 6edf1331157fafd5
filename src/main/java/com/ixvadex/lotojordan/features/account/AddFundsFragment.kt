/*
 * Lets the user add funds with one of the payment options that FundsViewModel loads. onViewCreated
 * subscribes to the option list and to three one-shot results, then asks the view model to load
 * the options. Each list it receives is shown through a PaymentOptionsAdapter, whose click
 * callback picks a path by payment method. A voucher code goes straight to addVoucher. The two
 * mobile-wallet methods check the amount and the mobile number, then call sendOtp; the result of
 * sendOtp opens an OTP dialog that calls confirmOtp. Any other option navigates away. Voucher and
 * OTP-confirmation results appear in a one-button message dialog.
 */
package com.ixvadex.lotojordan.features.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.ixvadex.lotojordan.R
import api.models.PaymentOption
import app.account.FundsViewModel
import app.account.InjectableAddFundsFragment
import com.ixvadex.lotojordan.app.account.PaymentOptionsAdapter
import app.binding.AddFundsOtpDialogBinding
import app.binding.FragmentAddFundsBinding
import androidx.fragment.app.viewModels as fragmentViewModels
import app.lifecycle.observeData
import app.lifecycle.observeEvent
import app.dialogs.DialogBuilder
import ui.dialog.ButtonDialogBuilder
import app.ui.input.textValue as text
import app.ui.keyboard.hideKeyboard as dismissKeyboard
import app.phone.PhoneHelper
import java.math.BigDecimal
import javax.inject.Inject
import app.base.inflateBinding

class AddFundsFragment : InjectableAddFundsFragment<FragmentAddFundsBinding>() {

    @Inject
    lateinit var phoneHelper: PhoneHelper

    private val viewModel by fragmentViewModels<FundsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateBinding(container, FragmentAddFundsBinding::inflate, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            observeData(fundsOptions) { options ->
                binding?.setupOptionsAdapter(options)
            }
            // Voucher results come back as text from the view model and use the CharSequence
            // overload of displayMessage.
            observeEvent(voucherResult) {
                displayMessage(it)
            }
            observeEvent(sendOtpResult) {
                // The sendOtp result carries back the type, amount and mobile, so the confirm step
                // reuses exactly the values that were already validated.
                displayOtpDialog(it.type, it.amount, it.mobile)
            }
            observeEvent(confirmOtpResult) {
                displayMessage(it)
            }
            loadFundsOptions()
        }
    }

    private fun submitPayment(
        type: PaymentOption.PaymentMethod,
        amount: BigDecimal,
        mobile: String,
    ) {
        viewModel.sendOtp(type, amount, mobile)
    }

    private fun addVoucher(voucherCode: String) {
        viewModel.addVoucher(voucherCode)
    }

    private fun FragmentAddFundsBinding.setupOptionsAdapter(options: List<PaymentOption>) {
        recyclerView.run {
            // A new adapter replaces the old one on every fundsOptions emission, so the list
            // always reflects the latest options.
            adapter = PaymentOptionsAdapter(
                paymentOptions = options,
                viewLifecycleOwner = viewLifecycleOwner,
                onPaymentMethodClick = { paymentOption, amount, mobile ->
                    dismissKeyboard()
                    when {
                        paymentOption.toPaymentMethod() == PaymentOption.PaymentMethod.VouchersMethod -> {
                            // For vouchers, the adapter's amount field holds the voucher code.
                            // Null or blank input is ignored without any message.
                            amount?.takeIf { it.isNotBlank() }?.let(::addVoucher)
                        }

                        paymentOption.toPaymentMethod() == PaymentOption.PaymentMethod.ZainCashMethod -> {
                            // toBigDecimalOrNull turns "12.5" into 12.5, and turns "abc" or ""
                            // into null, which leads to the invalid_amount message.
                            val amountBigDecimal: BigDecimal? = amount?.toBigDecimalOrNull()
                            if (amountBigDecimal == null) {
                                displayMessage(R.string.invalid_amount)
                                return@PaymentOptionsAdapter
                            }
                            if (mobile == null ||
                                !phoneHelper.isValid("962", mobile, PhoneHelper.PhoneType.MOBILE_OR_UNKNOWN)
                            ) {
                                displayMessage(R.string.invalid_mobile_number)
                                return@PaymentOptionsAdapter
                            }
                            // Zain Cash gets the number run through formatMobile, with the leading
                            // "+" removed. If formatting returns null, the number is sent as "".
                            submitPayment(paymentOption.toPaymentMethod()!!, amountBigDecimal, formatMobile(mobile))
                        }

                        paymentOption.toPaymentMethod() == PaymentOption.PaymentMethod.OrangeMethod -> {
                            val amountBigDecimal: BigDecimal? = amount?.toBigDecimalOrNull()
                            if (amountBigDecimal == null) {
                                displayMessage(R.string.invalid_amount)
                                return@PaymentOptionsAdapter
                            }
                            if (mobile == null ||
                                !phoneHelper.isValid("962", mobile, PhoneHelper.PhoneType.MOBILE_OR_UNKNOWN)
                            ) {
                                displayMessage(R.string.invalid_mobile_number)
                                return@PaymentOptionsAdapter
                            }
                            // Unlike the Zain Cash branch, Orange passes the mobile exactly as the
                            // user typed it, with no formatting.
                            submitPayment(paymentOption.toPaymentMethod()!!, amountBigDecimal, mobile)
                        }

                        else -> findNavController().run {
                            // This guard calls navigate only while this screen is the current
                            // destination. A repeated click after the screen has been left would
                            // otherwise call navigate from a different destination.
                            if (currentDestination?.id == R.id.addFundsFragment){
                                navigate(R.id.newGridFragment)
                            }
                        }
                    }

                }
            )
        }
    }

    /**
     * The number is formatted with the same first argument and phone type that the validation step
     * uses. The "+" is stripped from the result, and a null result becomes an empty string.
     */
    private fun formatMobile(mobile: String): String {
        return phoneHelper.format(
            "962",
            mobile,
            PhoneHelper.PhoneType.MOBILE_OR_UNKNOWN
        )?.removePrefix("+") ?: ""
    }

    /**
     * The dialog is built only while the fragment has an activity. Without one, alertDialog is
     * null, the listeners are still attached, and nothing is shown.
     */
    private fun displayOtpDialog(type: PaymentOption.PaymentMethod, amount: BigDecimal, mobile: String) {
        val otpBinding = AddFundsOtpDialogBinding.inflate(layoutInflater)
        val alertDialog = activity?.let {
            val builder = DialogBuilder(it)
            builder.setView(otpBinding.root)
            builder.create()
        }
        alertDialog?.show()
        otpBinding.submitButton.setOnClickListener {
            with(otpBinding) {
                val otp = otpInputLayout.text()
                // An empty OTP leaves the dialog open and sends nothing. A non-empty one closes
                // the dialog before confirmOtp runs.
                if (otp.isNotEmpty()) {
                    alertDialog?.dismiss()
                    viewModel.confirmOtp(type, amount, mobile, otp)
                }
            }
        }
        otpBinding.closeButton.setOnClickListener {
            alertDialog?.dismiss()
        }
        alertDialog?.show()
    }

    private fun displayMessage(message: CharSequence) {
        activity?.let {
            ButtonDialogBuilder(it)
                .setMessage(message)
                .setPositiveButton(R.string.close, null)
                .show()
        }
    }

    /**
     * This resource-id overload serves local validation errors, while the CharSequence overload
     * serves results from the view model.
     */
    private fun displayMessage(messageRes: Int) {
        activity?.let {
            ButtonDialogBuilder(it)
                .setMessage(messageRes)
                .setPositiveButton(R.string.close, null)
                .show()
        }
    }

}
