package com.ixvadex.lotojordan.features.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import coil.load
import com.ixvadex.lotojordan.data.api.dto.InboxDTO
import app.base.inflateBinding
import app.binding.FragmentInboxDetailsBinding
import app.base.InjectableFragment
import app.inbox.InboxDetailsFragmentArgs

/**
 * Show inbox details.
 *
 */
class InboxDetailsFragment : InjectableFragment<FragmentInboxDetailsBinding>() {

    /**
     * Args passed with navigation component.
     */
    private val args by navArgs<InboxDetailsFragmentArgs>()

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
        inflateBinding(container, FragmentInboxDetailsBinding::inflate, false)

    /**
     * Called when view created.
     * Binds the inbox item passed in the arguments.
     *
     * @param view the created view.
     * @param savedInstanceState the bundle of fragment state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            // The item comes from navigation arguments, so this screen needs no request of its
            // own.
            bindDetails(this, args.item)
        }
    }

    /**
     * Bind inbox details data.
     *
     * @param binding to bind data.
     * @param dto the inbox details.
     */
    private fun bindDetails(binding: FragmentInboxDetailsBinding, dto: InboxDTO) {
        // The image view is hidden when the item has no image, so no empty space is left.
        binding.image.isVisible = dto.image != null
        binding.image.load(dto.image) {
            // Tying the load to the view lifecycle lets the request be dropped once the view is
            // destroyed, keeping the image from landing on a released binding.
            lifecycle(viewLifecycleOwner)
        }
        binding.titleText.text = dto.title
        binding.messageText.text = dto.message
        binding.dateText.text = dto.date
    }
}
