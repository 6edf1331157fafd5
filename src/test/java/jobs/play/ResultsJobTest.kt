/*
 * Drives the results, previous-results and ticket-scan screens through the app's own UI under
 * Robolectric, against the local API server. Each step acts the way a user would (tab, click),
 * then blocks in until or waitFor, which pump the main looper until the screen or data has
 * arrived, before reading the view bindings. The retry test stops the server and starts it again
 * on the same port, because the app keeps the URL it was built with. scan answers the barcode
 * scanner activity the app starts with a result intent, so no camera is involved.
 */
package jobs.play

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.view.children
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import java.net.URI
import standin.ApiServer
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
import jobs.start.click
import jobs.start.until
import jobs.start.tab
import jobs.start.texts
import jobs.start.waitFor

@RunWith(RobolectricTestRunner::class)
class ResultsJobTest : PlayJob() {

    @Test
    fun resultsShowTheLatestDrawAndAnyPreviousOne() {
        // tab sets the bottom navigation's selection; until then waits until the destination is
        // current and its view exists.
        app.tab(R.id.resultsFragment)
        app.until(R.id.resultsFragment)
        val results = app.binding<ResultsBinding>()
        // The draw text and the banner adapter arrive from separate requests, so the wait needs
        // both; asserting earlier would read empty views.
        waitFor { results.drawNumberText.text.isNotEmpty() && results.bannerPager.adapter != null }
        assertEquals("Draw #1253", results.drawNumberText.text.toString())
        // The expected banner count comes from the server's own results-banners answer, so the
        // test follows the server's data rather than a fixed number.
        assertEquals(standIn("results-banners").asJsonArray.size(), results.bannerPager.adapter!!.itemCount)
        // Worked example: 7 children, minus the one Flow helper, gives 6 balls.
        assertEquals(6, results.ballsLayout.childCount - 1) // the Flow and the draw's balls

        app.click(results.viewPreviousResultsButton)
        app.until(R.id.previousResultsFragment)
        val previous = app.binding<PreviousResultsBinding>()
        waitFor { previous.drawNumberText.text.isNotEmpty() }
        app.click(previous.drawPicker)
        // getLatestDialog returns the last dialog Robolectric saw, so this relies on the
        // drawPicker click having just opened it.
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(4, picker.listView.adapter.count)
        // The position and the id are both 2, which is the third entry; the wait that follows
        // expects this pick to load draw 1251.
        picker.listView.performItemClick(null, 2, 2)
        waitFor { previous.drawNumberText.text.toString() == "Draw #1251" && previous.drawPrizesContent.childCount > 0 }
        // only the tiers with winners are listed
        val winners = previous.drawPrizesContent.children.mapNotNull { it.findViewById<TextView>(R.id.winningNumbersText)?.text?.toString() }
        assertEquals(listOf("4", "3"), winners.toList())
    }

    @Test
    fun withoutTheServerResultsOfferRetryWhichLoadsThemOnceItAnswers() {
        // The port is read before the server stops so that the restart below binds the same port
        // the app already points at.
        val port = URI(server.baseUrl()).port
        server.stop()
        app.tab(R.id.resultsFragment)
        // This is a local function so that every call walks the current view tree again; retry
        // buttons appear and disappear as loading fails and succeeds, and there may be more than
        // one.
        fun retries() = app.screen.view!!.all().filter { it.id == R.id.loading_view_button && it.isShown }.toList()
        waitFor { retries().isNotEmpty() }
        // Every shown retry button must carry the retry string, not some other loading-view label.
        assertTrue(retries().all { (it as TextView).text == app.activity.getString(R.string.retry) })

        server = ApiServer.start(port)
        // Each shown retry button is tapped, so every failed section asks again now that the
        // server answers.
        retries().forEach { app.click(it) }
        val results = app.binding<ResultsBinding>()
        // isShown is checked as well as the text, so the test fails if the result is set behind a
        // loading view that still covers it.
        waitFor { results.drawNumberText.text.toString() == "Draw #1253" && results.drawNumberText.isShown }
    }

    /**
     * This is a lazy pre-order walk: the view first, then each child's subtree in order; a view
     * that is not a ViewGroup yields only itself.
     */
    private fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() } ?: emptySequence())

    /**
     * Returns the binding of the result screen for code, reached through the same scan button and
     * scanner intent a user would trigger.
     */
    private fun scan(code: String): ScanTicketResultBinding {
        // a tab reselected does nothing: back leads to the scan screen again
        if (app.nav.currentDestination?.id == R.id.scanTicketResultFragment) app.activity.onBackPressedDispatcher.onBackPressed() else app.tab(R.id.scanTicketFragment)
        app.until(R.id.scanTicketFragment)
        app.click(app.binding<ScanTicketBinding>().scanButton)
        // nextStartedActivityForResult consumes the recorded start, so each scan must be preceded
        // by exactly one scan-button tap.
        val scanner = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals("com.google.zxing.client.android.SCAN", scanner.intent.action)
        // the camera is a device: the scanner activity's result is what reaches the app
        shadowOf(app.activity).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", code))
        app.until(R.id.scanTicketResultFragment)
        return app.binding()
    }

    @Test
    fun aScannedTicketShowsItsWinOrTheLoss() {
        val win = scan("125300000001")
        waitFor { win.winLayout.ticketNumber.text.isNotEmpty() }
        assertFalse(win.loseLayout.root.isVisible)
        // Comparing both texts as one pair means a failure shows the draw number and the ticket
        // number together.
        assertEquals("1253" to "125300000001", win.winLayout.drawNumber.text.toString() to win.winLayout.ticketNumber.text.toString())
        assertTrue(win.winLayout.amountText.text.isNotEmpty())

        val unknown = scan("999")
        // the stand-in knows no such ticket: its message shows in place of a result
        waitFor { texts(unknown.root.rootView).any { it.contains("No ticket has the code 999") } }

        val loss = scan("125300000002")
        // The wait needs the lose layout visible and its ticket number filled, since the layout
        // can become visible before the data is bound.
        waitFor { loss.loseLayout.root.isVisible && loss.loseLayout.ticketNumber.text.isNotEmpty() }
        assertFalse(loss.winLayout.root.isVisible)
        assertEquals("125300000002", loss.loseLayout.ticketNumber.text.toString())
        // the losing ticket leads to its draw's results
        app.click(loss.viewResultsButton)
        app.until(R.id.previousResultsFragment)
        // The binding is fetched inside the wait, so it belongs to the previous-results screen
        // once that screen is current.
        waitFor { app.binding<PreviousResultsBinding>().drawNumberText.text.toString() == "Draw #1253" }
    }
}
