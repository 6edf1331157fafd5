/*
 * Drives a phone-number flow that ends in a one-time code check. onViewCreated registers observers
 * and calls getData. Each fundsData emission rebuilds the validated form, and a valid submit
 * passes the split number to submitPhone. A phoneState event opens the code dialog, whose resend
 * countdown lives in the shared resendJob. An otpState event shows a message and then leaves the
 * screen.
 */
package com.ixvadex.lotojordan.features.account.whatsapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.dialogs.DialogBuilder
import app.ui.binding.throttleClick
import com.ixvadex.lotojordan.R
import app.binding.SendSolbeTorBinding
import app.binding.WhatsappOtpDialogBinding
import app.ui.prompt.showButtonDialog as showDialogAndWait
import app.validation.CombinedTextValidatorField
import app.validation.TextInputLayoutValidatorField
import app.whatsapp.funds.SendSolbeTorData
import app.ui.keyboard.hideKeyboard
import app.ui.input.textValue
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.TimeSource
import app.model.Country
import app.phone.PhoneHelper
import phonevalidation.PhoneNumberValidator
import app.validation3.InputRule
import app.validation3.InputText
import app.solbetor.SendSolbeTorViewModel
import app.base.InjectableFragment
import app.di.Result
import form.validation.FormValidatorBuilder
import app.lifecycle.observe
import app.lifecycle.observeEvent
import androidx.fragment.app.viewModels as viewModel
import app.base.inflateBinding as createBindingView

class SendSolbeTorFragment : InjectableFragment<SendSolbeTorBinding>() {

    private val viewModel: SendSolbeTorViewModel by viewModel()
    @Inject
    lateinit var phoneHelper: PhoneHelper
    /**
     * Holds the running countdown, so a new countdown can cancel the old one and only one
     * coroutine writes to resendText.
     */
    private var resendJob: Job? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createBindingView(container, SendSolbeTorBinding::inflate, true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().closeButton.setOnClickListener { findNavController().navigateUp() }

        // The form is rebuilt on every emission, and bindingOrNull skips emissions that arrive
        // after the view is gone.
        observe(viewModel.fundsData) { data ->
            bindingOrNull?.let { binding ->
                setupForm(binding, data)
            }
        }

        observeEvent(viewModel.phoneState) { dto ->
            showOtpDialog()
        }

        observeEvent(viewModel.otpState) { msg ->
            showSuccess(msg)
        }

        viewModel.getData()
    }

