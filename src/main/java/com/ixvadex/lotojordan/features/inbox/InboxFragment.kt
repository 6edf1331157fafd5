package com.ixvadex.lotojordan.features.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import coil.load
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.data.api.dto.InboxDTO
import app.base.inflateBinding
import app.binding.FragmentInboxBinding
import app.binding.InboxItemBinding
import app.base.InjectableFragment
import app.inbox.InboxViewModel
import app.recycler.InboxViewHolder
import app.recycler.recyclerAdapter
import app.lifecycle.observe
import androidx.fragment.app.viewModels

/**
 * Show inboxes list.
 *
 * @property viewModel view model instance to handle UI events.
 */
class InboxFragment : InjectableFragment<FragmentInboxBinding>() {

    private val viewModel by viewModels<InboxViewModel>()

    /**
     * Create binding ui view for current fragment.
     *
     * @param inflater used to inflate the binding.
     * @param container used to inflate the binding.
     * @param savedInstanceState the bundle of fragment state.
     * @return the base binding of the current fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflateBinding(container, FragmentInboxBinding::inflate, true)

    /**
     * Called when view created.
     * Observers inbox data.
     * Load data.
     *
     * @param view the created view.
     * @param savedInstanceState the bundle of fragment state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered before loadInbox, so a value posted by the load reaches this
        // screen.
        observe(viewModel.inboxes) {
            binding?.run {
                renderItems(this, it)
            }
        }

        viewModel.loadInbox()
    }

    /**
     * Render inboxes list.
     *
     * @param binding to bind data.
     * @param items list of the inboxes.
     */
    private fun renderItems(binding: FragmentInboxBinding, items: List<InboxDTO>) {
        binding.recyclerView.apply {
            // A new adapter over a mutable copy of the list is set on every emission. Each update
            // replaces the whole list instead of diffing it.
            adapter = recyclerAdapter(items.toMutableList()) {
                createViewHolder { parent, _ ->
                    InboxViewHolder(
                        InboxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    )
                }
                bindHolder { holder, position ->
                    val itemBinding = (holder as InboxViewHolder<*>).binding as InboxItemBinding
                    itemBinding.apply {
                        // The row is read from the adapter's own list, so the position matches the
                        // data it was built with.
                        val dto = this@bindHolder.items[position]
                        // Every field is set on each bind, including visibility, because a
                        // recycled row still holds the previous item's values.
                        image.isVisible = dto.image != null
                        image.load(dto.image) {
                            lifecycle(viewLifecycleOwner)
                        }
                        titleText.text = dto.title
                        messageText.text = dto.message
                        dateText.text = dto.date
                        // The listener is replaced on each bind so a recycled row opens its
                        // current item, not the one it showed before.
                        root.setOnClickListener {
                            navigateToDetails(dto)
                        }
                    }
                }
            }
        }
    }

    /**
     * Start details screen.
     *
     * @param dto details parameter.
     */
    private fun navigateToDetails(dto: InboxDTO) {
        val navController = findNavController()

        // this to check that we are in the correct screen to avoid double navigation
        val currentDestination = navController.currentDestination
        // A second tap that arrives after navigation has already left this screen would otherwise
        // run an action that is not valid from the new destination.
        if (currentDestination?.id != R.id.inboxFragment) return

        val action = InboxFragmentDirections.actionToInboxDetailsFragment(dto)
        navController.navigate(action)
    }
}
