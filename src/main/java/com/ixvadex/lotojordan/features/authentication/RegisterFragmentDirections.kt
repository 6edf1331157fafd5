/*
 * Supplies the two argument-free navigation requests out of the registration screen, one to its
 * verification step and one to the terms of use, each wrapping only an action id.
 */
package com.ixvadex.lotojordan.features.authentication

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvadex.lotojordan.R

class RegisterFragmentDirections private constructor() {
  companion object {
    fun actionRegisterToRegisterVerify(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerFragment_to_registerVerifyFragment)

    fun actionRegisterToTerms(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerFragment_to_termsOfUseFragment)
  }
}
