/*
 * Timber tree that sends only error and assert logs to the crash reporter, each as one prefixed
 * line, and also records any attached throwable.
 */
package app.base

import android.util.Log
import com.ixvadex.lotojordan.data.crashlytics.CrashlyticsHandler
import timber.log.Timber

class CrashlyticsTree(private val crashlytics: CrashlyticsHandler) : Timber.Tree() {

    /**
     * Timber checks this first, so lower priorities never arrive.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.ERROR

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        crashlytics.log(
            "${when (priority) {
                Log.ERROR -> "E/"
                Log.ASSERT -> "A/"
                else -> "V/"
            }}$tag: $message"
        )
        t?.let { crashlytics.recordException(it) }
    }
}
