/*
 * Backs the registration screen. fetchData loads registration options into result, and register
 * sends the form fields, plus any stored access token, to the register use case and posts the
 * mapped outcome on registerState. Call setAuthToken before register, because the token is read
 * when RegisterInfo is built.
 */
package com.ixvadex.lotojordan.features.authentication

import androidx.lifecycle.LiveData
import api.models.Country
import app.auth.AuthToken
import app.auth.RegistrationOptions
import app.authentication.GetRegisterDataUseCase
import app.authentication.RegisterUseCase
import app.base.AppModule
import app.di.Result
import app.di.SingleLiveEvent
import app.model.IdValue
import app.viewmodel.exec.BaseViewModel
import java.util.Date

class RegisterViewModel(
  private val getData: GetRegisterDataUseCase,
  private val register: RegisterUseCase,
) : BaseViewModel() {

  private val mutableResult = SingleLiveEvent<Result<RegistrationOptions>>()
  val result: LiveData<Result<RegistrationOptions>> get() = mutableResult

  private val mutableRegisterState = SingleLiveEvent<Result<RegisterResult>>()
  val registerState: LiveData<Result<RegisterResult>> get() = mutableRegisterState

  /**
   * The session user's access token, passed into every register call as RegisterInfo.authToken;
   * stays null until setAuthToken is called, which makes the call a plain registration.
   */
  private var authToken: String? = null

  fun setAuthToken(token: String?) {
    authToken = token
  }

  /**
   * The screen's view of a completed registration. Success carries a token and type for the next
   * step, and Verified carries nothing.
   */
  sealed interface RegisterResult {
    data object Verified : RegisterResult
    class Success(val input: AuthToken) : RegisterResult
  }

  fun fetchData() {
    // The trailing lambda calls fetchData again, which gives executeResource a way to repeat the
    // same load.
    executeResource(mutableResult, getData, Unit, false) { fetchData() }
  }

  // region Signup
  fun register(
    email: String, password: String, confirmPassword: String, fullName: String, idNumber: String,
    dob: Date, countryOfResidence: Country?,
    region: String, street: String, countryCode: String, phoneNumber: String, gender: IdValue?
  ) {
    val info = RegisterUseCase.RegisterInfo(
      email, password, confirmPassword, fullName, idNumber,
      dob, countryOfResidence, region, street, countryCode, phoneNumber, gender, authToken
    )

    execute(
      register, info,
      {
        // Posts Idle with no data, which replaces whatever outcome registerState held before.
        mutableRegisterState.value = Result.Idle(null)
      },
      { result ->
        mutableRegisterState.value = Result.Success(
          when (result) {
            is RegisterUseCase.RegisterResult.Success -> RegisterResult.Success(
              AuthToken(
                token = result.response.token.orEmpty(),
                type = result.response.type.orEmpty()
              )
            )
            // A social registration maps to Verified with no token. A normal Success turns a
            // missing token or type into an empty string rather than null.
            RegisterUseCase.RegisterResult.Social -> RegisterResult.Verified
          }
        )
      },
      { error ->
        AppModule.exceptionMapper.toAppException(error).let {
          // The app-wide mapper converts the error, and only its message reaches the screen, with
          // no data attached.
          mutableRegisterState.value = Result.Failure(it.message, null)
        }
      }
    )
  }
  // endregion

  companion object
}
