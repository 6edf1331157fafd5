/*
 * Two static factories: provideApp narrows the Application to App, and the sign-in factory builds
 * a GoogleSignInClient from any Context.
 */
package app.base

import android.app.Application
import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.app.App

// The component's factories of the application and the Google sign-in client.

object AppModule_ProvideAppFactory {
    /**
     * Throws ClassCastException unless the running Application is an App instance.
     */
    @JvmStatic fun provideApp(application: Application): App = application as App
}

/**
 * Google issues the ID token only when default_web_client_id holds the server's web OAuth client
 * ID.
 */
object AuthModule_ProvideGoogleSignInClientFactory {
    /** Sign-in asks for the ID token (LoginFragment sends it to the API) and the email. */
    @JvmStatic fun provideGoogleSignInClient(context: Context): GoogleSignInClient =
        GoogleSignIn.getClient(
            context,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        )
}
