package availability

/** Which map and location services the device has: Google's, Huawei's, or none. */
enum class LocationAvailabilityState { Available, Resolvable, Unsupported }
