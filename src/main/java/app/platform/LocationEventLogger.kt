package app.platform

import analytics.EventLogger
import android.content.Context
import android.os.Bundle
import kotlin.random.Random

class LocationEventLogger(context: Context) {

    private val logger: EventLogger = EventLogger(context)

    /**
     * Logs only when this process was sampled and the key contains "gps".
     */
    fun logLocationEvent(gpsKey: String?, bundle: Bundle?) {
        if (enabled && isGpsProvider(gpsKey)) {
            logger.logEvent(gpsKey, bundle)
        }
    }

    private fun isGpsProvider(s: String?): Boolean {
        // A null key counts as not GPS, so nothing is logged.
        return s?.contains("gps") ?: false
    }

    companion object {
        // Sampled once per process: only a small fraction of installs log these events.
        private val enabled: Boolean = Random.nextDouble() <= 0.0001
    }
}
