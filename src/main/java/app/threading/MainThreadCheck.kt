/*
 * Checks that a call runs on the Android main thread. Off that thread, it notifies the observer
 * and reports an IllegalStateException naming the current thread.
 */
package app.threading

import android.os.Looper
import bm.d_2
import cm.b_2

object MainThreadCheck {

    @JvmStatic
    fun checkMainThread(observer: d_2<*>): Boolean {
        // A thread with no looper gets null from myLooper, which also differs from the main
        // looper, so it counts as off the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.c(b_2.b())
            observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
            // Returning false tells the caller to stop, since the observer has already had its
            // error.
            return false
        }
        return true
    }

}
