package app.base

import android.app.Application
import android.content.Intent
import app.data.AppPreferences
import app.error.AppExceptionFactory
import app.order.data.PreferenceStore
import app.security.AppScopeProvider
import com.ixvadex.lotojordan.data.crashlytics.CrashlyticsHandler
import com.ixvadex.lotojordan.exception.AppException
import app.di.AppModule as Providers

/**
 * App-wide pieces that view models reach without injection: the exception mapper (repository,
 * exceptionMapper and errorHandler are the one AppExceptionFactory) and the session handler.
 * App.onCreate hands over the application first.
 */
object AppModule {
    private lateinit var application: Application

    fun setApplication(app: Application) {
        application = app
    }

    val repository: AppExceptionFactory by lazy {
        AppExceptionFactory(application, Providers.provideGson(), CrashlyticsHandler.create(application))
    }
    val exceptionMapper: AppExceptionFactory get() = repository
    val errorHandler: AppExceptionFactory get() = repository

    val sessionHandler: SessionHandler by lazy {
        val storage = Providers.provideRxPreferences(Providers.provideSharedPreferences(application))
        SessionHandler(application, AppPreferences(storage, Providers.provideGson(), AppScopeProvider.provide()))
    }
}

/** Ends the session: on a 401 from the API, or when the account is gone. */
class SessionHandler(private val app: Application, private val session: PreferenceStore) {

    /** A 401 clears the session and sends the user back to the start, signed out. */
    fun handleException(exception: AppException) {
        if (exception.code == 401) clearSession()
    }

    /** Clears the stored session and restarts the app's launcher screen in a fresh task. */
    fun clearSession() {
        session.clearSession()
        app.packageManager.getLaunchIntentForPackage(app.packageName)?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            app.startActivity(it)
        }
    }
}
