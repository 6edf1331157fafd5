/*
 * Funnels many call shapes into one pattern: a start action, then the use case or block, then a
 * success or an error callback. Every path ends in runTask or in the four-callback
 * executeResource. Both rethrow CancellationException, so a cancelled job stays cancelled, while
 * every other throwable goes to the error callback. The LiveData forms set Idle through
 * ExecuteResourceStart, Success through ExecuteResourceDefaultSuccess, and failures through
 * ExecuteResourceError. The jobs map and the keyed execute forms let a new request cancel the one
 * it replaces.
 */
package app.viewmodel.exec

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.AppModule
import app.di.Result
import app.usecase.UseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the app's view models: runs use cases in viewModelScope and hands their outcome to the
 * callers' callbacks or LiveData. Failures go through the exception mapper; where the view model
 * gives no error callback of its own, a 401 goes to the session handler unless the call passes
 * handleUnauthorized = false, a 410 becomes MessageFailure and any other code Failure.
 */
open class BaseViewModel : ViewModel() {

    /** Running jobs by key, so a new request can cancel the one it replaces. */
    val jobs: MutableMap<Any, Job> = mutableMapOf()

    /**
     * remove returns null for an unknown key, so nothing is cancelled. Cancelling a job that has
     * already finished has no effect.
     */
    fun cancelJob(key: Any) {
        jobs.remove(key)?.cancel()
    }

    /** Idle, then Success or the mapped failure on [liveData]; [retry] is the failure's action. */
    fun <R, P> executeResource(
        useCase: UseCase<R, P>,
        params: P,
        liveData: MutableLiveData<Result<R>>,
        handleUnauthorized: Boolean = true,
        retry: (() -> Unit)? = null
    ): Job = executeResource(
        ExecuteResourceStart(liveData),
        ExecuteResourceDefaultSuccess(liveData),
        ExecuteResourceError(handleUnauthorized, liveData, retry)
    ) { it(useCase.execute(params)) }

    /** The same with the LiveData first. */
    fun <R, P> executeResource(
        state: MutableLiveData<Result<R>>,
        useCase: UseCase<R, P>,
        params: P,
        handleUnauthorized: Boolean,
        retry: (() -> Unit)? = null
    ): Job = executeResource(useCase, params, state, handleUnauthorized, retry)

    /** The same in the given scope; a 401 goes to the session handler. */
    fun <R, P> executeResource(
        scope: CoroutineScope,
        useCase: UseCase<R, P>,
        params: P,
        liveData: MutableLiveData<Result<R>>,
        retry: (() -> Unit)?
    ): Job = scope.launch {
        // Launched in the given scope, not viewModelScope, so the request ends when that scope
        // does. Unauthorized handling is fixed to true here.
        ExecuteTask(ExecuteResourceStart(liveData), ExecuteResourceDefaultSuccess(liveData), useCase, params,
            ExecuteResourceError(true, liveData, retry))
    }

    /** [block] delivers its result to the callback it gets, which sets Success on [resource]. */
    fun <T> executeResource(
        resource: MutableLiveData<Result<T>>,
        errorDelegate: (Throwable) -> Unit,
        block: suspend (onResult: (T) -> Unit) -> Unit
    ): Job = executeResource(
        ExecuteResourceStart(resource), ExecuteResourceDefaultSuccess(resource), errorDelegate, block
    )

    /**
     * The core of the callback forms: block receives success and decides when to call it. Every
     * executeResource and execute form that does not take a scope is built on this one.
     */
    fun <T> executeResource(
        start: () -> Unit,
        success: (T) -> Unit,
        errorDelegate: (Throwable) -> Unit,
        block: suspend (onResult: (T) -> Unit) -> Unit
    ): Job = viewModelScope.launch {
        // start runs before the try. An exception it throws fails the coroutine instead of
        // reaching errorDelegate.
        start()
        try {
            // success is called inside the try, so an exception thrown by the success callback
            // itself is also passed to errorDelegate.
            block(success)
        } catch (e: Throwable) {
            // Cancellation is rethrown so the job ends as cancelled and is not reported to
            // errorDelegate as a failure.
            if (e is CancellationException) throw e
            errorDelegate(e)
        }
    }

    /** Idle on [mutableState], then [onCall]'s result to [onSuccess] or its failure to [onError]. */
    fun <T> executeResource(
        mutableState: MutableLiveData<Result<T>>,
        onRetry: (() -> Unit)? = null,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = ExecuteResourceError(true, mutableState, onRetry),
        onCall: suspend () -> T
    ): Job = executeResource(ExecuteResourceStart(mutableState), onSuccess, onError) { it(onCall()) }

