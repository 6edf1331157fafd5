/*
 * Drives the account history screen end to end: it builds a history on the server for a new
 * player, lets the list page in more rows as it is scrolled, then opens the order's row on the PDF
 * screen and downloads it. The download is checked twice: by the view intent the app starts, and
 * by the file written under the app's external files folder.
 */
package jobs.account

import android.content.Intent
import app.account.PdfViewModel
import app.binding.FragmentAccountHistoryBinding
import app.binding.ItemAccountHistoryBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixvadex.lotojordan.R
import jobs.start.JobTest
import jobs.start.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import jobs.start.click
import jobs.start.until
import jobs.start.menu
import jobs.start.standIn
import jobs.start.registerPlayer

@RunWith(RobolectricTestRunner::class)
class HistoryJobTest : JobTest() {
    @Test
    fun rowsPageInAndARowOpensAndSavesItsOrderPdf() {
        val email = registerPlayer("maha@mail.test", "790002004")
        // Eleven fundings plus the order placed below make the twelve history rows the list must
        // reach after paging.
        repeat(11) { fund(email, "5") }
        // Posts six numbers for game 1, as grid[0]=1 up to grid[5]=6.
        standIn("grid/add", "loto_game_id=1&" + (1..6).joinToString("&") { "grid[${it - 1}]=$it" }, email)
        standIn("order", "", email)

        val account = Account(email, "Secret@123")
        val rows = account.open<FragmentAccountHistoryBinding>(R.id.accountHistoryFragment) { it.accountHistoryButton }.historyRV
        waitFor { (rows.adapter?.itemCount ?: 0) >= 10 }
        // Scrolling to the last row of the first page makes the list ask for the remaining rows.
        rows.scrollToPosition(9)
        waitFor { rows.adapter?.itemCount == 12 }

        rows.scrollToPosition(0)
        waitFor { rows.findViewHolderForAdapterPosition(0) != null }
        val order = ItemAccountHistoryBinding.bind(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        val orderNumber = order.orderNumberText.text.toString()
        account.click(order.root)
        account.until(R.id.pdfFragment)
        // viewModels on the shown fragment yields the PdfViewModel that fragment holds, so its URL
        // becomes non-empty once the PDF is ready.
        val viewModel by (account.screen as Fragment).viewModels<PdfViewModel>()
        waitFor { viewModel.currentPdfUrl.isNotEmpty() }

        account.menu(R.id.downloadpdf)
        var opened: Intent? = null
        waitFor { opened = shadowOf(account.activity).nextStartedActivity; opened?.action == Intent.ACTION_VIEW }
        assertEquals("application/pdf", opened!!.type)
        // The saved file is named after the order number read from the row, and its content must
        // begin with the PDF header.
        assertTrue(File(account.activity.getExternalFilesDir(null), "pdf/Order-$orderNumber.pdf").readText().startsWith("%PDF"))
    }
}
