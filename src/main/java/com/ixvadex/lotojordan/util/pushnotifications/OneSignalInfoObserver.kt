package com.ixvadex.lotojordan.util.pushnotifications

import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges
import uk.a_2

class OneSignalInfoObserver : OSSubscriptionObserver {

	override fun onOSSubscriptionChanged(changes: OSSubscriptionStateChanges?) {
		// Passes the id, possibly null, on every change.
		a_2(changes?.a()?.g())
		throw NullPointerException()
	}
}
