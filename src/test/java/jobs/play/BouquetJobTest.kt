package jobs.play

import app.binding.ChooseBouquetBinding
import app.binding.FragmentPlayNowBinding
import app.binding.MyOrderBinding
import com.ixvadex.lotojordan.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import jobs.start.click
import jobs.start.until
import jobs.start.menu
import jobs.start.logInFromPlayNow
import jobs.start.nextDialogText
import jobs.start.waitFor

@RunWith(RobolectricTestRunner::class)
class BouquetJobTest : PlayJob() {

    /** Play now, logged in through the toolbar's account action, then its bouquets. */
    private fun bouquets(): ChooseBouquetBinding {
        app.logInFromPlayNow()
        app.click(app.binding<FragmentPlayNowBinding>().playBouquetButton)
        app.until(R.id.chooseBouquetFragment)
        val screen = app.binding<ChooseBouquetBinding>()
        // The list fills after an asynchronous load; a missing adapter counts as empty.
        waitFor { (screen.bouquetsList.adapter?.itemCount ?: 0) > 0 }
        return screen
    }

    private fun play(screen: ChooseBouquetBinding) {
        app.click(screen.playSelectedButton)
        assertEquals(app.activity.getString(R.string.play_bouquet__success), nextDialogText())
        app.click(ShadowDialog.getLatestDialog().findViewById(R.id.button))
        app.until(R.id.playNowFragment)
    }

    @Test
    fun aChosenBouquetAndACustomCountGoIntoTheCart() {
        val screen = bouquets()
        assertEquals(standIn("loto-bouquets").asJsonArray.size(), screen.bouquetsList.adapter!!.itemCount)
        app.click(screen.bouquetsList.findViewHolderForAdapterPosition(1)!!.itemView)
        play(screen)

        app.click(app.binding<FragmentPlayNowBinding>().playBouquetButton)
        app.until(R.id.chooseBouquetFragment)
        val custom = app.binding<ChooseBouquetBinding>()
        // The custom row is picked first, then given the count it uses.
        app.click(custom.bouquetCustomLayout)
        custom.bouquetCustomInput.setText("2")
        play(custom)

        app.menu(R.id.cartAction)
        app.until(R.id.myOrderFragment)
        val cart = app.binding<MyOrderBinding>()
        waitFor { cart.orderRecyclerView.adapter?.itemCount == 2 }
        // 5 grids and 2 grids at 1.00 JOD each
        assertEquals("7.00 JOD", cart.totalText.text.toString())
    }

    @Test
    fun aCountOfZeroIsInvalid() {
        val screen = bouquets()
        app.click(screen.bouquetCustomLayout)
        screen.bouquetCustomInput.setText("0")
        app.click(screen.playSelectedButton)
        // Zero is refused with a dialog as soon as play is tapped.
        assertEquals(app.activity.getString(R.string.number_of_bouquets_is_invalid), nextDialogText())
    }
}
