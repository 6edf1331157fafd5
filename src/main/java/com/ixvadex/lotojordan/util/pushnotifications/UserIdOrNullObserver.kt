/*
 * OneSignal observer that resumes a caller-supplied coroutine continuation with the first user id
 * reported by a subscription change.
 */
package com.ixvadex.lotojordan.util.pushnotifications

import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges
import com.onesignal.OneSignal
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UserIdOrNullObserver : OSSubscriptionObserver {

	/**
	 * Must be assigned before a qualifying change arrives; reading it unset throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var continuation: CancellableContinuation<String>

	override fun onOSSubscriptionChanged(changes: OSSubscriptionStateChanges?) {
		changes?.takeIf { it.to?.userId != null }?.let {
			// Unregisters before resuming, so no later change resumes the same continuation.
			OneSignal.removeSubscriptionObserver(this)
			continuation.resume(changes?.to?.userId ?: "")
		}
	}
}
