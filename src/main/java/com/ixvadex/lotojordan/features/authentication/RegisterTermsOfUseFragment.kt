/*
 * Shows the terms of use as HTML text, with a row of social link buttons below it, both taken from
 * TermsViewModel. onViewCreated starts observing before calling loadTerms. Each emitted pair sends
 * its first part to showTermsText and its second to renderSocialLinks. The buttons sit in a
 * container laid out by a ConstraintLayout Flow helper, and they are rebuilt on every emission.
 */
package com.ixvadex.lotojordan.features.authentication

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.text.HtmlCompat
import androidx.core.view.children
import app.base.InjectableFragment
import app.base.inflateBinding as bindingView
import app.intent.openUrlInBrowser
import coil.load
import app.binding.TermsOfUseFragmentBinding
import app.binding.SocialLinkItemBinding
import app.binding.SocialLinksBinding
import api.models.SocialLink
import app.viewmodel3.TermsViewModel
import androidx.fragment.app.viewModels as fragmentViewModelsWithFactories
import app.lifecycle.observe as observeLiveData

class RegisterTermsOfUseFragment : InjectableFragment<TermsOfUseFragmentBinding>() {

  private val termsViewModel: TermsViewModel by fragmentViewModelsWithFactories()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    return bindingView(container, TermsOfUseFragmentBinding::inflate, true)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    observeLiveData(termsViewModel.terms) {
      binding?.let { binding ->
        showTermsText(binding, it.first)
        renderSocialLinks(binding.socialLinksBinding, it.second)
      }
    }
    termsViewModel.loadTerms()
  }

  private fun renderSocialLinks(socialLinks: SocialLinksBinding, links: List<SocialLink>) {
    // Removes every child except the Flow helper, so a repeated emission replaces the old buttons
    // instead of adding to them. toList copies the children first, so the sequence is not walked
    // while views are being removed.
    socialLinks.root.children.filter { it !is Flow }.toList().forEach { socialLinks.root.removeView(it) }
    val viewIds = links.map { link ->
      val linkBinding = SocialLinkItemBinding.inflate(
        layoutInflater,
        socialLinks.root,
        false,
      )
      // Binding the Coil request to the view lifecycle ties the image load to the view rather than
      // to the fragment.
      linkBinding.linkButton.load(link.iconUrl) {
        lifecycle(viewLifecycleOwner)
      }
      linkBinding.linkButton.contentDescription = link.description
      linkBinding.linkButton.setOnClickListener {
        // A link with a null url does nothing. If no app can open the url, the exception is only
        // printed.
        link.url?.let { url ->
          try {
            openUrlInBrowser(url)
          } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
          }
        }
      }
      // Flow places views by id, so each inflated button gets a fresh generated id before it is
      // added to the container.
      linkBinding.root.id = View.generateViewId()
      socialLinks.root.addView(linkBinding.root)

      socialLinks.socialLinksFlow.addView(linkBinding.root)

      return@map linkBinding.root.id
    }.toIntArray()
    // Setting referencedIds to exactly the new ids leaves the Flow pointing only at the current
    // buttons.
    socialLinks.socialLinksFlow.referencedIds = viewIds
  }

  private fun showTermsText(binding: TermsOfUseFragmentBinding, termsContent: String) {
    // Legacy mode adds line breaks after block tags, so "<p>Terms</p>" becomes "Terms" followed by
    // newlines. trim strips that trailing whitespace.
    binding.termsText.text = HtmlCompat.fromHtml(termsContent, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null).trim()
  }
}
