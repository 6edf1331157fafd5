/*
 * Robolectric tests of settings, the account inbox and deleting the account, driven through the
 * Main helper's taps and navigation waits against the server the JobTest base provides.
 * openSettings reaches settings through the More tab. restart() picks out a RootActivity launch,
 * which is how a language change or a logout starts the app again. Tests set up server state with
 * direct requests before driving the screens, and check the server's side afterwards.
 * OfflineLogoutJobTest runs apart from JobTest with its own ApiServer, pointing the api.base.url
 * system property at it for its class only.
 */
package jobs.more

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.base.BaseFragment
import app.binding.InboxItemBinding
import app.binding.SettingsBinding
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.account.MyProfileFragment
import com.ixvadex.lotojordan.features.inbox.InboxDetailsFragment
import com.ixvadex.lotojordan.features.launch.RootActivity
import com.ixvadex.lotojordan.features.settings.SettingsFragment
import jobs.start.JobTest
import jobs.start.Main
import jobs.start.mandatory
import jobs.start.waitFor
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import standin.ApiServer
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import jobs.start.click
import jobs.start.until
import jobs.start.menu
import jobs.start.tab
import jobs.start.logIn
import jobs.start.openMyAccount
import jobs.start.dialogText
import jobs.start.request
import jobs.start.logInAtStandIn
import jobs.start.registerPlayer
import jobs.start.texts
import jobs.start.snackbar

/** Settings, opened by the More tab's action. */
private fun Main.openSettings(): SettingsBinding {
    tab(R.id.moreFragment)
    menu(R.id.settingsAction)
    until(R.id.settingsFragment)
    // The binding is read only after until() confirms settings is the current destination.
    return (screen as SettingsFragment).requireBinding()
}

