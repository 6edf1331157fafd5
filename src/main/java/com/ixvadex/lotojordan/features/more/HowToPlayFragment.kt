/*
 * Shows an image, HTML text and social link buttons from QuestionsViewModel. onViewCreated
 * subscribes to questionsState before calling loadQuestions. Each emitted info card and link list
 * goes to renderContent, which passes the links to renderSocialLinks. That method rebuilds the
 * buttons and registers their ids with the ConstraintLayout Flow that positions them, so a new
 * emission replaces the old buttons instead of adding to them.
 */
package com.ixvadex.lotojordan.features.more

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.view.children
import androidx.fragment.app.viewModels
import app.base.inflateBinding
import app.intent.openUrlInBrowser
import app.lifecycle.observe
import api.models.InfoCard
import api.models.SocialLink
import app.text.fromHtml
import app.resources3.dpIntToPx as dpToPx
import app.viewmodel.QuestionsViewModel
import app.base.InjectableFragment
import coil.load
import coil.transform.RoundedCornersTransformation
import app.binding.HowToPlayFragmentBinding
import app.binding.SocialLinkItemBinding

class HowToPlayFragment : InjectableFragment<HowToPlayFragmentBinding>() {
    
    private val viewModel: QuestionsViewModel by viewModels()
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflateBinding(container, HowToPlayFragmentBinding::inflate, true)
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The state is destructured into its first two components; binding is nullable, and an
        // emission that finds it null is dropped.
        observe(viewModel.questionsState) { (infoCard, links) ->
            binding?.renderContent(infoCard, links)
        }
        
        viewModel.loadQuestions()
    }
    
    
    private fun HowToPlayFragmentBinding.renderContent(
        infoCard: InfoCard,
        links: List<SocialLink>,
    ) {
        // Set image
        image.load(infoCard.image) {
            // Coil takes the corner radius in pixels, so 10 goes through dpToPx and is passed as a
            // float.
            transformations(RoundedCornersTransformation(image.context.dpToPx(10).toFloat()))
            // Ties the request to the view lifecycle, so Coil cancels it when the view is
            // destroyed.
            lifecycle(viewLifecycleOwner)
        }
        
        // Set text
        aboutText.text = infoCard.text?.fromHtml()?.trim()
        
        // Set social links
        renderSocialLinks(links)
    }
    
    private fun HowToPlayFragmentBinding.renderSocialLinks(links: List<SocialLink>) {
        // Clear existing views
        socialLinksBinding.root.children.toList().forEach {
            // Keeps the Flow helper declared in the layout and removes the buttons left by an
            // earlier render.
            if (it !is Flow) {
                socialLinksBinding.root.removeView(it)
            }
        }
        
        val views = ArrayList<Int>(links.size)
        links.forEach { item ->
            val itemBinding =
                SocialLinkItemBinding.inflate(layoutInflater, socialLinksBinding.root, false)
            itemBinding.linkButton.load(item.iconUrl) {
                lifecycle(viewLifecycleOwner)
            }
            itemBinding.linkButton.contentDescription = item.description
            itemBinding.linkButton.setOnClickListener {
                try {
                    // A null url makes the tap do nothing; when no app can open the link, the
                    // ActivityNotFoundException is only logged.
                    item.url?.let { openUrlInBrowser(it) }
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            // Flow references views by id, so each inflated button needs its own generated id
            // before it is added.
            itemBinding.root.id = View.generateViewId()
            
            socialLinksBinding.root.addView(itemBinding.root)
            socialLinksBinding.socialLinksFlow.addView(itemBinding.root)
            views.add(itemBinding.root.id)
        }
        
        // Replaces the Flow's references with exactly the new ids: three links give a three-id
        // array, and an empty list clears them.
        socialLinksBinding.socialLinksFlow.referencedIds = views.toIntArray()
    }
}
