/*
 * Shows the user's saved favorite grids in a list and lets them select grids to delete or play.
 * Each favorites list the view model emits replaces the list adapter, and the menu and play button
 * act on that adapter's current selection. Delete waits for a confirmation dialog before calling
 * the view model. Delete and play results come back as one-time messages. Once the play message is
 * dismissed, the user goes to the orders screen.
 */
package com.ixvadex.lotojordan.features.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.account.MyFavoriteFragmentBase
import app.account.MyFavoriteViewModel
import app.account.NumberGridAdapter
import app.binding.MyFavoriteBinding
import app.base.inflateBinding
import app.model.TicketGrid
import app.ui.binding.throttleClick
import app.lifecycle.observe
import app.lifecycle.observeEvent
import androidx.fragment.app.viewModels
import com.ixvadex.lotojordan.R
import ui.dialog.ButtonDialogBuilder

class MyFavoriteFragment : MyFavoriteFragmentBase<MyFavoriteBinding>() {
    /**
     * Looked up from the RecyclerView on each access instead of stored, so it is whatever adapter
     * the latest emission installed. It is null when the binding is gone or the adapter is another
     * type, and callers then do nothing.
     */
    private val favoritesAdapter: NumberGridAdapter?
        get() = binding?.favoritesRecyclerView?.adapter as? NumberGridAdapter

    private val viewModel: MyFavoriteViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(container, MyFavoriteBinding::inflate, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
        // Each emission builds a new adapter, which drops any selection made in the previous one.
        // The play click handler is set again on the same button.
        observe(viewModel.getFavoritesList()) { items ->
            val binding = binding ?: return@observe
            setAdapterItems(binding, items)
            binding.playButton.throttleClick { playSelected() }
        }
        observeEvent(viewModel.getDeleteMessage()) { message ->
            showMaterialMessageDialog(message)
        }
        observeEvent(viewModel.getPlayMessage()) { message ->
            this.showPlayMessageDialog(message)
        }
        // Called after all three observers are registered, so the loaded list and any messages
        // reach them.
        viewModel.reloadFavorites()
    }

    private fun setupMenu() {
        // Tied to viewLifecycleOwner, so the menu entries are removed from the activity when this
        // fragment's view is destroyed.
        activity?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_favorite, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    // The confirmation only opens when at least one grid is selected, but the menu
                    // item counts as handled either way.
                    R.id.deleteAction -> {
                        favoritesAdapter?.getSelectedItems?.let { items ->
                            if (items.isNotEmpty()) {
                                showDeleteDialog(items)
                            }
                        }
                        true
                    }
                    R.id.selectAllAction -> {
                        favoritesAdapter?.selectAll()
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner)
    }

    private fun setAdapterItems(binding: MyFavoriteBinding, items: List<TicketGrid>) {
        binding.favoritesRecyclerView.adapter = NumberGridAdapter(items)
    }

    private fun showDeleteDialog(items: List<TicketGrid>) {
        activity?.let { activity ->
            ButtonDialogBuilder(activity).run {
                setMessage(R.string.delete_favorite__confirmation)
                // Deletes the grids that were selected when the dialog was built, even if the
                // selection changes while it is open.
                setPositiveButton(R.string.delete) { _, _ ->
                    viewModel.deleteFavorites(items)
                }
                setNegativeButton(R.string.cancel, null)
                show()
            }
        }
    }

    private fun playSelected() {
        favoritesAdapter?.getSelectedItems?.let { items ->
            if (items.isNotEmpty()) {
                viewModel.playFavorites(items)
            }
        }
    }

    private fun showPlayMessageDialog(message: String) {
        activity?.let { activity ->
            ButtonDialogBuilder(activity).run {
                setMessage(message)
                setPositiveButton(R.string.proceed, null)
                // Navigation is tied to dismissal rather than to the Proceed button, so closing
                // the dialog in any way leads to the orders screen.
                setOnDismissListener {
                    // Redirect to my orders
                    findNavController().navigate(
                        R.id.myOrderFragment,
                        null,
                        navOptions {
                            // Inclusive popping removes the account screen and everything above
                            // it, favorites included, so Back from orders skips them.
                            popUpTo(R.id.myAccountFragment) {
                                inclusive = true
                            }

                        })
                }
                show()
            }
        }
    }
}
