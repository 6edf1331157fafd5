/*
 * Shows privacy text as HTML plus social link buttons, reusing the terms-of-use layout binding.
 * onViewCreated observes privacyState before calling loadPrivacy. Each emission sets the body
 * through renderBody and rebuilds the link row through renderSocialLinks. That method keeps the
 * layout's Flow, replaces the buttons and points the Flow at their new ids.
 */
package com.ixvadex.lotojordan.features.more

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.text.parseAsHtml
import androidx.core.view.children
import androidx.fragment.app.viewModels
import app.base.inflateBinding
import app.intent.openUrlInBrowser
import app.lifecycle.observe
import api.models.SocialLink
import app.viewmodel.PrivacyViewModel
import app.base.InjectableFragment
import coil.load
import app.binding.TermsOfUseFragmentBinding
import app.binding.SocialLinkItemBinding
import app.binding.SocialLinksBinding

class PrivacyFragment : InjectableFragment<TermsOfUseFragmentBinding>() {
    
    private val viewModel: PrivacyViewModel by viewModels()
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflateBinding(container, TermsOfUseFragmentBinding::inflate, true)
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The state is destructured into body and links; both are applied only while binding is
        // non-null.
        observe(viewModel.privacyState) { (body, links) ->
            binding?.let { binding ->
                binding.renderBody(body)
                binding.socialLinksBinding.renderSocialLinks(links)
            }
        }
        
        viewModel.loadPrivacy()
    }
    
    private fun TermsOfUseFragmentBinding.renderBody(html: String) {
        // trim drops whitespace that HTML parsing leaves at the ends, such as newlines after a
        // closing paragraph.
        termsText.text = html.parseAsHtml().trim()
    }
    
    private fun SocialLinksBinding.renderSocialLinks(links: List<SocialLink>) {
        root.children.toList().forEach {
            if (it !is Flow) {
                root.removeView(it)
            }
        }
        
        val views = ArrayList<Int>(links.size)
        links.forEach { item ->
            val itemBinding =
                SocialLinkItemBinding.inflate(layoutInflater, root, false)
            // Icon loading is tied to the view lifecycle, so it is cancelled with the view.
            itemBinding.linkButton.load(item.iconUrl) {
                lifecycle(viewLifecycleOwner)
            }
            itemBinding.linkButton.contentDescription = item.description
            itemBinding.linkButton.setOnClickListener {
                try {
                    // A null url does nothing; a missing browser app only logs the
                    // ActivityNotFoundException.
                    item.url?.let { openUrlInBrowser(it) }
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            // Needs a unique id before the Flow can reference the button.
            itemBinding.root.id = View.generateViewId()
            
            root.addView(itemBinding.root)
            socialLinksFlow.addView(itemBinding.root)
            views.add(itemBinding.root.id)
        }
        
        // The final array overrides the ids added one by one, so no references from an earlier
        // render remain.
        socialLinksFlow.referencedIds = views.toIntArray()
    }
}
