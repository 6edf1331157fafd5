package outcomes

import com.onesignal.OneSignalAPIClient

/** Base of the outcome requests: they post through [client]. */
abstract class OutcomeRestBase(protected val client: OneSignalAPIClient)
