package com.ixvadex.lotojordan.features.results

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import app.results.domain.ResultDetailsUseCase
import app.results.domain.ResultsUseCase
import app.results.domain.ScanResultUseCase
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.ScreenHost
import com.ixvadex.lotojordan.features.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import results.PreviousResultsViewModel
import results.ScanViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class ResultsScreenTest {
    private val stack = ScreenHost.Stack().apply {
        viewModels = mapOf(
            ScanViewModel::class.java to { ScanViewModel(ScanResultUseCase(api)) },
            PreviousResultsViewModel::class.java to { PreviousResultsViewModel(ResultsUseCase(api), ResultDetailsUseCase(api, ballImages)) })
    }

    @After
    fun stop() = stack.stop()

    @Test
    fun aTicketReadByTheScannerShowsItsWin() {
        val (host, nav) = stack.open(R.id.scanTicketFragment)
        (host.screen as ScanTicketFragment).requireBinding().scanButton.performClick()
        idle()
        val scan = shadowOf(host).nextStartedActivityForResult
        assertEquals("com.google.zxing.client.android.SCAN", scan.intent.action)
        shadowOf(host).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "125300000001"))
        idle { nav.currentDestination?.id == R.id.scanTicketResultFragment }

        val result = (host.screen as ScanTicketResultFragment).requireBinding()
        idle { result.winLayout.ticketNumber.text.isNotEmpty() || result.loseLayout.ticketNumber.text.isNotEmpty() }
        assertFalse(result.loseLayout.root.isVisible)
        assertEquals("1253", result.winLayout.drawNumber.text.toString())
        assertEquals("125300000001", result.winLayout.ticketNumber.text.toString())
    }

    @Test
    fun aLosingTicketShowsNoWinAndLeadsToItsDrawResults() {
        val (host, nav) = stack.open(R.id.scanTicketResultFragment, bundleOf("code" to "125300000002"))
        val result = (host.screen as ScanTicketResultFragment).requireBinding()
        idle { result.loseLayout.root.isVisible && result.loseLayout.ticketNumber.text.isNotEmpty() }
        assertFalse(result.winLayout.root.isVisible)
        assertEquals("125300000002", result.loseLayout.ticketNumber.text.toString())

        result.viewResultsButton.performClick()
        idle { nav.currentDestination?.id == R.id.previousResultsFragment }
        assertEquals("1253", nav.currentBackStackEntry?.arguments?.getString("drawNumber"))
    }

    @Test
    fun aDrawsPrizeTableListsOnlyTiersWithWinners() {
        val (host, _) = stack.open(R.id.previousResultsFragment, bundleOf("drawNumber" to "1251"))
        val binding = (host.screen as PreviousResultsFragment).requireBinding()
        idle { binding.drawPrizesContent.childCount > 0 }

        assertEquals("Draw #1251", binding.drawNumberText.text.toString())
        val tiers = binding.drawPrizesContent.children.mapNotNull { it.findViewById<TextView>(R.id.winningNumbersText) }
        assertEquals(listOf("4", "3"), tiers.map { it.text.toString() }.toList())
    }
}
