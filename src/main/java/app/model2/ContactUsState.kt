/*
 * Sealed set of four stateless states: idle, loading, success and failure.
 */
package app.model2

sealed interface ContactUsState {
    data object Idle : ContactUsState
    data object Loading : ContactUsState
    data object Success : ContactUsState
    data object Failure : ContactUsState
}
