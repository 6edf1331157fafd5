package jobs.play

import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import app.binding.FragmentPlayNowBinding
import app.binding.HomeFragmentBinding
import app.binding.MyOrderBinding
import app.binding.NewGridBinding
import app.order2.ImageSelectionAdapter
import com.ixvadex.lotojordan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import jobs.start.click
import jobs.start.until
import jobs.start.logIn
import jobs.start.pass
import jobs.start.nextDialogText
import jobs.start.waitFor

@RunWith(RobolectricTestRunner::class)
class NewGridJobTest : PlayJob() {

    private fun newGrid(): NewGridBinding {
        app.click(app.binding<HomeFragmentBinding>().playNowButton)
        app.until(R.id.playNowFragment)
        app.click(app.binding<FragmentPlayNowBinding>().startPlayLayout)
        app.until(R.id.newGridFragment)
        val grid = app.binding<NewGridBinding>()
        waitFor { grid.gridRV.adapter != null && grid.selectedTypeText.text.isNotEmpty() }
        return grid
    }

    private fun NewGridBinding.tap(vararg keys: Int) = keys.forEach {
        // Ball n sits at adapter position n - 1, so tap(1) clicks the first ball.
        app.click(gridRV.findViewHolderForAdapterPosition(it - 1)!!.itemView.findViewById<ImageView>(R.id.ballImageView))
    }

    private val NewGridBinding.picks get() = (gridRV.adapter as ImageSelectionAdapter).getSelectedKeys()

    @Test
    fun aGridPickedOnTheScreenIsSavedAsFavouriteAndGoesIntoTheCart() {
        val sensors = app.activity.getSystemService(SensorManager::class.java)
        // The shadow SensorManager offers only sensors added to it, so the accelerometer is added
        // before the screen opens.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val grid = newGrid()

        // the picker offers the stand-in's games; the 7-number one sets the count
        app.click(grid.playTypePicker)
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("6 numbers 1.00 JOD", "7 numbers 7.00 JOD", "8 numbers 28.00 JOD"),
            (0 until picker.listView.adapter.count).map { picker.listView.adapter.getItem(it).toString().replace(Regex("[\u2066-\u2069\u200e\u200f\u202a-\u202e]"), "") })
        // Position 1 picks the 7-number game; the click needs no row view.
        picker.listView.performItemClick(null, 1, 1)
        pass()
        assertEquals("7 numbers", grid.selectedTypeText.text.toString())

        app.click(grid.quickPickButton)
        assertEquals(7, grid.picks.toSet().size)
        app.click(grid.clearGridButton)
        assertEquals(emptyList<Int>(), grid.picks)
        val accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // A reading of 30 on the z axis, well above the pull of gravity, counts as a shake and
        // fills the grid as quick pick does.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 30f))
            .setTimestamp(5_000_000_000).build())
        assertEquals(7, grid.picks.toSet().size)
        app.click(grid.clearGridButton)

        // logged out, adding asks for the login first
        grid.tap(1, 2, 3, 4, 5, 6, 7, 8)
        // With seven numbers to pick, the eighth tap is ignored.
        assertEquals((1..7).toList(), grid.picks)
        assertEquals(9, grid.ballsLayout.childCount) // the Flow, a ball per pick and the separator before the 7th
        app.click(grid.addToFavoriteButton)
        app.logIn()
        // After login the screen is shown anew, so its binding and list are read again.
        val again = app.binding<NewGridBinding>()
        waitFor { again.gridRV.adapter != null }
        again.tap(3, 5, 8, 13, 21, 30, 31)
        app.click(again.addToFavoriteButton)
        assertTrue(nextDialogText().isNotEmpty())
        assertTrue(standIn("favorite/get").asJsonArray.map { f -> f.asJsonObject["grid"].asJsonArray.map { it.asInt } }
            .contains(listOf(3, 5, 8, 13, 21, 30, 31)))

        again.tap(2, 4, 6, 8, 10, 12, 14)
        app.click(again.nextButton)
        app.until(R.id.myOrderFragment)
        val cart = app.binding<MyOrderBinding>()
        waitFor { cart.orderRecyclerView.adapter?.itemCount == 1 }
        // One 7-number grid at 7.00 JOD.
        assertEquals("7.00 JOD", cart.totalText.text.toString())
    }

    @Test
    fun anIncompleteGridAsksForTheBalls() {
        val grid = newGrid()
        grid.tap(1, 2)
        // A guest tapping add is sent to login before the grid is checked.
        app.click(grid.addButton)
        // the login comes first
        app.logIn()
        val again = app.binding<NewGridBinding>()
        waitFor { again.gridRV.adapter != null }
        again.tap(1, 2)
        app.click(again.addButton)
        // Two balls are too few, so adding is refused with a dialog.
        assertEquals(app.activity.getString(R.string.please_select_the_balls), nextDialogText())
    }
}
