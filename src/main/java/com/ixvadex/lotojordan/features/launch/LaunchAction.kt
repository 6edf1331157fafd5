package com.ixvadex.lotojordan.features.launch

import android.app.Activity
import androidx.navigation.NavController

/**
 * Wraps a navigation step that gets the navigation controller and, when there is one, the
 * activity.
 */
open class LaunchAction(val action: (NavController, Activity?) -> Unit)
