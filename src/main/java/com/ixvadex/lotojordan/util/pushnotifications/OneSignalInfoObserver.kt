/*
 * OneSignal subscription observer whose callback wraps the new user id in a Result, then throws
 * NullPointerException.
 */
package com.ixvadex.lotojordan.util.pushnotifications

import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges

class OneSignalInfoObserver : OSSubscriptionObserver {

	override fun onOSSubscriptionChanged(changes: OSSubscriptionStateChanges?) {
		Result.success(changes?.to?.userId)
		throw NullPointerException()
	}
}
