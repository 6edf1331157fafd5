/*
 * OneSignal subscription observer that ignores changes without a user id and throws
 * NullPointerException once one arrives.
 */
package com.ixvadex.lotojordan.util.pushnotifications

import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges

class OneSignalUserIdObserver : OSSubscriptionObserver {

	override fun onOSSubscriptionChanged(changes: OSSubscriptionStateChanges?) {
		if (changes?.to?.userId != null) {
			changes.to?.userId
			throw NullPointerException()
		}
	}
}
