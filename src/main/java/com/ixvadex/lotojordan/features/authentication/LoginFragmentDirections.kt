/*
 * Supplies the argument-free navigation request from the login screen to the forgot-password
 * verification screen, wrapping only an action id.
 */
package com.ixvadex.lotojordan.features.authentication

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvadex.lotojordan.R

class LoginFragmentDirections private constructor() {
  companion object {
    fun actionLoginToForgotPasswordVerification(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_forgotPasswordVerificationFragment)
  }
}
