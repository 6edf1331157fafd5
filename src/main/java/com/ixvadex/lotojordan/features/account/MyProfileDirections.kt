/*
 * Builds argument-free navigation directions from the profile screen to the change-password and
 * delete-account-confirmation destinations, each wrapping only a graph action id.
 */
package com.ixvadex.lotojordan.features.account

import com.ixvadex.lotojordan.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MyProfileDirections {

    public companion object Factory {
        public fun actionToChangePassword(): NavDirections = ActionOnlyNavDirections(R.id.action_myProfileFragment_to_changePasswordFragment)

        public fun actionToDeleteAccount(): NavDirections = ActionOnlyNavDirections(R.id.action_myProfileFragment_to_deleteMyAccountConfirmationFragment)
    }
}
