/*
 * Sets RxJava's global error hook once, so errors no subscriber receives are handled instead of
 * rethrown.
 */
package app.base

import com.ixvadex.lotojordan.exception.AppException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import timber.log.Timber

/**
 * Installed by the launcher: an error that reaches no subscriber any more (the screen is gone) is
 * logged, and an expired session (401) still ends the session as the screens do.
 */
object SessionExpiredHandler {
    fun install() {
        RxJavaPlugins.setErrorHandler { error ->
            val exception = error.cause as? AppException ?: error as? AppException
            // The wrapped cause is tried before the error itself; AppModule.setApplication must
            // have run, or reading sessionHandler throws.
            if (exception != null) AppModule.sessionHandler.handleException(exception) else Timber.e(error)
        }
    }
}
