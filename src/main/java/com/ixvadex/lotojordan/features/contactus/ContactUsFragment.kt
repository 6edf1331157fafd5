/*
 * Shows contact entries and a row of social link buttons, with data from DataViewModel. Each
 * result pairs the contact banners with the social links. The banners fill a RecyclerView through
 * a freshly built adapter. The links are rebuilt as buttons that a ConstraintLayout Flow helper
 * lays out. The load is requested only after the observer is registered.
 */
package com.ixvadex.lotojordan.features.contactus

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.text.HtmlCompat
import androidx.core.text.parseAsHtml
import androidx.core.view.children
import androidx.fragment.app.viewModels
import coil.load
import app.base.InjectableFragment
import app.viewmodel3.DataViewModel
import app.binding.ContactUsItemBinding
import app.binding.ContactUsBinding
import app.binding.SocialLinkItemBinding
import app.binding.SocialLinksBinding
import app.lifecycle.observe
import app.intent.openUrlInBrowser
import app.base.inflateBinding as wrapWithLoading
import api.models.Banner
import api.models.SocialLink
import app.recycler.InboxViewHolder
import app.recycler.RecyclerAdapterBuilder

class ContactUsFragment : InjectableFragment<ContactUsBinding>() {

    private val viewModel by viewModels<DataViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = wrapWithLoading(container, ContactUsBinding::inflate, true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.result) {
            binding?.apply {
                setupContactList(it.first)
                socialLinks.renderLinkButtons(it.second)
            }
        }
        viewModel.loadData()
    }

    private fun ContactUsBinding.setupContactList(contacts: List<Banner>) {
        contactUsList.apply {
            adapter = RecyclerAdapterBuilder<Banner>().apply {
                items(contacts.toMutableList())
                createViewHolder { parent, _ ->
                    val itemBinding = ContactUsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    InboxViewHolder(itemBinding)
                }
                bindHolder { holder, position ->
                    val binding = (holder as InboxViewHolder<*>).binding as ContactUsItemBinding
                    val item = items[position]
                    // Coil ties the image request to the fragment's view lifecycle, so the request
                    // stops when that view is destroyed.
                    binding.image.load(item.image) {
                        lifecycle(viewLifecycleOwner)
                    }
                    // Compact mode puts a single line break between block elements. A null text
                    // clears the view.
                    binding.text.text = item.text?.parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT)?.trim()
                }
            }.build()
        }
    }

    private fun SocialLinksBinding.renderLinkButtons(socialLinks: List<SocialLink>) {
        // Remove earlier buttons, keeping the Flow helper that lays them out
        for (child in root.children.toList()) {
            if (child !is Flow) {
                root.removeView(child)
            }
        }
        // Each link becomes one button, and map collects their ids, so two links give a
        // two-element id array.
        val ids = socialLinks.map { link ->
            val itemBinding = SocialLinkItemBinding.inflate(layoutInflater, root, false)
            itemBinding.linkButton.load(link.image) {
                lifecycle(viewLifecycleOwner)
            }
            itemBinding.linkButton.contentDescription = link.title
            // Taps on a link without a url do nothing. If no activity can open the url, the
            // exception is printed and the app does not crash.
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
            // Flow positions views by id, so each inflated button needs a unique one.
            itemBinding.root.id = View.generateViewId()
            root.addView(itemBinding.root)
            socialLinksFlow.addView(itemBinding.root)
            itemBinding.root.id
        }
        // Setting referencedIds replaces the whole list, dropping the ids of the buttons removed
        // above. Flow then lays out only the current buttons, in list order.
        socialLinksFlow.referencedIds = ids.toIntArray()
    }
}
