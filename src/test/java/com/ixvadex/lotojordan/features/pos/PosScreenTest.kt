package com.ixvadex.lotojordan.features.pos

import app.data.LocalRegionsPosRepository
import app.di.Result
import app.pos.PosViewModel
import app.pos.domain.GetLocationsUseCase
import app.pos.domain.GetRegionsUseCase
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.ScreenHost
import com.ixvadex.lotojordan.features.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The search and region filter the points-of-sale map applies (its map, and with it these controls, needs map services). */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class PosScreenTest {
    private val stack = ScreenHost.Stack()
    private val repo = LocalRegionsPosRepository(stack.api)
    private fun viewModel() = PosViewModel(GetLocationsUseCase(repo), GetRegionsUseCase(repo))

    @After
    fun stop() = stack.stop()

    @Test
    fun searchTextAndRegionNarrowTheBranches() {
        val viewModel = viewModel()
        fun branches(): List<String> {
            viewModel.refresh()
            idle { viewModel.getBranches().value is Result.Success }
            return (viewModel.getBranches().value as Result.Success).value.map { it.name }
        }
        viewModel.load()
        idle { viewModel.getRegions().value is Result.Success }
        val irbid = (viewModel.getRegions().value as Result.Success).value.first { it.value == "Irbid" }

        viewModel.filter("amman")
        assertEquals(listOf("Abdali Kiosk", "Sweifieh Market"), branches())
        viewModel.setRegion(irbid)
        viewModel.filter("")
        assertEquals(listOf("University Street Shop"), branches())
    }
}
