/*
 * Shows the terms of use as HTML text followed by social link buttons, with data from
 * TermsViewModel. Each emission pairs the body text with the links. The body is parsed and
 * trimmed, and the buttons are rebuilt inside a ConstraintLayout Flow in the same way as on the
 * contact screen. The load is requested only after the observer is registered.
 */
package com.ixvadex.lotojordan.features.contactus

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.text.parseAsHtml
import androidx.core.view.children
import androidx.fragment.app.viewModels
import coil.load
import app.base.InjectableFragment
import app.viewmodel3.TermsViewModel
import app.binding.TermsOfUseFragmentBinding
import app.binding.SocialLinkItemBinding
import app.binding.SocialLinksBinding
import app.lifecycle.observe
import app.intent.openUrlInBrowser
import app.base.inflateBinding as wrapWithLoading
import api.models.SocialLink

class TermsOfUseFragment : InjectableFragment<TermsOfUseFragmentBinding>() {

    private val viewModel by viewModels<TermsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = wrapWithLoading(container, TermsOfUseFragmentBinding::inflate, true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.terms) {
            binding?.apply {
                setBodyText(it.first)
                socialLinksBinding.renderLinkButtons(it.second)
            }
        }
        viewModel.loadTerms()
    }

    private fun SocialLinksBinding.renderLinkButtons(socialLinks: List<SocialLink>) {
        // Remove earlier buttons, keeping the Flow helper that lays them out
        for (child in root.children.toList()) {
            if (child !is Flow) {
                root.removeView(child)
            }
        }
        val ids = socialLinks.map { link ->
            val itemBinding = SocialLinkItemBinding.inflate(layoutInflater, root, false)
            itemBinding.linkButton.load(link.image) {
                lifecycle(viewLifecycleOwner)
            }
            itemBinding.linkButton.contentDescription = link.title
            // Taps on a link with a null url do nothing. If no activity can open the url, the
            // exception is logged and not thrown.
            itemBinding.linkButton.setOnClickListener {
                val url = link.url
                if (url != null) {
                    try {
                        openUrlInBrowser(url)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
            // Flow references views by id, so each button gets a generated unique id.
            itemBinding.root.id = View.generateViewId()
            root.addView(itemBinding.root)
            socialLinksFlow.addView(itemBinding.root)
            itemBinding.root.id
        }
        // This replaces the whole reference list and leaves out the ids of removed buttons. For
        // example, three links give three ids in list order.
        socialLinksFlow.referencedIds = ids.toIntArray()
    }

    private fun TermsOfUseFragmentBinding.setBodyText(text: String) {
        // This uses the default HTML mode. trim removes the whitespace that parsing leaves at the
        // ends.
        termsText.text = text.parseAsHtml().trim()
    }
}