/** Settings, my account's inbox and deleting the account, reached by the app's own tabs, menus and buttons. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest : JobTest() {
    private val app = Main()
    /**
     * Read anew on every use from whichever BaseFragment is showing, so it follows screen changes.
     */
    private val session get() = (app.screen as BaseFragment).session


    /**
     * Null when nothing was started or when the started activity is not RootActivity.
     */
    private fun restart(): Intent? = shadowOf(app.activity).nextStartedActivity?.takeIf { it.component?.className == RootActivity::class.java.name }

    /** Picks the language at [index] in the settings' language list. */
    private fun pickLanguage(on: Main, settings: SettingsBinding, index: Int) {
        on.click(settings.languageLayout)
        // The language choices come up as the list of the latest AlertDialog.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // performItemClick needs a row view, so the adapter builds one for the index; index 1
        // picks Arabic and index 2 Sorani Kurdish in the test below.
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
    }

    @Test
    fun settingsFromMoreKeepTheToggleShowTheVersionAndRestartInTheChosenLanguage() {
        val settings = app.openSettings()
        assertEquals(app.activity.getString(R.string.app_version_name), settings.appVersionSummaryText.text.toString())
        val wasOn = settings.notificationsSwitch.isChecked
        app.click(settings.notificationsLayout)
        // Tapping the whole row flips the switch.
        assertEquals(!wasOn, settings.notificationsSwitch.isChecked)

        pickLanguage(app, settings, 1)
        assertEquals("ar", session.language)
        // Masking with the flag checks that the restart clears the old task, whatever other flags
        // the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart()!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The app as it starts again behind the root check, in its own Arabic words
        val arabic = Main()
        // A new Main starts with the stored language, so its configuration holds the Arabic locale
        // and a right-to-left layout.
        val restarted = arabic.activity.resources.configuration
        assertEquals("ar", restarted.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, restarted.layoutDirection)
        val arabicSettings = arabic.openSettings()
        // The toolbar title must be the Arabic string for settings.
        assertEquals("الإعدادات", arabic.activity.binding.toolbarLayout.topBarText.text.toString())
        // Kurdish (Sorani, ckb) from there: its strings stand under the qualifier b+ckb
        pickLanguage(arabic, arabicSettings, 2)
        // A further fresh start must show the Kurdish string among the bottom navigation's labels.
        assertTrue("زیاتر" in texts(Main().activity.binding.bottomNavigationView))
    }

    @Test
    fun aGuestLogsInForMyAccountThenLogsOutFromSettings() {
        var settings = app.openSettings()
        assertEquals(app.activity.getString(R.string.login), settings.loginLogoutTitleText.text.toString())
        // A guest is sent to the login screen, and logging in returns to settings.
        app.click(settings.myAccountLayout)
        assertEquals(R.id.loginFragment, app.nav.currentDestination?.id)
        app.logIn()
        app.until(R.id.settingsFragment)
        // Settings is shown again after navigating away, so its binding is fetched each time
        // instead of reusing the earlier one.
        settings = (app.screen as SettingsFragment).requireBinding()
        app.click(settings.myAccountLayout)
        app.until(R.id.myAccountFragment)
        app.nav.popBackStack()
        app.until(R.id.settingsFragment)
        settings = (app.screen as SettingsFragment).requireBinding()
        assertEquals(app.activity.getString(R.string.logout), settings.loginLogoutTitleText.text.toString())

        // Kept before logging out so the server can be asked afterwards whether it still accepts
        // the token.
        val token = session.accessToken
        app.click(settings.loginLogoutLayout)
        val confirm = ShadowDialog.getLatestDialog()
        // the question, then its buttons below it
        assertEquals(listOf("Are you sure you want to logout?", "Cancel", "Logout"), confirm.texts())
        app.click(confirm.findViewById<View>(R.id.positiveButton))
        // Logging out starts the app again through RootActivity, and the session then holds no
        // login.
        waitFor { restart() != null }
        assertFalse(session.isLoggedIn)
        // The server answers 401 to the old token, so the logout also ended it there.
        assertEquals(401, request("user/profile", null, "Authorization" to "Bearer $token").first)
    }

    @Test
    fun myAccountsInboxShowsTheRunsMessagesAndOpensOne() {
        val token = logInAtStandIn("demo@draws.example", "Demo@1234").second
        // A voucher deposited at the server for the demo player is what puts the Funds added
        // message in the inbox.
        assertEquals(200, request("deposit-voucher", "voucher=VCH-2000-0001", "Authorization" to "Bearer $token").first)
        app.openMyAccount()
        app.menu(R.id.inboxAction)
        app.until(R.id.inboxFragment)
        val list = app.screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Rows arrive after an asynchronous load, so the test waits for the first one.
        waitFor { list.childCount > 0 }
        val row = InboxItemBinding.bind(list.getChildAt(0))
        assertEquals("Funds added", row.titleText.text.toString())
        app.click(row.root)
        app.until(R.id.inboxDetailsFragment)
        assertEquals("Funds added", (app.screen as InboxDetailsFragment).requireBinding().titleText.text.toString())
    }

    @Test
    fun deletingTheAccountFromTheProfileNeedsTheRightPassword() {
        registerPlayer("leaving.player@more.test", "790009131")
        app.openMyAccount("leaving.player@more.test", "Secret@123")
        app.click(R.id.myProfileButton)
        app.until(R.id.myProfileFragment)
        val profile = (app.screen as MyProfileFragment).requireBinding()
        // Waits until the profile has loaded before asking to delete.
        waitFor { profile.fullNameInput.editText!!.text.isNotEmpty() }
        app.click(profile.deleteMyAccountButton)
        // The first dialog asks whether to go on; its positive button opens the password
        // confirmation.
        app.click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton))
        app.until(R.id.deleteMyAccountConfirmationFragment)

        val password = app.activity.findViewById<TextInputLayout>(R.id.passInput)
        app.click(R.id.submitButton)
        // Submitting with an empty password only sets the field's mandatory error.
        assertEquals(mandatory, password.error)
        password.editText!!.setText("Wrong@1234")
        app.click(R.id.submitButton)
        // The wrong password is refused with this message in a dialog.
        waitFor { dialogText() == "The password is wrong" }
        ShadowDialog.getLatestDialog().dismiss()

        password.editText!!.setText("Secret@123")
        app.click(R.id.submitButton)
        waitFor { dialogText() == app.activity.getString(R.string.delete_my_account__success) }
        app.click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.button))
        waitFor { !app.loggedIn }
        // Logging in again now gets 410, so the account is gone at the server.
        assertEquals(410, logInAtStandIn("leaving.player@more.test", "Secret@123").first)
    }
}

/** Logging out with no connection: the app runs against a stand-in of its own, which stops before the logout. */
@RunWith(RobolectricTestRunner::class)
class OfflineLogoutJobTest {
    companion object {
        /**
         * Started once for the class, then stopped mid-test to stand for a lost connection.
         */
        private val offline = ApiServer.start(0)
        private var shared: String? = null

        @JvmStatic
        @BeforeClass
        fun pointTheAppAtItsOwnStandIn() {
            // The earlier value is kept so it can be put back after the class, or cleared if there
            // was none.
            shared = System.getProperty("api.base.url")
            System.setProperty("api.base.url", offline.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun pointItBack() {
            shared?.let { System.setProperty("api.base.url", it) } ?: System.clearProperty("api.base.url")
        }
    }

    @Test
    fun aLogoutThatCannotReachTheServerStillLogsOutHere() {
        val app = Main()
        app.openMyAccount()
        val settings = app.openSettings()
        // Stopped only after login and settings have loaded, so the logout request is the one that
        // fails.
        offline.stop()
        app.click(settings.loginLogoutLayout)
        app.click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton))
        // the failure is told on the screen
        waitFor { app.snackbar != null }
        // the next start is a guest's: settings offers Login
        val again = Main()
        assertEquals(again.activity.getString(R.string.login), again.openSettings().loginLogoutTitleText.text.toString())
    }
}
