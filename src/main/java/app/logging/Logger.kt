package app.logging

/** Where the app writes diagnostic lines and caught exceptions (crash reporting). */
interface Logger {
    fun log(message: String)
    fun recordException(throwable: Throwable)
}
