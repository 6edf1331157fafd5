package com.ixvadex.lotojordan.features.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import features.home.domain.GetHomeDataUseCase
import app.di.Result
import app.viewmodel.exec.BaseViewModel

/**
 * View model to handle Home fragment.
 *
 * @property getHomeData using case to load home data.
 */
class HomeViewModel  (
    private val getHomeData: GetHomeDataUseCase
) : BaseViewModel() {

    private val _homeLiveData = MutableLiveData<Result<HomeData>>()

    val homeLiveData: LiveData<Result<HomeData>>
        get() = _homeLiveData

    /**
     * Get first home data.
     */
    fun loadHome() {
        // Re-posting an existing success value re-delivers it to observers without a new request;
        // only a missing or failed result triggers a load.
        if(_homeLiveData.value is Result.Success)
            _homeLiveData.setValue(_homeLiveData.value)
        else {
            // unauthorized errors are reported as ordinary failures here
            executeResource(getHomeData, Unit, _homeLiveData, false) {
                // The retry action calls loadHome again, so a later retry reloads only while no
                // success is stored.
                loadHome()
            }
        }
    }
}
