package jobs.more

import android.os.Looper
import android.view.View
import java.time.Duration
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import app.binding.GetSupportBinding
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.ScreenHost
import com.ixvadex.lotojordan.features.idle
import com.ixvadex.lotojordan.features.launch.RootActivity
import com.ixvadex.lotojordan.features.more.GetSupportFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Settings, delete account and support: the more area's forms, reached by the app's own menus and buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class MoreFormsJobsTest {
    private val stack = ScreenHost.Stack().withMoreScreens()

    @After
    fun stop() = stack.stop()

    /** Taps [id] past the buttons' 200 ms throttle and lets the form's checks (300 ms after their text) run. */
    private fun JobHost.click(id: Int) {
        Thread.sleep(250)
        screen.requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idle()
    }
    private fun JobHost.input(id: Int) = screen.requireView().findViewById<TextInputLayout>(id)
    private fun JobHost.type(id: Int, text: String) {
        input(id).editText!!.setText(text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
    private fun dialogText() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.let { it.findViewById<TextView>(R.id.messageText) ?: it.findViewById(android.R.id.message) }?.text?.toString()

    @Test
    fun settingsFromMoreKeepTheToggleShowTheVersionAndRestartInTheChosenLanguage() {
        val (host, nav) = openJob(R.id.moreFragment)
        shadowOf(host).clickMenuItem(R.id.settingsAction)
        idle()
        assertEquals(R.id.settingsFragment, nav.currentDestination?.id)
        val view = host.screen.requireView()
        assertEquals(host.getString(R.string.app_version_name), view.findViewById<TextView>(R.id.appVersionSummaryText).text.toString())
        val toggle = view.findViewById<SwitchCompat>(R.id.notificationsSwitch)
        val wasOn = toggle.isChecked
        host.click(R.id.notificationsLayout)
        assertEquals(!wasOn, toggle.isChecked)

        host.click(R.id.languageLayout)
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        idle()
        assertEquals("ar", stack.session.language)
        val restart = shadowOf(host).nextStartedActivity
        assertEquals(RootActivity::class.java.name, restart.component?.className)

        host.click(R.id.myAccountLayout)
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
    }

    @Test
    fun deletingTheAccountFromTheProfileNeedsTheRightPassword() {
        stack.logIn()
        val (host, nav) = openJob(R.id.myAccountFragment)
        host.click(R.id.myProfileButton)
        host.click(R.id.deleteMyAccountButton)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        idle()
        assertEquals(R.id.deleteMyAccountConfirmationFragment, nav.currentDestination?.id)

        host.click(R.id.submitButton)
        assertEquals(host.getString(R.string.mandatory_field), host.input(R.id.passInput).error)
        host.type(R.id.passInput, "Wrong@1234")
        host.click(R.id.submitButton)
        idle { dialogText() == "The password is wrong" }
        ShadowDialog.getLatestDialog().dismiss()

        host.type(R.id.passInput, "Demo@1234")
        host.click(R.id.submitButton)
        idle { dialogText() == host.getString(R.string.delete_my_account__success) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button).performClick()
        idle { !stack.session.isLoggedIn }
        assertFalse(runCatching { stack.logIn() }.isSuccess)
    }

    @Test
    fun supportShowsTheErrorsOfEmptyAndInvalidFields() {
        val (host, _) = openJob(R.id.moreFragment)
        host.click(R.id.getSupportLayout)
        val form = (host.screen as GetSupportFragment).requireBinding()
        idle { form.regionInput.adapter?.count == 3 }
        form.emailInput.editText!!.setText("sami")
        form.regionInput.setSelection(0)
        form.phoneNumberInput.editText!!.setText("12")
        host.click(R.id.sendButton)
        idle()
        assertEquals(host.getString(R.string.mandatory_field), form.fullNameInput.error)
        assertTrue(form.emailInput.error?.isNotEmpty() == true)
        assertEquals(host.getString(R.string.invalid_phone_number), form.phoneNumberInput.error)
        assertEquals(null, dialogText())
    }
}
