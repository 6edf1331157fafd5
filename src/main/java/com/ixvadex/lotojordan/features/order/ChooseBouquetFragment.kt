/*
 * Shows a list of bouquets and lets the user play either one picked bouquet or a typed number of
 * them. The view model's bouquet list fills a fresh BouquetAdapter on every emission, and its play
 * result drives the button and a success dialog. Picking a card, tapping the custom row and
 * pressing play all share selectionMode, which decides what the play button sends. On a successful
 * play the button is disabled, and closing the dialog pops this screen off the back stack.
 */
package com.ixvadex.lotojordan.features.order

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.findNavController
import com.ixvadex.lotojordan.R
import app.binding.ChooseBouquetBinding
import api.models.Product
import app.order.BouquetAdapter
import app.order.BouquetViewModel
import app.base.InjectableFragment
import app.ui.binding.observeLoadingState as observeInView
import app.ui.binding.throttleClick
import ui.dialog.ButtonDialogBuilder
import androidx.fragment.app.viewModels as fragmentViewModel
import app.lifecycle.observe
import app.base.inflateBinding

/**
 * Lets the user play either a bouquet picked from the list or a typed number of bouquets.
 */
class ChooseBouquetFragment : InjectableFragment<ChooseBouquetBinding>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflateBinding(container, ChooseBouquetBinding::inflate, true)

    /**
     * Scoped to this fragment through the viewModels delegate, so it outlives view recreation on
     * this fragment.
     */
    private val viewModel by fragmentViewModel<BouquetViewModel>()

    /** Which input the play button submits: a picked bouquet or the typed number. */
    private var selectionMode = MODE_NONE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupMenu()

        bindingOrNull?.let { binding ->
            binding.bouquetCustomLayout.setOnClickListener { switchToNumberMode() }
            // What gets played depends on selectionMode at click time; in MODE_NONE the click does
            // nothing.
            binding.playSelectedButton.throttleClick { submitSelection() }
        }

        // Each new list builds a new adapter, so an earlier pick is dropped, but selectionMode
        // keeps its value.
        observe(viewModel.bouquets) { items ->
            bindingOrNull?.let { showBouquets(it, items) }
        }

        // Only success is handled here; the button is left disabled, so a second play needs this
        // screen to be reopened.
        viewModel.playResult.observeInView(this, requireBinding().playSelectedButton) {
            onSuccess = {
                bindingOrNull?.playSelectedButton?.isEnabled = false
                showPlaySuccess()
            }
        }

        // Requested after both observers are attached.
        viewModel.loadBouquets()
    }

    private fun setupMenu() {
        // Tied to viewLifecycleOwner, so the provider is removed when this view is destroyed.
        activity?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_main, menu)
            }

            override fun onPrepareMenu(menu: Menu) {
                // The cart item shows only for a logged-in session, and the account icon is tinted
                // yellow when logged in and white otherwise.
                menu.findItem(R.id.cartAction).isVisible = session.isLoggedIn
                MenuItemCompat.setIconTintList(
                    menu.findItem(R.id.accountAction),
                    ColorStateList.valueOf(
                        if (session.isLoggedIn) {
                            ContextCompat.getColor(requireContext(), R.color.accountYellow)
                        } else {
                            Color.WHITE
                        }
                    )
                )
            }

            override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
                R.id.accountAction -> {
                    // Navigation happens only when redirectIfNotLoggedIn returns false.
                    if (!redirectIfNotLoggedIn()) {
                        val navController = findNavController()
                        // Navigate only while this screen is the current destination.
                        if (navController.currentDestination?.id == R.id.chooseBouquetFragment) {
                            navController.navigate(R.id.myAccountFragment)
                        }
                    }
                    // The item counts as handled even when a redirect happened or the destination
                    // check failed.
                    true
                }
                R.id.cartAction -> {
                    if (!redirectIfNotLoggedIn()) {
                        val navController = findNavController()
                        // Same guard as the account item: navigate only from this destination.
                        if (navController.currentDestination?.id == R.id.chooseBouquetFragment) {
                            navController.navigate(R.id.myOrderFragment)
                        }
                    }
                    true
                }
                else -> false
            }
        }, viewLifecycleOwner)
    }

    private fun submitSelection() {
        val b = bindingOrNull ?: return
        when (selectionMode) {
            MODE_PRODUCT -> {
                // A null selection, or an adapter of another type, means nothing is played.
                val product = (b.bouquetsList.adapter as? BouquetAdapter)?.getSelectedItem()
                if (product != null) viewModel.playBouquet(product)
            }
            MODE_NUMBER -> {
                // For example, "12" plays 12; "0", "-3", "abc", an empty field, or "99999999999"
                // (too large for Int, so toIntOrNull gives null) all show the invalid-number
                // dialog.
                val number = b.bouquetCustomInput.text?.toString()?.toIntOrNull()
                if (number != null && number > 0) {
                    viewModel.playOption(number)
                } else {
                    activity?.let {
                        ButtonDialogBuilder(it).apply {
                            setMessage(R.string.number_of_bouquets_is_invalid)
                            setPositiveButton(R.string.close, null)
                            show()
                        }
                    }
                }
            }
        }
    }

    /** Switches to the typed number and clears any picked bouquet. */
    private fun switchToNumberMode() {
        val b = bindingOrNull ?: return
        // The radio is checked here, and the adapter's pick is cleared, so only the number can be
        // submitted.
        b.bouquetCustomRadio.isChecked = true
        (b.bouquetsList.adapter as? BouquetAdapter)?.clearSelection()
        selectionMode = MODE_NUMBER
    }

    private fun showBouquets(b: ChooseBouquetBinding, items: List<Product>) {
        // The callback runs when a card is picked and moves the mode to MODE_PRODUCT.
        b.bouquetsList.adapter = BouquetAdapter(items) {
            // Choosing a bouquet card cancels the custom number.
            if (selectionMode == MODE_NUMBER) b.bouquetCustomRadio.isChecked = false
            selectionMode = MODE_PRODUCT
        }
    }

    private fun showPlaySuccess() {
        activity?.let {
            ButtonDialogBuilder(it).apply {
                setMessage(getString(R.string.play_bouquet__success))
                setPositiveButton(R.string.proceed, null)
                // Any way the dialog closes, whether by the button or by cancelling, leaves this
                // screen.
                setOnDismissListener {
                    findNavController().popBackStack()
                }
                show()
            }
        }
    }

    companion object {
        /**
         * The mode starts at MODE_NONE and stays there until the user picks a card or taps the
         * custom row.
         */
        private const val MODE_NONE = -1
        private const val MODE_PRODUCT = 0
        private const val MODE_NUMBER = 1
    }
}
