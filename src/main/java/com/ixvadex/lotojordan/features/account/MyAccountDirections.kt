/*
 * Supplies navigation directions from the account screen to six destinations. Each one is an
 * ActionOnlyNavDirections that carries an action id and no arguments, and callers hand the result
 * to a NavController.
 */
package com.ixvadex.lotojordan.features.account

import com.ixvadex.lotojordan.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MyAccountDirections {

    /**
     * Each call returns a new direction object. The action ids must exist from the account
     * fragment's destination in the navigation graph, or NavController rejects the navigation at
     * runtime.
     */
    public companion object Factory {
        public fun actionToMySubscription(): NavDirections = ActionOnlyNavDirections(R.id.action_myAccountFragment_to_mySubscriptionFragment)

        public fun actionToAddFunds(): NavDirections = ActionOnlyNavDirections(R.id.action_myAccountFragment_to_addFundsFragment)

        public fun actionToWithdrawFunds(): NavDirections = ActionOnlyNavDirections(R.id.action_myAccountFragment_to_withdrawFundsFragment)

        public fun actionToMyFavorite(): NavDirections = ActionOnlyNavDirections(R.id.action_myAccountFragment_to_myFavoriteFragment)

        public fun actionToAccountHistory(): NavDirections = ActionOnlyNavDirections(R.id.action_myAccountFragment_to_accountHistoryFragment)

        public fun actionToMyProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_myAccountFragment_to_myProfileFragment)
    }
}
