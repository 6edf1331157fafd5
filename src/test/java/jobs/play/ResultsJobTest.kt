package jobs.play

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.binding.PreviousResultsBinding
import app.binding.ResultsBinding
import app.binding.ScanTicketBinding
import app.binding.ScanTicketResultBinding
import com.ixvadex.lotojordan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ResultsJobTest : PlayJob() {

    @Test
    fun resultsShowTheLatestDrawAndAnyPreviousOne() {
        tab(R.id.resultsFragment)
        until(R.id.resultsFragment)
        val results = binding<ResultsBinding>()
        await { results.drawNumberText.text.isNotEmpty() && results.bannerPager.adapter != null }
        assertEquals("Draw #1253", results.drawNumberText.text.toString())
        assertEquals(standIn("results-banners").asJsonArray.size(), results.bannerPager.adapter!!.itemCount)
        assertEquals(6, results.ballsLayout.childCount - 1) // the Flow and the draw's balls

        click(results.viewPreviousResultsButton)
        until(R.id.previousResultsFragment)
        val previous = binding<PreviousResultsBinding>()
        await { previous.drawNumberText.text.isNotEmpty() }
        click(previous.drawPicker)
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(4, picker.listView.adapter.count)
        picker.listView.performItemClick(null, 2, 2)
        await { previous.drawNumberText.text.toString() == "Draw #1251" && previous.drawPrizesContent.childCount > 0 }
        val winners = previous.drawPrizesContent.texts().filter { it in setOf("4", "3") }
        assertEquals(listOf("4", "3"), winners)
    }

    private fun scan(code: String): ScanTicketResultBinding {
        // a tab reselected does nothing: back leads to the scan screen again
        if (nav.currentDestination?.id == R.id.scanTicketResultFragment) main.onBackPressedDispatcher.onBackPressed() else tab(R.id.scanTicketFragment)
        until(R.id.scanTicketFragment)
        click(binding<ScanTicketBinding>().scanButton)
        val scanner = shadowOf(main).nextStartedActivityForResult
        assertEquals("com.google.zxing.client.android.SCAN", scanner.intent.action)
        // the camera is a device: the scanner activity's result is what reaches the app
        shadowOf(main).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", code))
        until(R.id.scanTicketResultFragment)
        return binding()
    }

    @Test
    fun aScannedTicketShowsItsWinOrTheLoss() {
        val win = scan("125300000001")
        await { win.winLayout.ticketNumber.text.isNotEmpty() }
        assertFalse(win.loseLayout.root.isVisible)
        assertEquals("1253" to "125300000001", win.winLayout.drawNumber.text.toString() to win.winLayout.ticketNumber.text.toString())
        assertTrue(win.winLayout.amountText.text.isNotEmpty())

        val unknown = scan("999")
        // the stand-in knows no such ticket: its message shows in place of a result
        await { unknown.root.rootView.texts().any { it.contains("No ticket has the code 999") } }
    }

    private fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
