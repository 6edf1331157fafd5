/*
 * RecyclerView adapter over a fixed list of payment options. Each row shows the option's texts,
 * balance and image, and the option's payment method decides which inputs appear. Clicks are
 * reported through the callback rather than handled here, and images load bound to the view
 * owner's lifecycle.
 */
package com.ixvadex.lotojordan.app.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import api.models.PaymentOption
import api.models.PaymentOption.PaymentMethod
import app.binding.ItemAddFundsBinding
import coil.load

/**
 * The add-funds methods, one card each. The amount field serves Zain Cash and Orange (amount) and
 * vouchers (the voucher code); the mobile field only Zain Cash and Orange. The use button hands
 * the option with both fields' text (null when hidden) to [onPaymentMethodClick].
 */
class PaymentOptionsAdapter(
    private val paymentOptions: List<PaymentOption>,
    private val viewLifecycleOwner: LifecycleOwner,
    private val onPaymentMethodClick: (PaymentOption, amount: String?, mobile: String?) -> Unit
) : RecyclerView.Adapter<PaymentOptionsAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemAddFundsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = paymentOptions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemAddFundsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder.binding) {
        val option = paymentOptions[position]
        // A method other than the three named below leaves both inputs hidden.
        val method = option.toPaymentMethod()
        titleText.text = option.title
        bodyText.text = option.text
        balanceText.text = option.totalBalance
        // Visibility is set on every bind because a recycled holder keeps the previous row's
        // state.
        balanceText.isVisible = option.totalBalance != null
        image.load(option.image) { lifecycle(viewLifecycleOwner) }
        amountInput.isVisible = method == PaymentMethod.ZainCashMethod ||
            method == PaymentMethod.OrangeMethod || method == PaymentMethod.VouchersMethod
        mobileNumberInput.isVisible =
            method == PaymentMethod.ZainCashMethod || method == PaymentMethod.OrangeMethod
        // The listener is replaced on each bind and reads the fields at click time, so it reports
        // whatever is typed then.
        useButton.setOnClickListener {
            onPaymentMethodClick(
                option,
                amountTextInput.text?.toString()?.takeIf { amountInput.isVisible },
                mobileNumberText.text?.toString()?.takeIf { mobileNumberInput.isVisible }
            )
        }
    }
}
