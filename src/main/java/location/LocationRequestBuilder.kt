/*
 * Collects the settings for a LocationRequestConfig; any value left unset keeps its default of 5
 * s, 2 s or high accuracy.
 */
package location

class LocationRequestBuilder {
  private var interval = 5 * 1000L // 5 seconds
  private var fastestInterval = 2 * 1000L // 2 seconds
  private var priority: LocationRequestConfig.Priority = LocationRequestConfig.Priority.HIGH_ACCURACY

  fun setInterval(interval: Long) {
    this.interval = interval
  }

  fun setFastestInterval(fastestInterval: Long) {
    this.fastestInterval = fastestInterval
  }

  fun setPriority(priority: LocationRequestConfig.Priority) {
    this.priority = priority
  }

  /**
   * Setters return Unit, so callers group them inside apply, as BaseLocationHelper does.
   */
  fun build(): LocationRequestConfig {
    return LocationRequestConfig(interval, fastestInterval, priority)
  }
}
