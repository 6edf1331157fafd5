/*
 * Runs the launch-time update check: checkAppUpdate clears a repository, fetches app settings,
 * then either publishes update info or emits a success result carrying a navigation action. Both
 * outcomes reach the UI as single-shot LiveData events. Any failure other than cancellation
 * becomes a Failure result whose retry action calls checkAppUpdate again.
 */
package com.ixvadex.lotojordan.features.launch

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import api.models.AppSettingsDTO
import app.di.Result
import app.di.SingleLiveEvent
import app.launch.domain.ClearRepository
import app.launch.domain.GetAppSettingsUseCase
import app.error.AppExceptionFactory
import app.model.AppUpdateInfo
import app.util.VersionParser
import app.viewmodel.exec.BaseViewModel
import com.ixvadex.lotojordan.R
import java.util.concurrent.CancellationException

class SplashViewModel(
    private val clearRepo: ClearRepository,
    private val getAppSettings: GetAppSettingsUseCase,
    private val appExceptionFactory: AppExceptionFactory
) : BaseViewModel() {

    private val screenState = SingleLiveEvent<Result<LaunchAction>>()
    private val _updateInfo = SingleLiveEvent<AppUpdateInfo>()

    val updateInfo: LiveData<AppUpdateInfo> get() = _updateInfo

    val state: LiveData<Result<LaunchAction>> get() = screenState

    fun checkAppUpdate() {
        execute(this.getAppSettings) {

            // Idle is published first, so every attempt, retries included, starts with a fresh
            // state event.
            screenState.setValue(Result.Idle())

            try {

                // Clearing runs before the fetch; if it throws, the fetch is skipped and the catch
                // reports the error.
                clearRepo(Unit)

                val appSettings: AppSettingsDTO = getAppSettings((Unit))

                // Offer an update only when the server reports a version newer than this build.
                val version = appSettings.androidVersion?.let { VersionParser.parse(it) }
                if (version != null && version.versionCode > 20010004L) {

                    // Only exactly 1 makes the update mandatory; any other value gives an optional
                    // update.
                    val isForce = appSettings.androidForceUpdate == 1
                    _updateInfo.setValue(
                        AppUpdateInfo(
                            isForce,
                            appSettings.forceUpdateTitle,
                            appSettings.forceUpdateMessage
                        )
                    )

                } else {
                    // This is the normal path: no newer version means the splash moves on to the
                    // main screen.
                    navigateToMain()
                }
            } catch (throwable: Throwable) {
                // Cancellation is rethrown so it propagates instead of being shown as a load error
                // with a retry.
                if (throwable is CancellationException) {
                    throw throwable
                }
                screenState.setValue(
                    Result.Failure(
                        appExceptionFactory.toAppException(throwable).messageText,
                        RetryCheckUpdateAction(this@SplashViewModel)
                    )
                )
            }
        }
    }

    fun navigateToMain() {
        screenState.setValue(Result.Success(LaunchAction(NavigateToMainAction)))
    }

    /**
     * The observer supplies the NavController and an optional Activity; finishing the Activity
     * after navigating removes the splash from the back stack.
     */
    private object NavigateToMainAction : Function2<NavController, Activity?, Unit> {
        override fun invoke(navController: NavController, activity: Activity?) {
            navController.navigate(R.id.action_splashFragment_to_mainActivity)
            activity?.finish()
        }
    }

    /**
     * invoke is delegated to the bound checkAppUpdate reference, so running this action reruns the
     * whole check.
     */
    private class RetryCheckUpdateAction(private val viewModel: SplashViewModel) :
        Function0<Unit> by viewModel::checkAppUpdate
}
