/*
 * Shows the current order's entries, a subscription switch with a draw-count picker, and a total,
 * and lets the user buy from their balance or go to a card deposit screen. The first myOrderState
 * emission builds the whole screen. reloadState and deleteEntryState re-render it after
 * subscription changes or deletions, purchaseState shows a success dialog, and clearCartState
 * leaves the screen. The lastChecked and savedNumberOfDraws fields hold the most recently rendered
 * subscription values, so the switch and text listeners ask for a reload only when user input
 * differs from them. Rendering stores the draw limit and the numeric total in view tags, and the
 * purchase paths read them back.
 */
package com.ixvadex.lotojordan.features.order

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.findNavController
import com.ixvadex.lotojordan.R
import app.order.OrderAdapter
import app.order.OrderViewModel
import app.base.InjectableFragment
import app.binding.MyOrderBinding
import ui.dialog.ButtonDialogBuilder
import app.lifecycle.observeEvent
import app.lifecycle.observe as observeOrder
import app.lifecycle.observePurchase
import androidx.fragment.app.viewModels
import app.account.FundsWebViewFragmentArgs
import java.math.BigDecimal
import app.model.Entry
import app.ui.binding.throttleClick
import app.base.inflateBinding as createBindingView

/**
 * A fragment which displays user's my_order.
 */
class MyOrderFragment : InjectableFragment<MyOrderBinding>() {

    private val viewModel: OrderViewModel by viewModels()
    /**
     * Subscription flag from the latest render. Switch listeners compare against it, so setting
     * isChecked to this same value does not trigger a reload.
     */
    private var lastChecked: Boolean = false
    /**
     * Draw count from the latest render. The text watcher reloads only when the parsed input
     * differs from this value.
     */
    private var savedNumberOfDraws: Int? = null

