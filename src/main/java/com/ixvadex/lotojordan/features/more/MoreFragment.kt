/*
 * Hub screen that routes taps to other destinations. onViewCreated adds a settings entry to the
 * host activity's options menu and wires each card in FragmentMoreBinding to one action in
 * MoreFragmentDirections. All navigation goes through this fragment's NavController.
 */
package com.ixvadex.lotojordan.features.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.findNavController
import app.base.inflateBinding
import app.ui.binding.throttleClick
import app.base.InjectableFragment
import com.ixvadex.lotojordan.R
import app.binding.FragmentMoreBinding

class MoreFragment : InjectableFragment<FragmentMoreBinding>() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflateBinding(container, FragmentMoreBinding::inflate, false)
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setupMenu()
        // Card listeners are bound only when binding is non-null.
        binding?.let { bindCardClicks(it) }
    }
    
    private fun setupMenu() {
        // Registering with viewLifecycleOwner removes the provider when this view is destroyed, so
        // recreated views do not stack duplicate menu items.
        activity?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_more, menu)
            }
            
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.settingsAction -> {
                        findNavController().run {
                            // The action is meant to start from moreFragment. If the controller
                            // has already moved on, for example after a fast second tap, navigate
                            // would throw, so the tap is ignored.
                            if (currentDestination?.id == R.id.moreFragment) {
                                navigate(MoreFragmentDirections.settingsAction())
                            }
                        }
                        // The settings item is reported as handled even when the navigation was
                        // skipped.
                        return true
                    }
                }
                // Any other item id returns false, so other menu providers or the activity can
                // handle it.
                return false
            }
        }, viewLifecycleOwner)
    }
    
    /**
     * Each of the seven cards maps to one MoreFragmentDirections factory; settings is reachable
     * only from the menu.
     */
    private fun bindCardClicks(binding: FragmentMoreBinding) {
        binding.aboutUsLayout.throttleClick {
            findNavController().navigate(MoreFragmentDirections.aboutUsAction())
        }
        
        binding.howToPlayLayout.throttleClick {
            findNavController().navigate(MoreFragmentDirections.howToPlayAction())
        }
        
        binding.termsOfUseLayout.throttleClick {
            findNavController().navigate(MoreFragmentDirections.termsOfUseAction())
        }
        
        binding.privacyLayout.throttleClick {
            findNavController().navigate(MoreFragmentDirections.privacyAction())
        }
        
        binding.contactUsLayout.throttleClick {
            findNavController().navigate(MoreFragmentDirections.contactUsAction())
        }
        
        binding.getSupportLayout.throttleClick {
            findNavController().navigate(MoreFragmentDirections.getSupportAction())
        }
        
        binding.faqsLayout.throttleClick {
            findNavController().navigate(MoreFragmentDirections.faqAction())
        }
    }
}
