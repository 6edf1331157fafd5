/*
 * Subclasses implement only execute(params). invoke and the callback form both delegate to it.
 */
package app.usecase

/**
 * One unit of app work: R is what it returns, P what it takes. Called as execute(params),
 * as useCase(params), or as execute(params, onResult) that hands the result to a callback.
 */
abstract class UseCase<R, P> {
    abstract suspend fun execute(params: P): R

    suspend operator fun invoke(params: P): R = execute(params)

    /**
     * onResult runs only if execute returns. If execute throws, onResult is skipped and the
     * exception propagates.
     */
    suspend fun execute(params: P, onResult: (R) -> Unit) = onResult(execute(params))
}
