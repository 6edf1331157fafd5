package app.ui.binding

import android.view.View
import com.ixvadex.lotojordan.R
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Throttles clicks on this view while handling lifecycles automatically.
 *
 * @param throttleMillis time window to throttle clicks, defaults to 200 ms.
 * @param onClick handler for click events.
 */
fun View.throttleClick(
    throttleMillis: Long = 200L,
    onClick: (View) -> Unit,
) {
    // Only the first click in each throttle window passes, e.g. two taps 150 ms apart with 200 ms
    // give one call.
    val clickStream = this
        .clicks()
        .throttleFirst(throttleMillis, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())

    // This first subscription rethrows errors; later ones made on reattach ignore them.
    var disposable: Disposable = clickStream
        .subscribe(ClickObserver(onClick, this), RethrowingErrorObserver)

    // A view keeps one attach listener: the one of an earlier call on it goes.
    (getTag(R.id.throttle_click_listener) as? View.OnAttachStateChangeListener)
        ?.let { removeOnAttachStateChangeListener(it) }
    val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Drop any live subscription first so reattaching never delivers each click twice.
            if (!disposable.isDisposed) disposable.dispose()
            disposable = clickStream.subscribe(ClickObserver(onClick, v), IgnoreErrorObserver)
        }

        override fun onViewDetachedFromWindow(v: View) {
            // Stops click delivery while detached; attaching again subscribes afresh.
            if (!disposable.isDisposed) disposable.dispose()
        }
    }
    setTag(R.id.throttle_click_listener, attachListener)
    this.addOnAttachStateChangeListener(attachListener)
}
