package jobs.more

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import com.ixvadex.lotojordan.features.more.GetSupportFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.home.MainActivity
import com.ixvadex.lotojordan.features.idle
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ApiServer

/** The more tab in MainActivity, with the real App and component, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class MoreFromMainTest {
    companion object {
        private lateinit var server: ApiServer

        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            server = ApiServer.start(0)
            System.setProperty("api.base.url", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopStandIn() {
            server.stop()
            System.clearProperty("api.base.url")
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val nav = main.findNavController(R.id.nav_host_main)
    private fun shows(text: String) = texts(main.window.decorView).any { it.startsWith(text) }
    private fun tap(id: Int) {
        Thread.sleep(250) // past the buttons' throttle
        main.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the forms check 300 ms after their text
        idle()
    }
    private fun tab(id: Int) {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
        idle { nav.currentDestination?.id == id }
    }

    @Test
    fun eachCardAndTheSettingsActionOfTheMoreTabShowTheirScreen() {
        tab(R.id.moreFragment)
        mapOf(R.id.aboutUsLayout to "A national numbers game", R.id.howToPlayLayout to "Pick 6 numbers",
            R.id.termsOfUseLayout to "Players must be 18", R.id.privacyLayout to "We keep your name",
            R.id.contactUsLayout to "Call us: 06 500 0000", R.id.faqsLayout to "When is the draw?").forEach { (card, text) ->
            tap(card)
            idle { shows(text) }
            nav.popBackStack()
            idle { nav.currentDestination?.id == R.id.moreFragment && main.findViewById<View>(R.id.faqsLayout) != null }
        }
        main.findViewById<ActionMenuView>(R.id.actionMenuView).menu.performIdentifierAction(R.id.settingsAction, 0)
        idle()
        assertEquals(R.id.settingsFragment, nav.currentDestination?.id)
        idle { main.findViewById<TextView>(R.id.appVersionSummaryText)?.text.toString() == "1.0.4" }
    }

    @Test
    fun aFaqRowExpandsItsAnswer() {
        tab(R.id.moreFragment)
        tap(R.id.faqsLayout)
        idle { shows("When is the draw?") }
        assertFalse(shows("Every week;"))
        tap(R.id.questionText)
        assertTrue(shows("Every week; the home screen shows the date of the next draw."))
    }

    @Test
    fun winnersFromHomeAndAwardsFromPlayNow() {
        tap(R.id.checkOurWinnersButton)
        idle { shows("Jackpot winner") }
        assertEquals(R.id.winnersFragment, nav.currentDestination?.id)
        nav.popBackStack()
        idle()
        tap(R.id.playNowButton)
        tap(R.id.awardsButton)
        idle { shows("Prizes by matched numbers.") }
        assertEquals(R.id.awardsFragment, nav.currentDestination?.id)
    }

    @Test
    fun supportSendsTheFormWithThePhoneNumber() {
        tab(R.id.moreFragment)
        tap(R.id.getSupportLayout)
        val form = (main.supportFragmentManager.findFragmentById(R.id.nav_host_main)!!.childFragmentManager.fragments.last() as GetSupportFragment).requireBinding()
        idle { form.regionInput.adapter?.count == 3 }
        assertEquals(listOf("Male", "Female"), (0 until form.genderInput.adapter!!.count).map { form.genderInput.adapter!!.getItem(it).toString() })
        form.fullNameInput.editText!!.setText("Sami Haddad")
        form.emailInput.editText!!.setText("sami@mail.example")
        form.genderInput.setSelection(0)
        form.regionInput.setSelection(0)
        form.phoneNumberInput.editText!!.setText("791234567")
        form.supportCategoryInput.setSelection(1)
        form.messageInput.editText!!.setText("My voucher was not accepted.")
        Thread.sleep(400) // the fields check themselves 300 ms after their last change
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idle()
        tap(R.id.sendButton)
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        idle { dialog()?.findViewById<TextView>(R.id.messageText) != null }
        assertTrue(dialog()!!.findViewById<TextView>(R.id.messageText).text.startsWith("Thank you. Your request number is"))
        dialog()!!.findViewById<View>(R.id.button).performClick()
        idle { nav.currentDestination?.id == R.id.moreFragment }
    }
}
