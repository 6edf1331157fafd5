package app.auth

import androidx.lifecycle.LiveData
import api.models.AuthData
import app.authentication.FacebookLoginUseCase
import app.authentication.GoogleLoginUseCase
import app.authentication.LoginUseCase
import app.base.AppModule
import app.di.Result
import app.di.SingleLiveEvent
import app.viewmodel.exec.BaseViewModel

class LoginViewModel(private val loginUseCase: LoginUseCase,
                     private val facebookLoginUseCase: FacebookLoginUseCase,
                     private val googleLoginUseCase: GoogleLoginUseCase
) : BaseViewModel() {

    /**
     * Carries a Pair of two strings on success (null when no verification is needed); SingleLiveEvent is used so a delivered result is
     * not replayed to a new observer, e.g. after rotation.
     */
    private val _loginResult = SingleLiveEvent<Result<Pair<String, String>?>>()
    val loginResult: LiveData<Result<Pair<String, String>?>> get() = _loginResult

    /**
     * The mutable events themselves, so callers can also post to them.
     */
    val googleLoginState = SingleLiveEvent<Result<AuthData>>()
    val facebookLoginState = SingleLiveEvent<Result<AuthData>>()

    // A 401 here means wrong credentials, so it is shown as an error instead of ending the session
    fun login(mobileNumber: String, password: String) = executeResource(
        liveData = _loginResult,
        useCase = loginUseCase,
        params = LoginUseCase.UserLoginInfo(mobileNumber, password),
        handleUnauthorized = false
    )

    /**
     * Unlike login, failures here go through the exception mapper and only the display message
     * reaches the UI, with no payload.
     */
    fun loginWithFacebook(token: String) = execute(
        start = {
            facebookLoginState.value = Result.Idle(null)
        },
        useCase = facebookLoginUseCase,
        params = FacebookLoginUseCase.UserLoginInfo(token),
        successResult = {
            facebookLoginState.value = Result.Success(it)
        },
        failureResult = {
            val exception = AppModule.exceptionMapper.toAppException(it)
            facebookLoginState.value = Result.Failure(exception.messageText, null)
        }
    )

    /**
     * Mirrors loginWithFacebook; the two states are kept separate so one provider's result never
     * reaches the other's observer.
     */
    fun loginWithGoogle(token: String) = execute(
        start = {
            googleLoginState.value = Result.Idle(null)
        },
        useCase = googleLoginUseCase,
        params = GoogleLoginUseCase.UserLoginInfo(token),
        successResult = {
            googleLoginState.value = Result.Success(it)
        },
        failureResult = {
            val exception = AppModule.exceptionMapper.toAppException(it)
            googleLoginState.value = Result.Failure(exception.messageText, null)
        }
    )
}
