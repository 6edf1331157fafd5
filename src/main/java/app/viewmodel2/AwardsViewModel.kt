package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.models.PrizeInfo
import app.di.Result
import app.viewmodel.exec.BaseViewModel
import app.awards.GetAwardsUseCase

class AwardsViewModel(private val getAwards: GetAwardsUseCase) : BaseViewModel() {

    private val _awardsState = MutableLiveData<Result<PrizeInfo>>()

    val awardsState: LiveData<Result<PrizeInfo>>
        get() = _awardsState

    fun loadAwards() {
        // false: a 401 is posted as an error state instead of going to the unauthorized handler.
        executeResource(getAwards, Unit, _awardsState, false) { loadAwards() }
    }
}