    /**
     * start accepts an ExecuteResourceStart of any type, so Idle can go to a different LiveData
     * than the one onSuccess updates.
     */
    fun <R, P> executeTask(
        executeOn: CoroutineScope,
        taskState: ExecuteResourceStart<*>,
        taskUseCase: UseCase<R, P>,
        taskUseCaseParam: P,
        onSuccess: (R) -> Unit,
        onError: (Throwable) -> Unit
    ): Job = executeOn.launch { ExecuteTask(taskState, onSuccess, taskUseCase, taskUseCaseParam, onError) }

    /**
     * Same as the scoped executeTask, running on viewModelScope; only the argument order differs.
     */
    fun <R, P> executeTask(
        onStart: ExecuteResourceStart<*>,
        onSuccess: (R) -> Unit,
        errorParam: (Throwable) -> Unit,
        params: P,
        useCase: UseCase<R, P>
    ): Job = executeTask(viewModelScope, onStart, useCase, params, onSuccess, errorParam)

    /**
     * Wraps the use case as a block that passes its result to onPayload.
     */
    fun <R, P> execute(
        onResourceStart: () -> Unit,
        onPayload: (R) -> Unit,
        usecase: UseCase<R, P>,
        params: P,
        onError: (Throwable) -> Unit
    ): Job = executeResource(onResourceStart, onPayload, onError) { it(usecase.execute(params)) }

    /**
     * Only reorders its arguments for the execute above.
     */
    fun <R, P> execute(
        useCase: UseCase<R, P>,
        params: P,
        start: () -> Unit,
        successResult: (R) -> Unit,
        failureResult: (Throwable) -> Unit
    ): Job = execute(start, successResult, useCase, params, failureResult)

    /** Runs [block], cancelling the job still running under [key]. */
    fun execute(key: Any, block: suspend CoroutineScope.() -> Unit): Job {
        // Cancellation is cooperative. The replaced job stops at its next suspension point, where
        // its CancellationException is rethrown rather than reported.
        cancelJob(key)
        // Finished jobs stay in the map, so a key keeps its last job until that job is replaced or
        // cancelled.
        return viewModelScope.launch(block = block).also { jobs[key] = it }
    }

    /** [execute] with [this] as the state: Idle, then [onSuccess] or the mapped failure. */
    fun <R, P> MutableLiveData<Result<R>>.execute(
        onSuccess: (R) -> Unit,
        useCase: UseCase<R, P>,
        params: P,
        handleUnauthorized: Boolean,
        retry: (() -> Unit)? = null
    ): Job = execute(ExecuteResourceStart(this), onSuccess, useCase, params,
        ExecuteResourceError(handleUnauthorized, this, retry))

    /** The same, cancelling the job still running under [key] in [jobs]. */
    fun <R, P> MutableLiveData<Result<R>>.execute(
        jobs: MutableMap<Any, Job>,
        key: Any,
        onSuccess: (R) -> Unit,
        useCase: UseCase<R, P>,
        params: P,
        handleUnauthorized: Boolean
    ): Job {
        // Works on the map passed in, which may not be this view model's own jobs.
        jobs.remove(key)?.cancel()
        // Resolves to the extension above with this LiveData as the receiver, so retry is null.
        return execute(onSuccess, useCase, params, handleUnauthorized).also { jobs[key] = it }
    }

    /** Use case run with callbacks: [onStart], then [onResult] or [onError]. */
    suspend operator fun <R, P> UseCase<R, P>.invoke(
        params: P,
        onStart: () -> Unit,
        onResult: (R) -> Unit,
        onError: (Throwable) -> Unit
    ) = runTask(onStart, onResult, this, params, onError)

    /** Marks the request as started (Idle). */
    fun <T> MutableLiveData<Result<T>>.start() {
        // Uses setValue, so this must run on the main thread. The same holds for the start,
        // success and error classes below.
        value = Result.Idle()
    }

    /** Posts the mapped failure, without retry. */
    fun <T> MutableLiveData<Result<T>>.error(throwable: Throwable, handleUnauthorized: Boolean = true) {
        // With handleUnauthorized true, a 401 goes to the session handler and this LiveData keeps
        // its current value.
        ExecuteResourceError(handleUnauthorized, this).invoke(throwable)
    }
}

/** Sets Idle on [liveData]: the request has started. */
class ExecuteResourceStart<T>(private val liveData: MutableLiveData<Result<T>>) : () -> Unit {
    /**
     * Implementing () -> Unit lets it be passed wherever a plain start callback is expected.
     */
    override fun invoke() {
        liveData.value = Result.Idle()
    }
}

/** Sets Success with the result on [liveData]. */
class ExecuteResourceDefaultSuccess<T>(private val liveData: MutableLiveData<Result<T>>) : (T) -> Unit {
    /**
     * Overwrites the Idle set at start. Observers see only the latest value.
     */
    override fun invoke(value: T) {
        liveData.value = Result.Success(value)
    }
}

