package app.textbinding

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import bm.d_2

import fh.a_2

import yl.b_2

internal class TextChangesObservable(
    private val view: TextView
) : a_2<CharSequence>() {

    override fun A(): CharSequence = view.text

    override fun C(observer: d_2<in CharSequence>) {
        val listener = TextChangeListener(view, observer)
        // The listener goes to the observer before it is attached to the view.
        observer.c(listener)
        view.addTextChangedListener(listener)
    }

    private class TextChangeListener(
        private val view: TextView,
        private val observer: d_2<in CharSequence>
    ) : b_2(), TextWatcher {


        override fun afterTextChanged(s: Editable) = Unit

        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        /**
         * s is the view's whole current text, not only the changed span.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Only forward changes while the subscription is still active
            if (!e()) {
                observer.g(s)
            }
        }

        override fun a() {
            // Detaches only this listener; other watchers on the view stay.
            view.removeTextChangedListener(this)
        }
    }
}
