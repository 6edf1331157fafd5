/*
 * Returns the device's OneSignal user id, taking it straight from the current device state when
 * non-empty and otherwise suspending until a subscription change reports one. The wait registers a
 * one-shot observer that removes itself on the first id and is also removed on cancellation. If
 * timeoutMillis passes first, the caller gets AppException. An empty current id, for example "",
 * counts as absent and leads to the wait.
 */
package com.ixvadex.lotojordan.util.pushnotifications

import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges
import com.onesignal.OneSignal
import com.ixvadex.lotojordan.exception.AppException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume

/**
 * Wait for notification id
 * @param timeoutMillis wait time before throws error
 * @return [String] notification id
 * @throws AppException
 */

suspend fun suspendForOneSignalUserId(timeoutMillis: Long) =
  OneSignal.getDeviceState()?.userId.takeIf { !it.isNullOrEmpty() }?.toString() ?: try {
    withTimeout(timeoutMillis) {
      suspendCancellableCoroutine<String> { continuation ->
        val obs = object : OSSubscriptionObserver {
          override fun onOSSubscriptionChanged(changes: OSSubscriptionStateChanges?) {
            // Changes whose new state has no user id are ignored; the observer is removed before
            // resuming so later changes are not delivered.
            changes.takeIf { it?.to?.userId != null }?.let {
              OneSignal.removeSubscriptionObserver(this)
              continuation.resume(it.to?.userId ?: "")
            }
          }
        }
        // Also runs when withTimeout cancels the wait, so a timed-out observer stays unregistered.
        continuation.invokeOnCancellation {
          OneSignal.removeSubscriptionObserver(obs)
        }
        OneSignal.addSubscriptionObserver(obs)
      }
    }
  } catch (_: TimeoutCancellationException) {
    // withTimeout throws TimeoutCancellationException once timeoutMillis elapses; it is rethrown
    // as AppException.
    throw AppException("Timeout. Please retry again.")
  }
