/*
 * Turns a TextView's text edits into an RxJava stream that starts with the view's current text.
 * Each subscription attaches its own TextWatcher, which sends the new text to the observer on
 * every change. The watcher removes itself from the view when the subscription is disposed.
 */
package app.textbinding

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import com.jakewharton.rxbinding4.InitialValueObservable
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer

internal class TextChangesObservable(
    private val view: TextView
) : InitialValueObservable<CharSequence>() {

    /**
     * The text is read when requested, so it reflects the view at that moment.
     */
    override val initialValue: CharSequence get() = view.text

    override fun subscribeListener(observer: Observer<in CharSequence>) {
        val listener = TextChangeListener(view, observer)
        // onSubscribe runs before the watcher is attached, so the observer can dispose before any
        // change arrives.
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    private class TextChangeListener(
        private val view: TextView,
        private val observer: Observer<in CharSequence>
    ) : MainThreadDisposable(), TextWatcher {


        /**
         * Only onTextChanged emits, so each edit produces one emission.
         */
        override fun afterTextChanged(s: Editable) = Unit

        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Only forward changes while the subscription is still active
            if (!isDisposed) {
                observer.onNext(s)
            }
        }

        /**
         * MainThreadDisposable runs this on the main thread, where the view may be changed safely.
         */
        override fun onDispose() {
            view.removeTextChangedListener(this)
        }
    }
}
