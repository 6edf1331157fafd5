/*
 * Reports Unity only when the volatile platform name starts with "Unity."; null means no.
 */
package app.facebook

object UnityDetector {
    @Volatile
    @JvmStatic
    var platformName: String? = null
        private set

    @JvmStatic
    val isUnityPlatform: Boolean
        get() = platformName?.startsWith("Unity.") == true

}
