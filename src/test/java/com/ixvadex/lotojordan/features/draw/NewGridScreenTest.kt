package com.ixvadex.lotojordan.features.draw

import android.widget.ImageView
import app.binding.NewGridBinding
import app.draw.domain.AddGridToFavoritesUseCase
import app.draw.domain.AddGridToOrderUseCase
import app.draw.domain.GetPlayPricesUseCase
import app.order2.GridViewModel
import app.order2.ImageSelectionAdapter
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.ScreenHost
import com.ixvadex.lotojordan.features.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class NewGridScreenTest {
    private val stack = ScreenHost.Stack()

    @After
    fun stop() = stack.stop()

    private fun openNewGrid(): Pair<NewGridBinding, ImageSelectionAdapter> {
        val api = stack.api
        stack.viewModels = mapOf(GridViewModel::class.java to {
            GridViewModel(GetPlayPricesUseCase(api), stack.ballImages, AddGridToFavoritesUseCase(api), AddGridToOrderUseCase(api))
        })
        val binding = (stack.open(R.id.newGridFragment).first.screen as NewGridFragment).requireBinding()
        idle { binding.gridRV.adapter != null && binding.selectedTypeText.text.isNotEmpty() }
        return binding to binding.gridRV.adapter as ImageSelectionAdapter
    }

    @Test
    fun theGridTakesNoMorePicksThanTheGameHasNumbers() {
        val (binding, adapter) = openNewGrid()
        assertEquals("6 numbers", binding.selectedTypeText.text.toString())
        for (key in 1..8) {
            binding.gridRV.findViewHolderForAdapterPosition(key - 1)!!.itemView
                .findViewById<ImageView>(R.id.ballImageView).performClick()
            idle()
        }
        assertEquals((1..6).toList(), adapter.getSelectedKeys())
        // the Flow and one ball per pick
        assertEquals(7, binding.ballsLayout.childCount)
    }
}
