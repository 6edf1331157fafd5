/*
 * Builds two process-wide objects from the Application for code outside injection: an
 * AppExceptionFactory under three property names and a SessionHandler. setApplication must run
 * first, since the lateinit fields throw UninitializedPropertyAccessException until then; the di
 * AppModule is imported as Providers because this object shares its name.
 */
package app.base

import android.app.Application
import android.content.ComponentName
import androidx.navigation.NavDeepLinkBuilder
import app.data.AppPreferences
import app.error.AppExceptionFactory
import app.order.data.PreferenceStore
import app.security.AppScopeProvider
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.data.crashlytics.CrashlyticsHandler
import com.ixvadex.lotojordan.exception.AppException
import app.di.AppModule as Providers

/**
 * App-wide pieces that view models reach without injection: the exception mapper (repository,
 * exceptionMapper and errorHandler are the one AppExceptionFactory) and the session handler.
 * App.onCreate hands over the application, which builds them.
 */
object AppModule {
    lateinit var repository: AppExceptionFactory
        private set
    /**
     * Computed getters that read repository on each access, so they follow a later setApplication
     * call.
     */
    val exceptionMapper: AppExceptionFactory get() = repository
    val errorHandler: AppExceptionFactory get() = repository

    lateinit var sessionHandler: SessionHandler
        private set

    fun setApplication(app: Application) {
        repository = AppExceptionFactory(app, Providers.provideGson(), CrashlyticsHandler.create(app))
        // SharedPreferences are wrapped for Rx, then passed to AppPreferences with Gson and
        // AppScopeProvider's value.
        val storage = Providers.provideRxPreferences(Providers.provideSharedPreferences(app))
        sessionHandler = SessionHandler(app, AppPreferences(storage, Providers.provideGson(), AppScopeProvider.provide()))
    }
}

/** Ends the session: on a 401 from the API, or when the account is gone. */
class SessionHandler(private val app: Application, private val session: PreferenceStore) {

    /** A 401 clears the session and sends the user to login. */
    fun handleException(exception: AppException) {
        // Every code other than 401 is ignored here, including other failures such as 403.
        if (exception.code == 401) clearSession()
    }

    /** Clears the stored session and opens login (nav_authentication) in a fresh main screen task. */
    fun clearSession() {
        session.clearSession()
        // The activity is named by a plain string, so renaming or moving MainActivity breaks this
        // only at runtime.
        NavDeepLinkBuilder(app)
            .setComponentName(ComponentName(app, MAIN_ACTIVITY))
            .setGraph(R.navigation.nav_main)
            .setDestination(R.id.nav_authentication)
            .createTaskStackBuilder()
            .startActivities()
    }

    private companion object {
        const val MAIN_ACTIVITY = "com.ixvadex.lotojordan.features.home.MainActivity"
    }
}
