/*
 * Builds the navigation action from the forgot-password screen to the reset-password screen, with
 * the token carried as the "token" string argument of a fresh Bundle.
 */
package com.ixvadex.lotojordan.features.authentication

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixvadex.lotojordan.R

/**
 * The private constructor leaves toResetPassword in the companion as the only way to get these
 * directions.
 */
class ForgotPasswordFragmentDirections private constructor() {
  private data class ActionForgotPasswordFragmentToResetPasswordFragment(
    val token: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_forgotPasswordFragment_to_resetPasswordFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("token", this.token)
        return result
      }
  }

  companion object {
    fun toResetPassword(token: String): NavDirections = ActionForgotPasswordFragmentToResetPasswordFragment(token)
  }
}
