/*
 * Backs the account profile screen: it loads the profile, sends profile edits and deletes
 * social-login accounts, posting each outcome as a Result on its own SingleLiveEvent. Loading and
 * updating both run through BaseViewModel's executeResource with the same error mapping. A 401
 * goes to the shared session handler and posts nothing, a 410 becomes MessageFailure and any other
 * code becomes Failure. Deletion runs its own coroutine and reads the stored session profile to
 * decide whether a password step must come first.
 */
package com.ixvadex.lotojordan.features.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.account.AccountProfileData
import app.authentication.DeleteMySocialAccountUseCase
import app.base.AppModule
import app.di.Result
import app.di.SingleLiveEvent
import app.model.IdValue
import app.order.data.PreferenceStore
import app.viewmodel.exec.BaseViewModel
import account.GetProfileUseCase
import account.UpdateProfileUseCase
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class MyProfileViewModel(
    private val getProfile: GetProfileUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val deleteMySocialAccountUseCase: DeleteMySocialAccountUseCase,
    private val session: PreferenceStore
) : BaseViewModel() {

    /**
     * Holds the profile load outcome; both failure kinds carry loadProfile as their retry action.
     */
    private val _profileState = SingleLiveEvent<Result<AccountProfileData>>()

    /**
     * Deleted means the social delete call returned without throwing; NeedPassword means no call
     * was made and the screen must ask for a password.
     */
    sealed interface AccountDeleteState {
        data object Deleted : AccountDeleteState
        data object NeedPassword : AccountDeleteState
    }

    private val _updateState = SingleLiveEvent<Result<Unit>>()
    private val _deleteState = SingleLiveEvent<Result<AccountDeleteState>>()

    val profileState: LiveData<Result<AccountProfileData>> = _profileState
    val updateState: LiveData<Result<Unit>> = _updateState
    val deleteState = _deleteState

    fun loadProfile() {
        executeResource(
            mutableState = _profileState,
            onRetry = ::loadProfile,
            onSuccess = {
                _profileState.value = Result.Success(it)
            },
            onError = {
                val e = AppModule.exceptionMapper.toAppException(it)
                // 401 is passed on to the session handler
                if (e.code == 401) {
                    // Returning here leaves _profileState untouched, so observers get no failure
                    // for an expired session.
                    AppModule.sessionHandler.handleException(e)
                    return@executeResource
                }
                _profileState.value = when (e.code) {
                    410 -> Result.MessageFailure(e.messageText, ::loadProfile)
                    else -> Result.Failure(e.messageText, ::loadProfile)
                }
            },
            onCall = { getProfile.execute(Unit) }
        )
    }

    fun updateProfile(
        fullName: String,
        email: String?,
        idNumber: String?,
        dateOfBirth: Date?,
        countryId: Long?,
        region: String?,
        street: String?,
        countryCode: String?,
        phoneNumber: String?,
        gender: IdValue?,
    ) {
        // Arguments are passed by position, so their order must match the UpdateProfileParams
        // constructor.
        val params = UpdateProfileUseCase.UpdateProfileParams(
            fullName,
            email,
            idNumber,
            dateOfBirth,
            countryId,
            region,
            street,
            countryCode,
            phoneNumber,
            gender
        )
        executeResource(
            mutableState = _updateState,
            onSuccess = {
                _updateState.value = Result.Success(it)
            },
            onError = {
                val e = AppModule.exceptionMapper.toAppException(it)
                // 401 is passed on to the session handler
                if (e.code == 401) {
                    AppModule.sessionHandler.handleException(e)
                    return@executeResource
                }
                _updateState.value = when (e.code) {
                    // The retry action is null, so neither failure kind offers a retry for an
                    // update.
                    410 -> Result.MessageFailure(e.messageText, null)
                    else -> Result.Failure(e.messageText, null)
                }
            },
            onCall = { updateProfileUseCase.execute(params) }
        )
    }

    fun deleteAccount() {
        viewModelScope.launch {
            try {
                // Posts Idle before any branch, so each run emits a fresh start state ahead of its
                // result.
                _deleteState.value = Result.Idle(null)

                val profile = session.profile
                // The check `!= true` treats a missing profile like a non-social one. For example,
                // a null session profile yields NeedPassword with no network call.
                if (profile?.isSocial != true) {
                    // 🔥 Manual account → password required
                    _deleteState.value =
                        Result.Success(AccountDeleteState.NeedPassword)
                    return@launch
                }

                // 🔥 Social account → delete directly
                deleteMySocialAccountUseCase.execute(Unit)

                _deleteState.value =
                    Result.Success(AccountDeleteState.Deleted)

            } catch (e: Throwable) {
                // Rethrowing keeps coroutine cancellation from being reported to the screen as a
                // delete failure.
                if (e is CancellationException) {
                    throw e
                }
                // Any other throwable, including one from the delete call, becomes a Failure with
                // the mapped message and no retry.
                _deleteState.value =
                    Result.Failure(AppModule.exceptionMapper.toAppException(e).messageText, null)
            }
        }
    }

}