    private fun setupMenu() {
        // The provider is bound to viewLifecycleOwner, so the menu item goes away with this
        // fragment's view.
        activity?.addMenuProvider(object : MenuProvider {
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.clearAllAction -> {
                        bindingOrNull?.let { binding ->
                            val isChecked = binding.itemOrderSubscribeDrawsLayout.subscribeSwitch.isChecked
                            val numberOfDraws = binding.itemOrderSubscribeDrawsLayout.numberOfDrawsInput.text
                                .trim().toString().toIntOrNull()
                            // The typed draw count is sent only while the switch is on. Blank or
                            // non-numeric text parses to null.
                            viewModel.clearCart(if (isChecked) numberOfDraws else null)
                        }
                        // Reports the item as handled even when the binding is already gone.
                        true
                    }

                    else -> false
                }
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_clear_all, menu)
            }
        }, viewLifecycleOwner)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? = createBindingView(container, MyOrderBinding::inflate, true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
        observeViewModel()
        // Observers are registered first, then the order is requested; its state drives the first
        // full render.
        viewModel.loadMyOrder()
    }

    /**
     * payWithCreditCard selects between buying through the view model and opening the deposit
     * page. Both receive either a validated draw count or null for no subscription.
     */
    private fun submitOrder(payWithCreditCard: Boolean = false) {
        val binding = bindingOrNull ?: return
        // The switch counts only while the subscription layout is visible, which requires a
        // maximum of at least 2 draws.
        val isChecked =
            binding.itemOrderSubscribeDrawsLayout.subscribeSwitch.isChecked && binding.itemOrderSubscribeDrawsLayout.root.visibility == View.VISIBLE
        val numberOfDraws = binding.itemOrderSubscribeDrawsLayout.numberOfDrawsInput.text.trim().toString()
            .toIntOrNull()
        // The tag is written by the render methods. Without an Int tag the limit is unbounded;
        // with tag 10 and input 12, the invalid-draws dialog is shown.
        val maxSubscribeLimit = binding.itemOrderSubscribeDrawsLayout.numberOfDrawsInput.tag as? Int ?: Int.MAX_VALUE
        val adapter = binding.orderRecyclerView.adapter as? OrderAdapter
        // Nothing happens before the first render has created the adapter.
        if (adapter != null) {
            if (isChecked) {
                // A checked switch with blank or non-numeric input shows the error dialog and buys
                // nothing.
                if (numberOfDraws == null) {
                    activity?.let {
                        ButtonDialogBuilder(it).apply {
                            setMessage(R.string.subscribed_number_of_draws_is_invalid)
                            setPositiveButton(R.string.close, null)
                        }.show()
                    }
                } else if (numberOfDraws > maxSubscribeLimit) {
                    activity?.let {
                        ButtonDialogBuilder(it).apply {
                            setMessage(R.string.subscribed_number_of_draws_is_invalid)
                            setPositiveButton(R.string.close, null)
                        }.show()
                    }
                } else {
                    if (!payWithCreditCard) {
                        viewModel.purchase(numberOfDraws)
                    } else {
                        openFundsDeposit(numberOfDraws)
                    }
                }
            } else {
                if (!payWithCreditCard) {
                    viewModel.purchase(null)
                } else {
                    openFundsDeposit(null)
                }
            }
        }
    }

    private fun observeViewModel() {
        // The click handlers are set inside this block, so they are attached again on every
        // myOrderState emission.
        observeOrder(viewModel.myOrderState) { state ->
            bindingOrNull?.run {
                renderOrderItems(this, state.entries)
                renderDrawState(this, state.isSubscribed, state.subscribedNumberOfDraws, state.maxSubscriptionCount)
                renderSummary(this, state.total, state.totalAmount)

                buyButton.throttleClick {
                    val adapter = bindingOrNull?.orderRecyclerView?.adapter as? OrderAdapter
                    // With no items, or no adapter yet, the click does nothing.
                    if ((adapter?.itemCount ?: 0) > 0) {
                        activity?.let { activity ->
                            ButtonDialogBuilder(activity).apply {
                                setMessage(R.string.buy_confirmation__message)
                                setPositiveButton(R.string.buy) { _, _ ->
                                    submitOrder()
                                }
                                setNegativeButton(R.string.cancel, null)
                            }.show()
                        }
                    }
                }

                // Credit Card purchase button
                payWithCreditCardButton.throttleClick {
                    val adapter = bindingOrNull?.orderRecyclerView?.adapter as? OrderAdapter
                    if ((adapter?.itemCount ?: 0) > 0) {
                        activity?.let { activity ->
                            ButtonDialogBuilder(activity).apply {
                                setMessage(R.string.buy_confirmation__message)
                                setPositiveButton(R.string.buy) { _, _ ->
                                    submitOrder(true)
                                }
                                setNegativeButton(R.string.cancel, null)
                            }.show()
                        }
                    }
                }
            }
        }
        observeEvent(viewModel.reloadState) {
            bindingOrNull?.run {
                renderOrderItems(this, it.entries)
                // Reloads use renderCheckoutState. It detaches the switch listener before updating
                // the switch, and it shows the switch as on only when a draw count exists.
                renderCheckoutState(this, it.isSubscribed, it.subscribedNumberOfDraws, it.maxSubscriptionCount)
                renderSummary(this, it.total, it.totalAmount)
            }
        }
        // A successful deletion shows a notice, then re-renders from the state returned with the
        // event.
        observeEvent(viewModel.deleteEntryState) {
            activity?.let { activity ->
                ButtonDialogBuilder(activity).apply {
                    setMessage(R.string.order_deleted_success__message)
                    setPositiveButton(R.string.close, null)
                }.show()
            }
            bindingOrNull?.run {
                renderOrderItems(this, it.entries)
                renderCheckoutState(this, it.isSubscribed, it.subscribedNumberOfDraws, it.maxSubscriptionCount)
                renderSummary(this, it.total, it.totalAmount)
            }
        }
        observePurchase(viewModel.purchaseState) {
            // The first element is the message text. The second carries the purchase details
            // passed along to the dialog.
            showPurchaseSuccessDialog(it.first, it.second.numbers, it.second.offerId, it.second.type)
        }
        observeEvent(viewModel.clearCartState) {
            // Once the cart is cleared, the screen is left.
            findNavController().popBackStack()
        }
    }

    private fun openFundsDeposit(numberOfDraws: Int?) {
        // open areeba payment page
        val binding = bindingOrNull ?: return
        // The amount comes from the tag written by renderSummary. Without a BigDecimal there, no
        // navigation happens.
        val orderAmount = binding.totalText.tag as? BigDecimal ?: return

        val navController = findNavController()
        navController.currentDestination?.also { destination ->
            if (destination.id == R.id.myOrderFragment) {
                navController.navigate(
                    R.id.fundsWebViewFragment,
                    FundsWebViewFragmentArgs(
                        name = "areeba-deposit",
                        amount = orderAmount,
                        isSubscribe = numberOfDraws != null,
                        subscribeCount = numberOfDraws ?: 0
                    ).toBundle()
                )
            }
        }
    }

    /**
     * The adapter is created once; later calls only swap its items. The delete callback reads the
     * switch and input when an entry is tapped, not when it is rendered.
     */
    private fun renderOrderItems(binding: MyOrderBinding, entries: List<Entry>) = with(binding) {
        val adapter = orderRecyclerView.adapter as? OrderAdapter
        if (adapter != null) {
            adapter.updateItems(entries)
        } else {
            orderRecyclerView.adapter = OrderAdapter(entries) { entry ->
                val isChecked =
                    binding.itemOrderSubscribeDrawsLayout.subscribeSwitch.isChecked && binding.itemOrderSubscribeDrawsLayout.root.visibility == View.VISIBLE
                val numberOfDraws =
                    binding.itemOrderSubscribeDrawsLayout.numberOfDrawsInput.text.trim().toString().toIntOrNull()
                activity?.let { activity ->
                    ButtonDialogBuilder(activity).apply {
                        setMessage(R.string.delete_order_confirmation__message)
                        setPositiveButton(R.string.delete) { _, _ ->
                            viewModel.deleteOrderEntry(entry, numberOfDraws = if (isChecked) numberOfDraws else null)
                        }
                        setNegativeButton(R.string.cancel, null)
                    }.show()
                }
            }
        }
    }

    private fun renderDrawState(
        binding: MyOrderBinding, isSubscribed: Boolean, numberOfDraws: Int?, maximumNumberOfDraws: Int?,
    ) = with(binding.itemOrderSubscribeDrawsLayout) {
        // These are updated before isChecked changes. A listener left from an earlier render then
        // sees a matching value and skips the reload.
        lastChecked = isSubscribed
        this@MyOrderFragment.savedNumberOfDraws = numberOfDraws

        // A null or sub-2 maximum hides the subscription controls.
        val shouldShow = (maximumNumberOfDraws ?: 0) >= 2
        root.visibility = if (shouldShow) {
            View.VISIBLE
        } else {
            View.GONE
        }
        subscribeSwitch.isChecked = isSubscribed
        // Turning the switch on reloads with the typed count, which may be null. Turning it off
        // reloads without a subscription.
        subscribeSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != lastChecked) {
                if (isChecked) {
                    val input = numberOfDrawsInput.editText?.text?.trim()?.toString()?.toIntOrNull()
                    viewModel.reloadMyOrder(input)
                } else {
                    viewModel.reloadMyOrder(null)
                }
            }
        }
        // The choices run from 2 to the maximum. With a null maximum the range is 2..10000, but
        // the layout is hidden then.
        numberOfDrawsInput.adapter = ArrayAdapter(
            root.context, R.layout.support_simple_spinner_dropdown_item,
            (2..(maximumNumberOfDraws ?: 10000)).toList()
        )
        // submitOrder reads this tag as the upper limit for the typed draw count.
        numberOfDrawsInput.tag = maximumNumberOfDraws
        // A count below 2 is shown as 2: for example, 1 becomes "2", and null becomes empty text.
        numberOfDrawsInput.setText(numberOfDraws?.coerceAtLeast(2)?.toString().orEmpty())
        numberOfDrawsInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // no-op
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            // Each text change that parses to a value other than savedNumberOfDraws asks for a
            // reload. Clearing the text sends null.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val value = text?.trim()?.toString()?.toIntOrNull()
                if (value != savedNumberOfDraws) {
                    viewModel.reloadMyOrder(value)
                }
            }
        })
    }

    private fun renderSummary(binding: MyOrderBinding, total: String, totalAmount: BigDecimal?) = with(binding) {
        totalText.text = total
        // The tag keeps the numeric amount for openFundsDeposit; the text is only the display
        // string.
        totalText.tag = totalAmount
    }

    /** Shows the purchase success dialog with options to play more grids or return home. */
    private fun showPurchaseSuccessDialog(message: String, numbers: Int, offerId: Long, type: String) {
        activity?.let { activity ->
            ButtonDialogBuilder(activity).apply {
                setTitle(R.string.purchase_successful)
                setMessage(message)
                setPositiveButton(R.string.play_more_grids) { _, _ ->
                    val navController = findNavController()
                    // Pops back to home, keeping home itself on the stack. The grid screen is then
                    // pushed on top of it.
                    navController.popBackStack(R.id.homeFragment, false)
                    navController.navigate(R.id.newGridFragment)
                }
                setNegativeButton(R.string.close) { _, _ ->
                    // pop back to home
                    val navController = findNavController()
                    // Closing the dialog also returns to home rather than to this order screen.
                    navController.popBackStack(R.id.homeFragment, false)
                }
                // The dialog cannot be dismissed without choosing one of its two buttons.
                setCancelable(false)
            }.show()
        }
    }

    /**
     * Used for reload and delete results. Unlike renderDrawState, it adds no text watcher. It also
     * removes the switch listener while setting the checked state, so that change triggers no
     * reload.
     */
    private fun renderCheckoutState(
        binding: MyOrderBinding, isSubscribed: Boolean, numberOfDraws: Int?, maximumNumberOfDraws: Int?,
    ) = with(binding.itemOrderSubscribeDrawsLayout) {
        lastChecked = isSubscribed
        this@MyOrderFragment.savedNumberOfDraws = numberOfDraws

        root.visibility = if ((maximumNumberOfDraws ?: 0) >= 2) {
            View.VISIBLE
        } else {
            View.GONE
        }
        numberOfDrawsInput.adapter = ArrayAdapter(
            root.context, R.layout.support_simple_spinner_dropdown_item,
            (2..(maximumNumberOfDraws ?: 10000)).toList()
        )
        numberOfDrawsInput.tag = maximumNumberOfDraws
        numberOfDrawsInput.setText(numberOfDraws?.coerceAtLeast(2)?.toString().orEmpty())
        subscribeSwitch.setOnCheckedChangeListener(null)
        // For example, isSubscribed true with a null draw count leaves the switch off.
        subscribeSwitch.isChecked = isSubscribed && numberOfDraws != null
        // The listener is re-attached only after the switch state is set. It compares against the
        // lastChecked value assigned above.
        subscribeSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != lastChecked) {
                if (isChecked) {
                    val input = numberOfDrawsInput.editText?.text?.trim()?.toString()?.toIntOrNull()
                    viewModel.reloadMyOrder(input)
                } else {
                    viewModel.reloadMyOrder(null)
                }
            }

        }
    }
}
