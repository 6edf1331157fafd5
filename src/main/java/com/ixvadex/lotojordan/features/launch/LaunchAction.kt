package com.ixvadex.lotojordan.features.launch

import android.app.Activity
import androidx.navigation.d_2

/**
 * Wraps a navigation step that gets the navigation controller and, when there is one, the
 * activity.
 */
open class LaunchAction(val action: (d_2, Activity?) -> Unit)
