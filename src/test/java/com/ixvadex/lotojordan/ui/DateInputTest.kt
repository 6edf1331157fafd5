package com.ixvadex.lotojordan.ui

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.date.setToNow
import com.ixvadex.lotojordan.ui.date.DateInput
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateInputTest {

    @Test
    fun aPickerCappedAtTodayMovesAFutureDateBackToToday() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dob = DateInput(activity).apply {
            setFragmentManagerProvider { activity.supportFragmentManager }
            setOnPickerShown { setToNow() }
            setDate(Calendar.getInstance().apply { add(Calendar.YEAR, 1) })
        }
        activity.setContentView(dob)

        dob.editText!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val today = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(Calendar.getInstance().time)
        assertEquals(today, dob.editText!!.text.toString())
    }
}
