/*
 * Shows a list of questions and a row of social link buttons. On view creation it attaches the
 * adapter, starts observing the view model's result and then requests a fetch. Each emitted state
 * replaces the list contents and rebuilds the link buttons inside a ConstraintLayout Flow. Binding
 * access goes through bindingOrNull, so a state that arrives while there is no view is dropped.
 */
package com.ixvadex.lotojordan.features.faq

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.view.children
import app.lifecycle.observe
import androidx.fragment.app.viewModels
import app.base.InjectableFragment
import app.faq.FaqAdapter
import app.faq.FaqViewModel
import app.intent.openUrlInBrowser
import app.state.FaqState
import coil.load
import app.binding.FaqBinding
import app.binding.SocialLinkItemBinding
import app.base.inflateBinding as inflateWithBinding

class FaqFragment : InjectableFragment<FaqBinding>() {

  private val viewModel: FaqViewModel by viewModels()

  private val adapter: FaqAdapter by lazy { FaqAdapter() }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflateWithBinding(container, FaqBinding::inflate, true)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupRecycler()
    observeFaqs()
    viewModel.fetchFaqs()
  }

  private fun setupRecycler() {
    bindingOrNull?.recyclerView?.adapter = adapter
  }


  private fun observeFaqs() {
    observe(viewModel.result) {
      bindingOrNull?.bindItems(it)
    }
  }

  private fun FaqBinding.bindItems(state: FaqState) {
    adapter.submitList(state.items)
    // Drop the previously added link views, keeping only the Flow helper
    socialLinks.root.children.filter { it !is Flow }.toList().forEach {
      socialLinks.root.removeView(it)
    }
    // Each link view gets a fresh generated id and is added to both the layout and the Flow, and
    // its id is collected. The array passed to setReferencedIds therefore lists exactly the
    // current links. With no links, the Flow references nothing.
    socialLinks.socialLinksFlow.setReferencedIds(
      state.socialLinks.map { socialLink ->
        val view = SocialLinkItemBinding.inflate(layoutInflater, socialLinks.root, false)
        // Passing the view lifecycle ties the image request to the view rather than to the
        // fragment.
        view.linkButton.load(socialLink.imageUrl) {
          lifecycle(viewLifecycleOwner)
        }
        view.linkButton.contentDescription = socialLink.title
        view.linkButton.setOnClickListener {
          // A link without a url does nothing on click, and a missing browser app only prints the
          // exception.
          socialLink.url?.let { url ->
            try {
              openUrlInBrowser(url)
            } catch (e: ActivityNotFoundException) {
              e.printStackTrace()
            }
          }
        }
        // Flow tracks its views by id, so the id is assigned before the view is added to it.
        view.root.id = View.generateViewId()
        socialLinks.root.addView(view.root)
        socialLinks.socialLinksFlow.addView(view.root)
        view.root.id
      }.toIntArray()
    )
  }

}
