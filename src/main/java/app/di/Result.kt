package app.di

sealed class Result<out T> {
    class Idle<T>(val value: T? = null) : Result<T>()

    class Success<T>(val value: T) : Result<T>()

    /**
     * Failure is open so MessageFailure can extend it; action may be null when no retry is
     * offered.
     */
    open class Failure(val message: CharSequence, val action: (() -> Unit)?) : Result<Nothing>()
    class MessageFailure(message: CharSequence, action: (() -> Unit)?) :
        Failure(message, action)
}
