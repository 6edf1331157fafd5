package views

import android.view.View
import androidx.core.view.doOnLayout
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Suspends until [view] has been laid out (at once when it already is). */
suspend fun awaitLayout(view: View) = suspendCancellableCoroutine { continuation ->
    view.doOnLayout { if (continuation.isActive) continuation.resume(Unit) }
}
