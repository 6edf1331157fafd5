/*
 * Screen that shows one SocialCard from the view model: an icon, HTML text, and a row of social
 * link buttons placed by a ConstraintLayout Flow. The observer is registered before loadAboutUs is
 * called, and each emission rebinds only while a binding exists. The link buttons are rebuilt on
 * every bind. Children left from earlier binds are removed, new items are inflated from the links
 * and given generated ids, and the Flow is pointed at exactly those ids.
 */
package com.ixvadex.lotojordan.features.aboutus

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.view.children
import androidx.fragment.app.viewModels
import coil.load
import app.cart.CartViewModel as AboutUsViewModel
import app.base.InjectableFragment
import app.lifecycle.observe
import app.text.fromHtml as convertHtml
import app.intent.openUrlInBrowser
import app.model.SocialCard
import app.base.inflateBinding
import app.binding.FragmentAboutUsBinding
import app.binding.SocialLinkItemBinding

class AboutUsFragment : InjectableFragment<FragmentAboutUsBinding>() {

    private val viewModel: AboutUsViewModel by viewModels<AboutUsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(container, FragmentAboutUsBinding::inflate, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.aboutUs) {
            bindingOrNull?.bindState(it)
        }

        viewModel.loadAboutUs()
    }

    private fun FragmentAboutUsBinding.bindState(card: SocialCard) {
        image.load(card.icon) {
            // Ties the image request to the view lifecycle, so it stops when the view is
            // destroyed.
            lifecycle(viewLifecycleOwner)
        }


        aboutText.text = card.text.convertHtml().trim()
        // render links
        val links = card.socialLinks

        with(socialLinksBinding) {
            // clear views
            for (v in root.children.toList()) {
                // The Flow helper must stay because it positions the buttons; every other child is
                // a button from an earlier bind.
                if (v !is Flow)
                    root.removeView(v)
            }

            val ids = links.map { link ->
                SocialLinkItemBinding.inflate(layoutInflater, root, false)
                    .apply {
                        linkButton.load(link.icon) {
                            lifecycle(viewLifecycleOwner)
                        }

                        linkButton.contentDescription = link.name
                        linkButton.setOnClickListener {
                            // A link with a null url does nothing on click, and when no app can
                            // open the url the exception is only printed.
                            link.url?.let {
                                try {
                                    openUrlInBrowser(it)
                                } catch (e: ActivityNotFoundException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // The Flow refers to children by id, so each inflated item needs its own
                        // id before it is added.
                        root.id = View.generateViewId()
                        this@bindState.socialLinksBinding.root.addView(root)
                        socialLinksFlow.addView(root)
                    }.root.id
            }

            // This replaces the whole referenced set with the ids in link order, so the Flow lays
            // out only the current buttons.
            socialLinksFlow.setReferencedIds(ids.toIntArray())

        }
    }

}
