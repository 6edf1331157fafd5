/*
 * Abstracts a popup that shows items from a ListAdapter, exposes its visibility and prompt text,
 * looks up items and ids by position, and reports dismissal through its nested listener.
 */
package com.ixvadex.lotojordan.ui.spinner

import android.widget.ListAdapter

interface SpinnerPopup {

  val isShowing: Boolean

  var promptText: CharSequence

  fun setAdapter(adapter: ListAdapter)

  fun dismiss()

  fun getItem(position: Int): Any?

  fun getItemId(position: Int): Long

  fun setSelection(position: Int)

  fun setOnDismissListener(dismissListener: OnDismissListener)

  interface OnDismissListener {
    fun onDismiss()
  }
}
