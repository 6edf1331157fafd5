/*
 * Writes a GoogleSignInClient into LoginFragment's field, which must be public because the
 * fragment sits in another package.
 */
package app.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import com.ixvadex.lotojordan.features.authentication.LoginFragment;

/** Sets LoginFragment's injected field. */
public final class LoginFragmentMembersInjector {
    private LoginFragmentMembersInjector() {
    }

    public static void injectGoogleSignInClient(LoginFragment instance, GoogleSignInClient value) {
        instance.googleSignInClient = value;
    }
}
