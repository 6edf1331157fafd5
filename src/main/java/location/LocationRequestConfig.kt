/*
 * Immutable location request settings; intervals are in milliseconds, per the builder's 5 * 1000L
 * defaults.
 */
package location

class LocationRequestConfig(
    val interval: Long,
    val fastestInterval: Long,
    val priority: Priority
) {
    enum class Priority {
        HIGH_ACCURACY,
        BALANCED_POWER_ACCURACY,
        LOW_POWER,
        NO_POWER
    }
}
