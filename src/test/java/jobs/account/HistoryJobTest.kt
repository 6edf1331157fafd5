package jobs.account

import android.content.Intent
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import app.account.PdfViewModel
import app.binding.ItemAccountHistoryBinding
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.account.AccountHistoryFragment
import com.ixvadex.lotojordan.features.account.PdfFragment
import com.ixvadex.lotojordan.features.idle
import androidx.fragment.app.viewModels
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class HistoryJobTest {
    private val jobs = AccountJobs()

    @After
    fun stop() = jobs.stop()

    @Test
    fun rowsPageInAndARowOpensAndSavesItsOrderPdf() = runBlocking<Unit> {
        jobs.stack.logIn()
        val api = jobs.api
        repeat(11) {
            api.sendOrangeOtp("5", "790000002")
            api.verifyOrangeOtp("5", "790000002", jobs.stack.server.lastCode("790000002"))
        }
        api.addGrid(1, (1..6).withIndex().associate { (i, n) -> "grid[$i]" to n })
        api.placeOrder(null)

        val (host, nav) = jobs.openFromAccount(R.id.accountHistoryFragment) { it.accountHistoryButton }
        val rows = (host.screen as AccountHistoryFragment).requireBinding().historyRV
        idle { (rows.adapter?.itemCount ?: 0) >= 10 }
        rows.scrollToPosition(9)
        idle { rows.adapter?.itemCount == 12 }

        rows.scrollToPosition(0)
        idle { rows.findViewHolderForAdapterPosition(0) != null }
        val order = ItemAccountHistoryBinding.bind(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        val orderNumber = order.orderNumberText.text.toString()
        order.root.performClick()
        idle { nav.currentDestination?.id == R.id.pdfFragment && host.screen.view != null }
        val pdf = host.screen as PdfFragment
        val viewModel by pdf.viewModels<PdfViewModel>()
        idle { viewModel.currentPdfUrl.isNotEmpty() }

        host.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.downloadpdf))
        var opened: Intent? = null
        idle { opened = shadowOf(host).nextStartedActivity; opened != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("application/pdf", opened!!.type)
        val file = File(jobs.app.getExternalFilesDir(null), "pdf/Order-$orderNumber.pdf")
        assertTrue(file.readText().startsWith("%PDF"))
    }
}
