/*
 * Lets the user scan a ticket code with the camera scanner and opens the ticket-result screen with
 * the scanned text. The scan button launches the scanner through an activity-result launcher. When
 * the scanner returns text, openScanResult navigates to the result screen with that text as its
 * argument. The menu matches the results screen's cart and account menu, except that navigation is
 * allowed only while this screen is the current destination.
 */
package com.ixvadex.lotojordan.features.results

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
import app.ui.binding.throttleClick
import app.base.inflateBinding
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.ixvadex.lotojordan.R
import app.binding.ScanTicketBinding
import app.base.InjectableFragment

class ScanTicketFragment : InjectableFragment<ScanTicketBinding>() {

    /**
     * The launcher is registered when the fragment is constructed, as activity-result registration
     * must happen before the fragment is created. A null result, such as a cancelled scan, is
     * ignored.
     */
    private val scanLauncher = registerForActivityResult(ScanContract()) { result ->
        result.contents?.let { openScanResult(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflateBinding(container, ScanTicketBinding::inflate, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupMenu()
        bindingOrNull?.apply {
            scanButton.throttleClick {
                // The scan runs with the beep turned off, and it is launched only while the
                // fragment is attached to an activity.
                activity?.run { scanLauncher.launch(ScanOptions().setBeepEnabled(false)) }
            }
        }
    }

    private fun setupMenu() {
        activity?.addMenuProvider(object : MenuProvider {
            override fun onPrepareMenu(menu: Menu) {
                // The cart item is shown only when logged in, and the account icon turns
                // accountYellow when logged in and white otherwise.
                menu.findItem(R.id.cartAction).isVisible = session.isLoggedIn
                MenuItemCompat.setIconTintList(
                    menu.findItem(R.id.accountAction),
                    ColorStateList.valueOf(if (session.isLoggedIn) ContextCompat.getColor(requireContext(), R.color.accountYellow) else Color.WHITE)
                )
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = menuInflater.inflate(R.menu.menu_main, menu)

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.cartAction -> {
                        // The cart and account items navigate only when redirectIfNotLoggedIn
                        // returns false.
                        if (!redirectIfNotLoggedIn()) {
                            val navController = findNavController()
                            // Checking against this screen's own destination id means a repeated
                            // tap after navigation has already happened does nothing.
                            if (navController.currentDestination?.id == R.id.scanTicketFragment) {
                                navController.navigate(R.id.myOrderFragment)
                            }
                        }
                    }
                    R.id.accountAction -> {
                        if (!redirectIfNotLoggedIn()) {
                            val navController = findNavController()
                            if (navController.currentDestination?.id == R.id.scanTicketFragment) {
                                navController.navigate(R.id.myAccountFragment)
                            }
                        }
                    }
                    else -> return false
                }
                return true
            }
        }, viewLifecycleOwner)
    }

    private fun openScanResult(ticket: String) {
        // The scanned text is passed to the result screen unchanged, as its navigation argument.
        findNavController().navigate(ScanTicketFragmentDirections.toScanTicketResult(ticket))
    }
}
