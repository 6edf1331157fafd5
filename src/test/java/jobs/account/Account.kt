/*
 * Helpers for account tests that go through the app's screens. fund and wallet speak to ApiServer
 * directly via standIn, logged in as a given email, to prepare or check a wallet without the UI.
 * Account extends Main to log in through the login screen and open a screen from My account,
 * returning its binding. close and dialogWith find dialogs by their buttons and texts.
 */
package jobs.account

import android.app.Dialog
import android.view.View
import app.binding.MyAccountBinding
import com.ixvadex.lotojordan.R
import jobs.start.idle
import jobs.start.Main
import jobs.start.click
import jobs.start.openMyAccount
import jobs.start.server
import jobs.start.standIn
import jobs.start.tap
import jobs.start.texts
import jobs.start.until
import jobs.start.waitFor
import org.robolectric.shadows.ShadowDialog

/** Adds [amount] JOD to [email]'s wallet through an Orange code, as the add-funds screen does. */
fun fund(email: String, amount: String) {
    // The verify step needs the code issued by the send step, so the two requests must run in this
    // order.
    standIn("deposit-orange/send-otp", "amount=$amount&mobile=790000002", email)
    standIn("deposit-orange/verify-otp", "amount=$amount&mobile=790000002&otp=${server.lastCode("790000002")}", email)
}

/** The wallet of [email] as the stand-in tells it. */
fun wallet(email: String, password: String = "Secret@123") = standIn("user/profile", email = email, password = password).asJsonObject["wallet_formated"].asString

/** The app from MainActivity: a player logs in through the login screen and goes through the account screens. */
class Account(val email: String = "demo@draws.example", val password: String = "Demo@1234") : Main() {
    /** My account, then the screen behind its [card]; returns that screen's binding. */
    fun <B> open(destination: Int, card: (MyAccountBinding) -> View): B {
        // openMyAccount logs in and returns the My account binding; card chooses which view to
        // tap.
        click(card(openMyAccount(email, password)))
        // The screen's binding is only read once navigation has reached the destination.
        until(destination)
        return binding()
    }
}

/** Presses the dialog's positive button. */
fun Dialog.close() {
    idle()
    // Dialogs differ in their positive button's id; the first of these ids that is shown is
    // tapped, and firstNotNullOf throws if none is.
    tap(listOf(R.id.button, R.id.positiveButton, android.R.id.button1).firstNotNullOf { id -> findViewById<View>(id)?.takeIf { it.isShown } })
    idle()
}

/** Waits for a shown dialog whose texts contain [text]; returns it. */
fun dialogWith(text: String): Dialog {
    var found: Dialog? = null
    try {
        // The last matching dialog is kept, so a newer dialog with the same text wins over an
        // older one.
        waitFor { found = ShadowDialog.getShownDialogs().lastOrNull { d -> d.isShowing && d.texts().any { text in it } }; found != null }
    } catch (e: AssertionError) {
        // On timeout the error lists the texts of every dialog still showing, to show what
        // appeared instead.
        throw AssertionError("no dialog with \"$text\"; shown: " + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.texts() })
    }
    return found!!
}
