/*
 * Checks that the home screen shows the server's next-draw data, banners and social links, and
 * that its buttons start dial, mail and browser intents or navigate to other screens. Expected
 * values are read from the server's next-draw answer, so the test follows that data.
 */
package jobs.start

import android.content.Intent
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.view.children
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeJobTest : JobTest() {
    @Test
    fun homeShowsTheNextDrawBannersAndSocialLinksOfTheStandIn() {
        // This is the same next-draw JSON the app loads, so every expectation below is derived
        // from it.
        val next = standIn("next-draw").asJsonObject
        val app = Main()
        val home = (app.screen as HomeFragment).requireBinding()
        waitFor { home.daysText.text.isNotEmpty() }

        val date = next["date"].asLong
        assertEquals("Draw #${next["draw_number"].asInt}", home.drawNumberText.text.toString())
        // date is in epoch seconds and SimpleDateFormat takes milliseconds, hence the factor of
        // 1000; the locale is fixed to English so the month name is predictable.
        assertEquals(SimpleDateFormat("dd MMMM, yyyy", Locale.ENGLISH).format(date * 1000), home.drawDateText.text.toString())
        // Worked example: 3.5 days of seconds left truncates to 3 whole days, which is formatted
        // as "03".
        assertEquals("%02d".format(TimeUnit.SECONDS.toDays(date - System.currentTimeMillis() / 1000)), home.daysText.text.toString())
        assertEquals(next["next_loto_jackpot_formated"].asString, home.nextEstimatedJackpotText.text.toString())
        assertEquals(2, home.bannerVP.adapter!!.itemCount)

        // The Flow helper is left out so that only the link views remain, in layout order.
        val links = home.socialLinksBinding.root.children.filter { it !is Flow }.toList()
        assertEquals(listOf("Facebook", "Instagram"), links.map { it.contentDescription })
        app.click(links[1])
        // nextStartedActivity consumes the intent the tap recorded; its data is the link's URL.
        assertEquals("https://instagram.example/draws", shadowOf(app.activity).nextStartedActivity.dataString)
    }

    @Test
    fun homeButtonsOpenWinnersAndPlayNowAndStartTheCallAndMail() {
        val app = Main()
        val home = (app.screen as HomeFragment).requireBinding()
        app.click(home.callUsButton)
        // This waits because the intent may be started only after the click's own looper passes.
        waitFor { shadowOf(app.activity).peekNextStartedActivity() != null }
        shadowOf(app.activity).nextStartedActivity.run { assertEquals(Intent.ACTION_DIAL to "tel:065000000", action to dataString) }
        app.click(home.emailUsButton)
        waitFor { shadowOf(app.activity).peekNextStartedActivity() != null }
        // The mailto data may carry a query after '?', so only the part before it is compared.
        shadowOf(app.activity).nextStartedActivity.run { assertEquals(Intent.ACTION_SENDTO to "mailto:support@draws.example", action to dataString!!.substringBefore('?')) }

        app.click(home.checkOurWinnersButton)
        waitFor { app.nav.currentDestination?.id == R.id.winnersFragment }
        // Popping the back stack returns to home, so that the second button can be tapped on a
        // live screen.
        app.nav.popBackStack()
        waitFor { app.screen is HomeFragment }
        app.click((app.screen as HomeFragment).requireBinding().playNowButton)
        waitFor { app.nav.currentDestination?.id == R.id.playNowFragment }
    }
}
