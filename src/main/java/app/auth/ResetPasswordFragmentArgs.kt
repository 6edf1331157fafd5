/*
 * Rebuilds the token argument from a navigation Bundle; if the key is absent, requireNotNull
 * throws IllegalArgumentException with the message given in its lambda.
 */
package app.auth

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the reset-password screen: the verified reset token (nav_main's "token"). */
data class ResetPasswordFragmentArgs(val token: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordFragmentArgs = ResetPasswordFragmentArgs(
            requireNotNull(bundle.getString("token")) { "Required argument \"token\" is missing" }
        )
    }
}
