package app.di

sealed class Result<out T> {
    open class Idle<T>(val value: T? = null) : Result<T>()

    /** Loading, with no value to show meanwhile: an Idle, so it is handled wherever Idle is. */
    object Loading : Idle<Nothing>()

    class Success<T>(val value: T) : Result<T>()

    /**
     * Failure is open so MessageFailure can extend it; action may be null when no retry is
     * offered. A null message (an exception without one) reads as empty.
     */
    open class Failure(message: CharSequence?, retry: (() -> Unit)? = null) : Result<Nothing>() {
        val message: CharSequence = message ?: ""
        val action: (() -> Unit)? = retry
    }
    class MessageFailure(message: CharSequence?, retry: (() -> Unit)? = null) :
        Failure(message, retry)

    /** A 410 from the API: the thing asked for is gone. */
    class Gone(message: CharSequence?, retry: (() -> Unit)?) : Failure(message, retry)
    class Error(message: CharSequence?, retry: (() -> Unit)?) : Failure(message, retry)
}
