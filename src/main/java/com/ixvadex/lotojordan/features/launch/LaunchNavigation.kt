package com.ixvadex.lotojordan.features.launch

import android.app.Activity
import androidx.navigation.d_2

/**
 * Runs the action's lambda with this receiver and the given activity.
 */
fun d_2.performAction(action: LaunchAction, activity: Activity?) {
    action.action(this, activity)
}
