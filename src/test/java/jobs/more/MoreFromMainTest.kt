/*
 * Runs the more tab and its neighbouring screens inside MainActivity: the info cards and settings,
 * social and contact links, the FAQ rows, winners and awards, the points-of-sale tab without map
 * services, and the support form. Screens are reached by tabs, clicks and menu actions on Main.
 * They are recognised by their text through the helpers in MoreJobs, and outside links are checked
 * by the intent the activity starts.
 */
package jobs.more

import android.content.DialogInterface
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.more.GetSupportFragment
import com.huawei.hms.api.HuaweiApiAvailability
import jobs.start.JobTest
import jobs.start.Main
import jobs.start.mandatory
import jobs.start.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import jobs.start.click
import jobs.start.until
import jobs.start.menu
import jobs.start.tab
import jobs.start.dialogText

/** The more tab in MainActivity, with the real App and component, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class MoreFromMainTest : JobTest() {
    /**
     * JUnit makes a new test instance for each test, so each test drives its own Main.
     */
    private val app = Main()

    /**
     * Pops one screen off the navigation stack and waits for to, the destination expected
     * underneath.
     */
    private fun back(to: Int) {
        app.nav.popBackStack()
        app.until(to)
    }

    @Test
    fun eachCardAndTheSettingsActionOfTheMoreTabShowTheirScreen() {
        // Each card is opened and its text waited for, then popped back before the next one, so
        // every card starts from the more tab.
        app.tab(R.id.moreFragment)
        mapOf(R.id.aboutUsLayout to "A national numbers game", R.id.howToPlayLayout to "Pick 6 numbers",
            R.id.termsOfUseLayout to "Players must be 18", R.id.privacyLayout to "We keep your name",
            R.id.contactUsLayout to "Call us: +962 6 500 0000", R.id.faqsLayout to "When is the draw?").forEach { (card, text) ->
            app.click(card)
            waitFor { app.shows(text) }
            back(R.id.moreFragment)
        }
        app.menu(R.id.settingsAction)
        // The destination is checked right after the action, while the version text is waited for.
        assertEquals(R.id.settingsFragment, app.nav.currentDestination?.id)
        waitFor { app.activity.findViewById<TextView>(R.id.appVersionSummaryText)?.text.toString() == "1.0.4" }
    }

    @Test
    fun socialLinksOfContactUsAndAboutUsOpenTheBrowser() {
        app.tab(R.id.moreFragment)
        app.click(R.id.contactUsLayout)
        // Contact us and about us each carry a social button that must open its link in the
        // browser.
        assertEquals("https://facebook.example/draws", app.openSocialLink("Facebook"))
        back(R.id.moreFragment)
        app.click(R.id.aboutUsLayout)
        assertEquals("https://instagram.example/draws", app.openSocialLink("Instagram"))
    }

    @Test
    fun contactUsRowsLinkThePhoneToTheDialerAndTheEmailToTheMail() {
        app.tab(R.id.moreFragment)
        app.click(R.id.contactUsLayout)
        waitFor { app.shows("Call us") }
        // Only the TextViews with the text id are contact rows; the phone and email rows are among
        // them.
        val rows = app.screen.requireView().allViews().filterIsInstance<TextView>().filter { it.id == R.id.text }.toList()
        // Each pair maps the start of a row's text to the URI its link must open.
        for ((start, uri) in listOf("Call us" to "tel:+96265000000", "support@" to "mailto:support@draws.example")) {
            val row = rows.first { it.text.startsWith(start) }
            (row.text as Spanned).getSpans(0, row.text.length, URLSpan::class.java).single().onClick(row)
            // The span's click must start an activity carrying the dialer or mail URI.
            assertEquals(uri, shadowOf(app.activity).nextStartedActivity.dataString)
        }
    }

    @Test
    fun aFaqRowExpandsItsAnswer() {
        app.tab(R.id.moreFragment)
        app.click(R.id.faqsLayout)
        waitFor { app.shows("When is the draw?") }
        // Before a tap, only the question shows; shows matches by prefix, so the start of the
        // answer is enough.
        assertFalse(app.shows("Every week;"))
        app.click(R.id.questionText)
        assertTrue(app.shows("Every week; the home screen shows the date of the next draw."))
    }

    @Test
    fun winnersFromHomeAndAwardsFromPlayNow() {
        // The winners button is tapped from the home screen, the screen that back later returns
        // to.
        app.click(R.id.checkOurWinnersButton)
        waitFor { app.shows("Jackpot winner") }
        assertEquals(R.id.winnersFragment, app.nav.currentDestination?.id)
        back(R.id.homeFragment)
        // Awards is reached through play now.
        app.click(R.id.playNowButton)
        app.click(R.id.awardsButton)
        waitFor { app.shows("Prizes by matched numbers.") }
        assertEquals(R.id.awardsFragment, app.nav.currentDestination?.id)
    }

    /** Without Google's map services (as under Robolectric) and with Huawei's missing, the points-of-sale tab says so once its regions are in, and closes. */
    @Test
    fun pointsOfSaleWithoutMapServicesSayItIsNotSupportedAndClose() {
        // The map service status is set for the whole process, so the finally block restores it
        // for the tests that run after.
        HuaweiApiAvailability.setStatus(HuaweiApiAvailability.SERVICE_MISSING)
        try {
            app.tab(R.id.posFragment)
            waitFor { dialogText() == "Map feature is not supported on this device" }
            // The dialog's negative button closes the tab and returns to home.
            app.click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))
            app.until(R.id.homeFragment)
        } finally {
            HuaweiApiAvailability.setStatus(0)
        }
    }

    /**
     * Opens the support form and waits until its region list has its three entries, so the
     * selections below land on loaded data.
     */
    private fun openSupport() = app.run {
        tab(R.id.moreFragment)
        click(R.id.getSupportLayout)
        (screen as GetSupportFragment).requireBinding().also { form -> waitFor { form.regionInput.adapter?.count == 3 } }
    }

    @Test
    fun supportSendsTheFormWithThePhoneNumber() {
        val form = openSupport()
        assertEquals(listOf("Male", "Female"), (0 until form.genderInput.adapter!!.count).map { form.genderInput.adapter!!.getItem(it).toString() })
        form.fullNameInput.editText!!.setText("Sami Haddad")
        form.emailInput.editText!!.setText("sami@mail.example")
        form.genderInput.setSelection(0)
        form.regionInput.setSelection(0)
        form.phoneNumberInput.editText!!.setText("791234567")
        form.supportCategoryInput.setSelection(1)
        form.messageInput.editText!!.setText("My voucher was not accepted.")
        app.click(form.sendButton)
        // Yields the latest dialog, but only while it is showing.
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        waitFor { dialog()?.findViewById<TextView>(R.id.messageText) != null }
        assertTrue(dialog()!!.findViewById<TextView>(R.id.messageText).text.startsWith("Thank you. Your request number is"))
        // The dialog's button returns to the more tab.
        app.click(dialog()!!.findViewById<View>(R.id.button))
        app.until(R.id.moreFragment)
    }

    @Test
    fun supportShowsTheErrorsOfEmptyAndInvalidFields() {
        val form = openSupport()
        form.emailInput.editText!!.setText("sami")
        form.regionInput.setSelection(0)
        form.phoneNumberInput.editText!!.setText("12")
        // The send is refused on the screen: each bad field shows its error and no dialog opens.
        app.click(form.sendButton)
        assertEquals(mandatory, form.fullNameInput.error)
        // For the email, any non-empty error is enough.
        assertTrue(form.emailInput.error?.isNotEmpty() == true)
        assertEquals(app.activity.getString(R.string.invalid_phone_number), form.phoneNumberInput.error)
        assertNull(dialogText())
    }
}
