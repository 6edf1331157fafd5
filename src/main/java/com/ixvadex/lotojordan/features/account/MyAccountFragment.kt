/*
 * Shows the account hub: the user's name and balance, buttons that open the profile, history,
 * favorites, subscriptions, add funds, withdraw funds and transfer screens, and an options menu
 * with inbox and logout. onViewCreated wires the buttons and the menu first. It then registers
 * observers on AccountViewModel's balance, inbox count and logout result, and only after that
 * starts the balance and inbox loads. A logout result restarts the app at RootActivity in a fresh
 * task.
 */
package com.ixvadex.lotojordan.features.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.findNavController
import app.account.AccountViewModel
import app.account.MyAccountFragmentBase
import app.binding.MyAccountBinding
import app.lifecycle.observeEvent
import app.lifecycle.observeData as observeValue
import app.lifecycle.observeWithLoading
import androidx.fragment.app.viewModels as viewModel
import app.model.AccountBalance
import app.ui.binding.throttleClick
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.launch.RootActivity
import app.base.inflateBinding

class MyAccountFragment : MyAccountFragmentBase<MyAccountBinding>() {

    private val viewModel: AccountViewModel by viewModel()

    /**
     * Holds the latest value from viewModel.inboxCount and stays 0 until the first value arrives.
     */
    private var menuItemCount = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateBinding(container, MyAccountBinding::inflate, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupMenu()

        binding?.apply {
            myProfileButton.throttleClick {
                findNavController().navigate(MyAccountDirections.actionToMyProfile())
            }
            accountHistoryButton.throttleClick {
                findNavController().navigate(MyAccountDirections.actionToAccountHistory())
            }
            myFavoritesButton.throttleClick {
                findNavController().navigate(MyAccountDirections.actionToMyFavorite())
            }
            mySubscriptionsButton.throttleClick {
                findNavController().navigate(MyAccountDirections.actionToMySubscription())
            }
            addFundsButton.throttleClick {
                findNavController().navigate(MyAccountDirections.actionToAddFunds())
            }
            withDrawFundsButton.throttleClick {
                findNavController().navigate(MyAccountDirections.actionToWithdrawFunds())
            }

            whatsappTransferButton.throttleClick {
                // Navigates by destination id rather than a generated direction, so no arguments
                // are passed to the transfer screen.
                findNavController().navigate(R.id.sendSolbeTorFragment)
            }
        }

        // Loading state is shown on accountInfoLayout while the balance request runs. requireBinding
        // is safe here because the view was just created.
        observeWithLoading(viewModel.accountInfo, requireBinding().accountInfoLayout) { balance ->
            binding?.showBalance(balance)
        }

        // Each new count is stored and the options menu is invalidated, so the menu is prepared
        // again after every change.
        observeValue(viewModel.inboxCount) {
            menuItemCount = it
            activity?.invalidateOptionsMenu()
        }

        observeEvent(viewModel.logoutResult) {
            val intent = Intent(activity, RootActivity::class.java).apply {
                // NEW_TASK together with CLEAR_TASK discards the current task's back stack, so
                // Back cannot return to account screens after logout.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
        }


        // Both loads start only after every observer above is registered, so their results reach
        // those handlers.
        viewModel.loadAccountInfo()
        viewModel.loadInboxCount()
    }

    private fun setupMenu() {
        // Binding the provider to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not add a second copy of the menu items.
        activity?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_account, menu)
            }

            // Left empty, so the menu stays exactly as inflated.
            override fun onPrepareMenu(menu: Menu) {
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // The inner return true exits onMenuItemSelected directly. false for other ids
                // leaves them to other menu providers or the activity.
                return when (menuItem.itemId) {
                    R.id.logoutAction -> {
                        // This only requests logout; the switch to RootActivity happens when
                        // logoutResult emits.
                        viewModel.logout()
                        return true
                    }
                    R.id.inboxAction -> {
                        findNavController().navigate(R.id.inboxFragment)
                        return true
                    }
                    else -> false
                }
            }

        }, viewLifecycleOwner)
    }


    private fun MyAccountBinding.showBalance(balance: AccountBalance) {
        userNameText.text = balance.name
        // The balance value is inserted through the total_balance__format string resource, so its
        // display follows that format.
        balanceText.text = getString(R.string.total_balance__format, balance.balance)
    }
}
