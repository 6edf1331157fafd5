/*
 * Exposes the draw list, the chosen draw and that draw's details as LiveData for observers.
 * loadAllDraws fetches the list once, reuses a successful result on later calls, and picks the
 * first draw when none is chosen yet. selectDraw stores a draw and then fetches its details. Both
 * load paths hand a block that calls the same load again.
 */
package results

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.AppModule
import app.di.Result
import app.model.DrawResult
import app.model.DrawHeader
import app.results.domain.ResultDetailsUseCase
import app.results.domain.ResultsUseCase
import app.viewmodel.exec.BaseViewModel

class PreviousResultsViewModel(
    private val getResults: ResultsUseCase,
    private val getResultDetails: ResultDetailsUseCase
) : BaseViewModel() {

    private val _allDraws = MutableLiveData<Result<List<DrawHeader>>>()
    private val _selectedDraw = MutableLiveData<DrawHeader>()
    private val _resultDetail = MutableLiveData<Result<DrawResult>>()

    val allDraws: LiveData<Result<List<DrawHeader>>>
        get() = _allDraws
    val resultDetail: LiveData<Result<DrawResult>>
        get() = _resultDetail
    val selectedDraw: LiveData<DrawHeader>
        get() = _selectedDraw

    private fun loadSelectedDetail() {
        // With no selection there is nothing to fetch, so nothing is posted.
        val draw = _selectedDraw.value ?: return
        // The trailing block reruns this method, so it reads whatever draw is selected at that
        // time.
        executeResource(_resultDetail, getResultDetails, draw, false) {
            loadSelectedDetail()
        }
    }

    fun loadAllDraws() {
        // A cached success skips the fetch.
        if (_allDraws.value is Result.Success) {
            // Re-emit the cached list to the observers
            _allDraws.value = _allDraws.value
            val draws = (_allDraws.value as Result.Success<List<DrawHeader>>).value
            // Auto-selecting only when nothing is chosen keeps an earlier user choice; an empty
            // list selects nothing.
            if (_selectedDraw.value == null) {
                draws.firstOrNull()?.let { first ->
                    selectDraw(first)
                }
            }
            return
        }
        // Idle is posted first so observers can show progress.
        execute(
            { _allDraws.postValue(Result.Idle(null)) },
            { loaded ->
                _allDraws.value = Result.Success(loaded)
                if (_selectedDraw.value == null) {
                    loaded.firstOrNull()?.let { first ->
                        selectDraw(first)
                    }
                }
            },
            getResults,
            Unit
        ) {
            // The failure's block reruns loadAllDraws; with no cached success, it fetches again.
            val exception = AppModule.repository.toAppException(it)
            _allDraws.postValue(Result.Failure(exception.message) {
                loadAllDraws()
            })
        }
    }

    fun selectDraw(draw: DrawHeader) {
        // The selection must be set first because loadSelectedDetail reads it back.
        _selectedDraw.value = draw
        loadSelectedDetail()
    }
}
