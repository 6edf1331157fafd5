package app.pos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.Result
import app.model.BranchLocation
import app.model.IdValue
import app.pos.domain.GetLocationsUseCase
import app.pos.domain.GetRegionsUseCase
import app.viewmodel.exec.BaseViewModel

/**
 * Points of sale: the regions for the picker, and the branches of the chosen region (null: all)
 * whose name or place contains the search text.
 */
class PosViewModel(
    private val getLocations: GetLocationsUseCase,
    private val getRegionsUseCase: GetRegionsUseCase
) : BaseViewModel() {

    private val regions = MutableLiveData<Result<List<IdValue>>>()
    private val branches = MutableLiveData<Result<List<BranchLocation>>>()

    private var region: IdValue? = null
    private var query: String? = null

    fun getRegions(): LiveData<Result<List<IdValue>>> = regions

    fun getBranches(): LiveData<Result<List<BranchLocation>>> = branches

    fun load() {
        executeResource(getRegionsUseCase, Unit, regions, false) { load() }
    }

    fun setRegion(region: IdValue?) {
        this.region = region
    }

    fun filter(query: String) {
        this.query = query
    }

    /** Loads the branches for the current region and search text; a request still running is dropped. */
    fun refresh() {
        cancelJob(BRANCHES)
        jobs[BRANCHES] = executeResource(
            getLocations, GetLocationsUseCase.DetailsParams(region, query), branches, false
        ) { refresh() }
    }

    private companion object {
        const val BRANCHES = "branches"
    }
}