    private fun setupForm(binding: SendSolbeTorBinding, data: SendSolbeTorData) {
        val context = binding.root.context

        binding.countrySpinner.run {
            // Missing calling codes or names become empty strings, and the calling code fills both
            // the first and third Country arguments.
            val countries = data.countries.map { Country(it.callingCode.orEmpty(), it.name?.text.orEmpty(), it.callingCode.orEmpty()) }
            adapter = ArrayAdapter(context, R.layout.support_simple_spinner_dropdown_item, countries)

            // The index is taken from data.countries but is used for the mapped list, which is
            // valid because map keeps the order. indexOfFirst returns -1 when no entry has code
            // "962".
            val jordanIndex = data.countries.indexOfFirst { it.callingCode == "962" }
            setSelection(jordanIndex)

            // Disabling the spinner keeps the preselected country fixed, so only the phone input
            // can change.
            isEnabled = false
        }

        val formBuilder = FormValidatorBuilder()

        val required = InputText(getString(R.string.mandatory_field))

        val countryField = TextInputLayoutValidatorField(binding.countrySpinner, listOf<InputRule<CharSequence>>(required))
        val phoneField = TextInputLayoutValidatorField(binding.phoneNumberInput, listOf<InputRule<CharSequence>>(required))

        // This rule sees the country text and the phone text together as a pair. It accepts
        // numbers that phoneUtil classes as mobile or of unknown type.
        val phoneRules = listOf<InputRule<Pair<CharSequence, CharSequence>>>(
            PhoneNumberValidator(
                getString(R.string.invalid_phone_number),
                phoneHelper.phoneUtil,
                PhoneNumberValidator.NumberTypeFilter.MOBILE_OR_UNKNOWN
            )
        )

        formBuilder.addValidator(
            CombinedTextValidatorField(countryField, phoneField, phoneRules)
        )

        // This handler runs only after every validator added to formBuilder passes.
        formBuilder.onValidHandler = {
            submitPhoneNumber()
        }

        val form = formBuilder.build()

        binding.submitButton.throttleClick {
            // Validation runs in the view lifecycle scope, so it stops with the view.
            form.submit(viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun submitPhoneNumber() {
        val binding = bindingOrNull ?: return

        hideKeyboard()

        // If format returns null, fullNumber is empty, and so is the phone sent below.
        val fullNumber =
            phoneHelper.format(binding.countrySpinner.textValue(), binding.phoneNumberInput.textValue(), PhoneHelper.PhoneType.ALL)
            ?.removePrefix("+").orEmpty()

        // For example, country "+962" and input "791234567": if format yields "+962791234567",
        // fullNumber is "962791234567", countryCodeDigits is "962", and phone becomes "791234567".
        val countryCodeDigits = binding.countrySpinner.textValue().removePrefix("+")

        // The number without its leading "+" and country code
        val phone = fullNumber.removePrefix("+").removePrefix(countryCodeDigits)

        viewModel.submitPhone(phone, countryCodeDigits)
    }


    private fun showOtpDialog() {
        val dialogBinding = WhatsappOtpDialogBinding.inflate(layoutInflater)

        // With no activity, dialog is null, so nothing is shown and neither the timer nor the
        // resend observer is set up.
        val dialog = activity?.let { DialogBuilder(it).apply { setView(dialogBinding.root) } }?.create()

        dialog?.show()

        dialogBinding.submitButton.setOnClickListener {
            val otp = dialogBinding.otpInput.textValue()

            // An empty code is ignored and the dialog stays open. Otherwise the dialog closes
            // before verifyOtp runs.
            if (otp.isNotEmpty()) {
                dialog?.dismiss()
                viewModel.verifyOtp(otp)
            }
        }

        dialogBinding.resendOTPButton.setOnClickListener {
            viewModel.resendOtp() // Trigger resend logic in the ViewModel
        }
        dialog?.show()

        startResendTimer(dialogBinding, dialog)

        if (dialog != null) {
            // The dialog is the lifecycle owner, so this observer stops when the dialog is
            // destroyed. A Success result restarts the countdown, and a Failure result offers a
            // retry only when it carries an action.
            viewModel.resendState.observe(dialog) { result ->
                when (result) {
                    is Result.Idle -> {
                        showProgressDialog(getString(R.string.loading_))
                    }

                    is Result.Success -> {
                        dismissProgressDialog()


                        startResendTimer(dialogBinding, dialog)
                    }

                    is Result.Failure -> {


                        dismissProgressDialog()

                        if (result.action == null) {
                            showMaterialMessageDialog(result.message)
                        } else {
                            showMaterialMessageDialog(result.message, getString(R.string.retry), result.action)
                        }
                    }
                }
            }
        }
    }

    private fun startResendTimer(dialogBinding: WhatsappOtpDialogBinding, dialog: AlertDialog?) {

        dialogBinding.resendText.visibility = View.VISIBLE
        dialogBinding.resendOTPButton.visibility = View.GONE
        resendJob?.cancel()
        // Running in the dialog's scope ties the countdown to the dialog's lifecycle rather than
        // to the fragment's.
        resendJob = dialog?.lifecycleScope?.launch {

            var remaining = 3.minutes

            try {
                while (isActive && remaining > Duration.ZERO) {
                    // Each pass subtracts the real elapsed time rather than a fixed 500 ms, so
                    // slow ticks do not stretch the countdown. From 3:00 the text reads "03:00";
                    // after about 500 ms, inWholeSeconds is 179, which shows as "02:59".
                    val mark = TimeSource.Monotonic.markNow()
                    val minutes = remaining.inWholeMinutes
                    val seconds = remaining.inWholeSeconds % 60
                    dialogBinding.resendText.text = getString(R.string.resend_in__format, String.format("%02d:%02d", minutes, seconds))

                    delay(500.milliseconds)
                    remaining -= mark.elapsedNow()
                }

                // The resend button replaces the text once the loop finishes. A cancellation
                // thrown from delay is caught below instead, so a cancelled countdown leaves the
                // text showing and the button hidden.
                dialogBinding.resendOTPButton.visibility = View.VISIBLE
                dialogBinding.resendText.visibility = View.GONE
            } catch (_: Exception) {

            }
        }
    }


    private fun showSuccess(msg: String) {
        // The coroutine waits until the message dialog's close button is pressed, then navigates
        // up. It uses the view lifecycle scope, so it is dropped if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            showDialogAndWait(message = msg, buttonText = getString(R.string.close))
            findNavController().navigateUp()
        }
    }

}
