package jobs.play

import app.binding.ChooseBouquetBinding
import app.binding.FragmentPlayNowBinding
import app.binding.HomeFragmentBinding
import app.binding.MyOrderBinding
import com.ixvadex.lotojordan.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BouquetJobTest : PlayJob() {

    /** Play now, logged in through the toolbar's account action, then its bouquets. */
    private fun bouquets(): ChooseBouquetBinding {
        click(binding<HomeFragmentBinding>().playNowButton)
        until(R.id.playNowFragment)
        menu(R.id.accountAction)
        logIn()
        until(R.id.playNowFragment)
        click(binding<FragmentPlayNowBinding>().playBouquetButton)
        until(R.id.chooseBouquetFragment)
        val screen = binding<ChooseBouquetBinding>()
        await { (screen.bouquetsList.adapter?.itemCount ?: 0) > 0 }
        return screen
    }

    private fun play(screen: ChooseBouquetBinding) {
        click(screen.playSelectedButton)
        assertEquals(main.getString(R.string.play_bouquet__success), dialogText())
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button))
        until(R.id.playNowFragment)
    }

    @Test
    fun aChosenBouquetAndACustomCountGoIntoTheCart() {
        val screen = bouquets()
        assertEquals(standIn("loto-bouquets").asJsonArray.size(), screen.bouquetsList.adapter!!.itemCount)
        click(screen.bouquetsList.findViewHolderForAdapterPosition(1)!!.itemView)
        play(screen)

        click(binding<FragmentPlayNowBinding>().playBouquetButton)
        until(R.id.chooseBouquetFragment)
        val custom = binding<ChooseBouquetBinding>()
        click(custom.bouquetCustomLayout)
        custom.bouquetCustomInput.setText("2")
        play(custom)

        menu(R.id.cartAction)
        until(R.id.myOrderFragment)
        val cart = binding<MyOrderBinding>()
        await { cart.orderRecyclerView.adapter?.itemCount == 2 }
        // 5 grids and 2 grids at 1.00 JOD each
        assertEquals("7.00 JOD", cart.totalText.text.toString())
    }

    @Test
    fun aCountOfZeroIsInvalid() {
        val screen = bouquets()
        click(screen.bouquetCustomLayout)
        screen.bouquetCustomInput.setText("0")
        click(screen.playSelectedButton)
        assertEquals(main.getString(R.string.number_of_bouquets_is_invalid), dialogText())
    }
}
