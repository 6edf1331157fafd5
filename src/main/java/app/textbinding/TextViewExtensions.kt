/*
 * Gives any TextView a stream of its text, beginning with the current value.
 */
package app.textbinding

import android.widget.TextView

import com.jakewharton.rxbinding4.InitialValueObservable

fun TextView.textChanges() : InitialValueObservable<CharSequence> =
    TextChangesObservable(this)
