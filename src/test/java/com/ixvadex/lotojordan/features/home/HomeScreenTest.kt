package com.ixvadex.lotojordan.features.home

import app.data.MainDataRepository
import app.draw.domain.GetPlayNowBannerUseCase
import app.draw.domain.ReplayLastOrderUseCase
import app.order2.OrderViewModel
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.ScreenHost
import com.ixvadex.lotojordan.features.idle
import features.home.domain.GetHomeDataUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class HomeScreenTest {
    private val stack = ScreenHost.Stack()

    @After
    fun stop() = stack.stop()

    @Test
    fun homeCountsDownToTheNextDrawAndOpensPlayNow() {
        val api = stack.api
        stack.viewModels = mapOf(
            HomeViewModel::class.java to { HomeViewModel(GetHomeDataUseCase(api, MainDataRepository(api), GetPlayNowBannerUseCase(api))) },
            OrderViewModel::class.java to { OrderViewModel(ReplayLastOrderUseCase(api), GetPlayNowBannerUseCase(api)) })
        val (host, nav) = stack.open(R.id.homeFragment)
        val binding = (host.screen as HomeFragment).requireBinding()
        idle { binding.daysText.text.isNotEmpty() }

        val next = runBlocking { api.getNextDraw() }
        assertEquals("Draw #${next.drawNumber}", binding.drawNumberText.text.toString())
        val days = TimeUnit.SECONDS.toDays(next.date!! - System.currentTimeMillis() / 1000)
        assertEquals("%02d".format(days), binding.daysText.text.toString())

        binding.playNowButton.performClick()
        idle()
        assertEquals(R.id.playNowFragment, nav.currentDestination?.id)
    }
}
