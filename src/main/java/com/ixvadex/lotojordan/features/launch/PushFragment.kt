package com.ixvadex.lotojordan.features.launch

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Scale
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.notification.NotificationData
import app.base.ViewBindingFragment
import app.base.inflateBinding
import app.binding.PushBinding
import app.binding.ToolbarDefaultBinding
import app.text.fromHtml
import images.optionalSize
import kotlinx.coroutines.launch
import views.awaitLayout
import kotlin.math.roundToInt

/**
 * Shows one push notification passed in through navigation arguments: title, an optional image
 * sized to its aspect ratio, and a message that may be led by a link.
 */
class PushFragment : ViewBindingFragment<PushBinding>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflateBinding(container, PushBinding::inflate)

    private fun ensureHttps(url: String): String =
        if (!url.startsWith("https://")) "https://$url" else url

    private fun bindNotification(notificationData: NotificationData) {
        // Clears the toolbar title so nothing from the previous screen stays shown above the
        // notification.
        val rootActivity = activity as? RootActivity
        activity?.let {
            val toolbarBinding = rootActivity?.toolbarBinding as? ToolbarDefaultBinding
            toolbarBinding?.topBarText?.text = ""
        }


        // Runs in the view's lifecycle scope so the layout wait and image load are cancelled when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val url = notificationData.image
            if (url == null) {
                requireBinding().image.isVisible = false
                return@launch
            }

            val image = requireBinding().image
            // Width / height of the image, or a default ratio when the size is unknown
            val ratio = if (notificationData.imageWidth != null && notificationData.imageHeight != null) {
                // Example: width 1000 and height 600 give a ratio of about 1.67, the same as the
                // fallback. A height of zero would give an infinite or NaN ratio.
                checkNotNull(notificationData.imageWidth) / checkNotNull(notificationData.imageHeight)
            } else {
                1.67
            }

            // Layout params only carry their final size after layout, so the resize below needs a
            // laid-out view.
            if (!image.isLaidOut) {
                awaitLayout(image)
            }

            val targetLayoutParams = image.layoutParams
            // Only the dimension set to WRAP_CONTENT is derived from the other. Example: width 540
            // with ratio 1.67 gives height 323. If neither is WRAP_CONTENT the size is left alone.
            if (targetLayoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                targetLayoutParams.height = (targetLayoutParams.width / ratio).roundToInt()
                image.layoutParams = targetLayoutParams
            } else if (targetLayoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                targetLayoutParams.width = (targetLayoutParams.height * ratio).roundToInt()
                image.layoutParams = targetLayoutParams
            }

            val imageLoader = image.context.imageLoader
            val builder = ImageRequest.Builder(image.context)
                .data(url)
                .target(image)
                .apply {
                    placeholder(
                        ColorDrawable(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.placeholder
                            )
                        )
                    )
                    // The reported size is passed on to the request only when it is known;
                    // otherwise the loader picks the size.
                    val imageWidth = notificationData.imageWidth?.toInt()
                    val imageHeight = notificationData.imageHeight?.toInt()
                    optionalSize(imageWidth, imageHeight)
                    scale(Scale.FIT)
                }.build()

            imageLoader.enqueue(builder)
        }


        // Runs right away, without waiting for the image coroutine above.
        requireBinding().titleText.text = notificationData.title

        // A non-empty link is put first, followed by a blank line and the HTML-rendered body. If
        // the body is null only the link is shown.
        if (
            notificationData.url?.takeIf { it.isNotEmpty() } != null
        ) {
            val link = ensureHttps(notificationData.url!!)
            val description = TextUtils.concat(link, "\n\n", notificationData.message?.fromHtml() ?: "")

            requireBinding().message.text = description

        } else {
            requireBinding().message.text = notificationData.message?.fromHtml()
        }
    }

    override fun onActivityReady() {
        val rootActivity = activity as? RootActivity
        rootActivity?.toolbarBinding?.root?.isVisible = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args: PushFragmentArgs = PushFragmentArgs.fromBundle(
            requireArguments()
        )
        bindNotification(args.notificationData)

        binding?.run {
            // Lets users tap links inside the message text.
            this.message.movementMethod = LinkMovementMethod.getInstance()

            closeButton.setOnClickListener { activity?.finish() }
            // Goes back to the previous screen in the app, while the close button ends the whole
            // activity.
            goToAppButton.setOnClickListener { findNavController().navigateUp() }
        }
    }

}
