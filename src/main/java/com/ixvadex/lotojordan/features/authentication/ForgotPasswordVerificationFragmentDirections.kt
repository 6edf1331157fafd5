/*
 * Builds the navigation request that carries a token and a type from the forgot-password
 * verification screen to the forgot-password screen. Callers reach it only through the companion
 * factory, because the outer class has a private constructor.
 */
package com.ixvadex.lotojordan.features.authentication

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixvadex.lotojordan.R

class ForgotPasswordVerificationFragmentDirections private constructor() {
  companion object {
    fun actionToForgotPassword(token: String, type: String): NavDirections =
        ActionForgotPasswordVerificationToForgotPassword(token, type)

    private class ActionForgotPasswordVerificationToForgotPassword(
      private val token: String,
      private val type: String,
    ) : NavDirections {
      override val actionId: Int
        get() = R.id.action_forgotPasswordVerificationFragment_to_forgotPasswordFragment

      // Builds a new Bundle on every read, storing the values under the keys "token" and "type",
      // which the destination has to read back with exactly those keys.
      override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("token", this.token)
          result.putString("type", this.type)
          return result
        }

      override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is ActionForgotPasswordVerificationToForgotPassword) return false
        if (this.token != other.token) return false
        if (this.type != other.type) return false
        return true
      }

      // Mixes both fields, the same ones equals compares, so equal actions hash alike.
      override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + type.hashCode()
        return result
      }

      override fun toString(): String =
          "ActionForgotPasswordVerificationFragmentToForgotPasswordFragment(token=" + token + ", type=" + type + ")"
    }
  }
}
