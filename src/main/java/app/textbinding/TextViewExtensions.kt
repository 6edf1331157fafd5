package app.textbinding

import android.widget.TextView

import fh.a_2

/**
 * Exposes this view's text edits through TextChangesObservable.
 */
fun TextView.textChanges() : a_2<CharSequence> =
    TextChangesObservable(this)
