package app.pos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.Result
import app.model.BranchLocation
import app.model.IdValue
import app.pos.domain.GetLocationsUseCase
import app.pos.domain.GetRegionsUseCase
import app.viewmodel.exec.BaseViewModel

/** Points of sale: the regions, and the branches of the chosen region that match the filter. */
class PosViewModel(
    private val getLocationsUseCase: GetLocationsUseCase,
    private val getRegionsUseCase: GetRegionsUseCase
) : BaseViewModel() {

    private val regions = MutableLiveData<Result<List<IdValue>>>()
    private val branches = MutableLiveData<Result<List<BranchLocation>>>()

    private var region: IdValue? = null
    private var filter: String? = null

    fun getRegions(): LiveData<Result<List<IdValue>>> = regions

    fun getBranches(): LiveData<Result<List<BranchLocation>>> = branches

    /** Loads the regions and the branches. */
    fun load() {
        executeResource(getRegionsUseCase, Unit, regions, false) { load() }
        refresh()
    }

    fun setRegion(region: IdValue?) {
        this.region = region
    }

    fun filter(text: String) {
        filter = text
    }

    /** Loads the branches for the current region and filter; a newer refresh replaces a running one. */
    fun refresh() {
        cancelJob(getLocationsUseCase)
        jobs[getLocationsUseCase] = executeResource(
            getLocationsUseCase, GetLocationsUseCase.DetailsParams(region, filter), branches, false
        ) { refresh() }
    }
}
