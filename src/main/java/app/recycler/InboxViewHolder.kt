/*
 * Holder that keeps a view binding and uses its root as the item view.
 */
package app.recycler

import androidx.viewbinding.ViewBinding

open class InboxViewHolder<VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root)
