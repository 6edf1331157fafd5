/*
 * Picks the platform delegate: an Sdk34PlatformDelegate when the reflected SDK level is 34 or
 * higher, otherwise whatever PlatformFactory supplies by default.
 */
package app.compat

import delegates.PlatformDelegate
import platform.PlatformFactory
import sdk34.Sdk34PlatformDelegate

open class SdkAwareFactory : PlatformFactory() {
    private fun isAtLeastApi(apiLevel: Int): Boolean {
        val sdk = SdkVersion.sdkLevel
        // An unreadable level counts as meeting every API level, so when the Android Build class
        // is absent this returns true.
        return sdk == null || sdk >= apiLevel
    }

    override fun createDelegate(): PlatformDelegate {
        return if (isAtLeastApi(34)) {
            Sdk34PlatformDelegate()
        } else {
            super.createDelegate()
        }
    }

    // SDK level read by reflection; null when it can't be read or isn't positive.
    private object SdkVersion {
        /**
         * Computed once, when SdkVersion is first accessed.
         */
        val sdkLevel: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
