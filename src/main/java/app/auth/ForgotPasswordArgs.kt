/*
 * Rebuilds the code screen's two string arguments from a navigation Bundle; a missing key makes
 * fromBundle throw IllegalArgumentException naming that key, since requireNotNull rejects null.
 */
package app.auth

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the forgot-password code screen: the reset token and its type (nav_main's "token", "type"). */
data class ForgotPasswordArgs(val token: String, val type: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordArgs = ForgotPasswordArgs(
            requireNotNull(bundle.getString("token")) { "Required argument \"token\" is missing" },
            requireNotNull(bundle.getString("type")) { "Required argument \"type\" is missing" }
        )
    }
}
