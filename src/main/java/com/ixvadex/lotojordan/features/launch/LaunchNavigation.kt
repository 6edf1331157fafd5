package com.ixvadex.lotojordan.features.launch

import android.app.Activity
import androidx.navigation.NavController

/**
 * Runs the action's lambda with this receiver and the given activity.
 */
fun NavController.performAction(action: LaunchAction, activity: Activity?) {
    action.action(this, activity)
}
