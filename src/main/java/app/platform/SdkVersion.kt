/*
 * Reports whether the device runs Android 12 (API level S) or newer.
 */
package app.platform

import android.os.Build

object SdkVersion {
    @JvmStatic
    fun isAtLeastS(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}