/**
 * Maps a failure: a 401 goes to the session handler when [handleUnauthorized], a 410 sets
 * MessageFailure on [resource] and anything else Failure, both with [retryAction].
 */
class ExecuteResourceError<T>(
    private val handleUnauthorized: Boolean,
    private val resource: MutableLiveData<Result<T>>,
    private val retryAction: (() -> Unit)? = null
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Every throwable is mapped first, so the branches below compare the mapped code, not the
        // raw exception.
        val exception = AppModule.exceptionMapper.toAppException(throwable)
        // The 401 branch requires handleUnauthorized. With it false, a 401 falls through and gives
        // Failure(messageText, retryAction).
        when {
            // The LiveData is not updated here, so it stays at the Idle set by the start action.
            handleUnauthorized && exception.code == 401 -> AppModule.sessionHandler.handleException(exception)
            // Only 410 becomes MessageFailure. For example, 410 gives MessageFailure and 500 gives
            // Failure, both with the same retryAction.
            exception.code == 410 -> resource.value = Result.MessageFailure(exception.messageText, retryAction)
            else -> resource.value = Result.Failure(exception.messageText, retryAction)
        }
    }
}

/**
 * The shared body of every ExecuteTask, ExecuteAction and UseCase.invoke form, and of the scoped
 * executeResource and executeTask.
 */
private suspend fun <R, P> runTask(
    start: () -> Unit,
    onSuccess: (R) -> Unit,
    useCase: UseCase<R, P>,
    params: P,
    onError: (Throwable) -> Unit
) {
    start()
    val result = try {
        useCase.execute(params)
    } catch (e: Throwable) {
        // Cancellation is rethrown. Every other throwable, Errors included, goes to onError.
        if (e is CancellationException) throw e
        onError(e)
        return
    }
    // onSuccess runs outside the try, so an exception it throws reaches the coroutine rather than
    // onError. This differs from the four-callback executeResource.
    onSuccess(result)
}

/*
 * ExecuteTask: [start], then the use case's result to the success callback or its failure to the
 * error callback. The forms differ in their parameter names (and so in their order).
 */

suspend fun <R, P> ExecuteTask(
    start: ExecuteResourceStart<*>,
    onSuccess: (R) -> Unit,
    executedTask: UseCase<R, P>,
    requestValues: P,
    onError: (Throwable) -> Unit
) = runTask(start, onSuccess, executedTask, requestValues, onError)

/**
 * Same as the form above but with params last. The two are told apart only by argument order or
 * names.
 */
suspend fun <R, P> ExecuteTask(
    start: ExecuteResourceStart<*>,
    onSuccess: (R) -> Unit,
    useCase: UseCase<R, P>,
    onError: (Throwable) -> Unit,
    args: P
) = runTask(start, onSuccess, useCase, args, onError)

/**
 * Takes both callbacks before the use case and its params.
 */
suspend fun <R, P> ExecuteTask(
    start: ExecuteResourceStart<*>,
    result: (R) -> Unit,
    error: (Throwable) -> Unit,
    host: UseCase<R, P>,
    params: P
) = runTask(start, result, host, params, error)

/** No start state; [onCachedResult] is for a use case that answers from a cache, none here does. */
suspend fun <R, P> ExecuteTask(
    onSuccess: (R) -> Unit,
    @Suppress("UNUSED_PARAMETER") onCachedResult: (R) -> Unit,
    useCase: UseCase<R, P>,
    input: P,
    onError: (Throwable) -> Unit
) = runTask({}, onSuccess, useCase, input, onError)

/** As a coroutine body: `scope.launch(block = ExecuteTask(...))`. */
fun <R, P> ExecuteTask(
    start: ExecuteResourceStart<*>,
    usecase: UseCase<R, P>,
    param: P,
    success: (R) -> Unit,
    fail: (Throwable) -> Unit
): suspend CoroutineScope.() -> Unit = { runTask(start, success, usecase, param, fail) }

/**
 * Like the form above, it only builds the lambda. Nothing runs until the caller launches it.
 */
fun <R, P> ExecuteTask(
    execute: ExecuteResourceStart<*>,
    useCase: UseCase<R, P>,
    onResourceSuccess: (R) -> Unit,
    onResourceError: (Throwable) -> Unit,
    input: P
): suspend CoroutineScope.() -> Unit = { runTask(execute, onResourceSuccess, useCase, input, onResourceError) }

/** ExecuteTask with any start action. */
suspend fun <R, P> ExecuteAction(
    start: () -> Unit,
    result: (R) -> Unit,
    error: (Throwable) -> Unit,
    host: UseCase<R, P>,
    params: P
) = runTask(start, result, host, params, error)
