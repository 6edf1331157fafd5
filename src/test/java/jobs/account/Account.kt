package jobs.account

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.BaseFragment
import app.base.ViewBindingFragment
import app.binding.HomeFragmentBinding
import app.binding.LoginFragmentBinding
import app.binding.MyAccountBinding
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.idle
import jobs.start.Main
import jobs.start.registerUnverified
import jobs.start.server
import jobs.start.waitFor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** A player signed up and verified on the stand-in (wallet 0), for jobs that change the account. */
fun newPlayer(email: String, phone: String): String {
    registerUnverified(email, phone)
    val pending = standIn("user/login", "email_or_phone=${enc(email)}&password=Secret%40123").asJsonObject["accessToken"].asString
    standIn("user/verify", "pin=${server.lastCode(email)}&type=register", header = "verificationtoken" to pending)
    return email
}

private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

/** What the stand-in answers on [path] (GET, or POST of [form]), as [email] when given. */
fun standIn(path: String, form: String? = null, email: String? = null, password: String = "Secret@123",
            header: Pair<String, String>? = null): JsonElement {
    val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
    email?.let { c.setRequestProperty("Authorization", "Bearer " + standIn("user/login", "email_or_phone=${enc(it)}&password=${enc(password)}").asJsonObject["accessToken"].asString) }
    header?.let { c.setRequestProperty(it.first, it.second) }
    if (form != null) {
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
    }
    check(c.responseCode == 200) { c.errorStream?.reader()?.readText().orEmpty() }
    return c.inputStream.use { JsonParser.parseString(it.reader().readText()) }
}

/** Adds [amount] JOD to [email]'s wallet through an Orange code, as the add-funds screen does. */
fun fund(email: String, amount: String) {
    standIn("deposit-orange/send-otp", "amount=$amount&mobile=790000002", email)
    standIn("deposit-orange/verify-otp", "amount=$amount&mobile=790000002&otp=${server.lastCode("790000002")}", email)
}

/** The wallet of [email] as the stand-in tells it. */
fun wallet(email: String, password: String = "Secret@123") = standIn("user/profile", email = email, password = password).asJsonObject["wallet_formated"].asString

/** The app from MainActivity: a player logs in through the login screen and goes through the account screens. */
class Account(val email: String = "demo@draws.example", val password: String = "Demo@1234") {
    val main = Main()
    val nav get() = main.nav
    val app get() = main.activity

    @Suppress("UNCHECKED_CAST")
    fun <B> binding(): B = (main.screen as ViewBindingFragment<*>).requireBinding() as B

    /** Taps [view] past throttleClick's window, which runs on the wall clock. */
    fun click(view: View) {
        settle()
        Thread.sleep(250)
        view.performClick()
        idle()
    }

    /** Chooses the toolbar action [id]. */
    fun menu(id: Int) {
        main.activity.binding.toolbarLayout.actionMenuView.menu.performIdentifierAction(id, 0)
        idle()
    }

    fun until(destination: Int) = waitFor { nav.currentDestination?.id == destination && main.screen.view != null }

    /** Home -> Play now -> account action, which sends a guest to the login screen; the player logs in there. */
    fun logIn() {
        toLogin()
        val login = binding<LoginFragmentBinding>()
        login.usernameLayout.type(email)
        login.passwordLayout.type(password)
        click(login.loginButton)
        backLoggedIn()
    }

    fun toLogin() {
        click(binding<HomeFragmentBinding>().playNowButton)
        until(R.id.playNowFragment)
        menu(R.id.accountAction)
        until(R.id.loginFragment)
    }

    fun backLoggedIn() = waitFor { nav.currentDestination?.id == R.id.playNowFragment && (main.screen as BaseFragment).session.isLoggedIn }

    /** Logged in, back on play now: the account action again opens My account. */
    fun openAccount(login: () -> Unit = ::logIn): MyAccountBinding {
        login()
        menu(R.id.accountAction)
        until(R.id.myAccountFragment)
        return binding()
    }

    /** My account, then the screen behind its [card]; returns that screen's binding. */
    fun <B> open(destination: Int, card: (MyAccountBinding) -> View): B {
        click(card(openAccount()))
        until(destination)
        return binding()
    }
}

/** The texts a dialog shows. */
fun Dialog.texts(): List<String> = texts(window!!.decorView)

fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Presses the dialog's positive button. */
fun Dialog.close() {
    listOf(R.id.button, R.id.positiveButton, android.R.id.button1).firstNotNullOf { id -> findViewById<View>(id)?.takeIf { it.isShown } }
        .performClick()
    idle()
}

/** Lets the fields' delayed checks run. */
fun settle() {
    idle()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    idle()
}

/** Types [text] into a text field. */
fun TextInputLayout.type(text: String) = editText!!.setText(text)

/** Waits for a shown dialog whose texts contain [text]; returns it. */
fun dialogWith(text: String): Dialog {
    var found: Dialog? = null
    try {
        waitFor { found = ShadowDialog.getShownDialogs().lastOrNull { d -> d.isShowing && d.texts().any { text in it } }; found != null }
    } catch (e: AssertionError) {
        throw AssertionError("no dialog with \"$text\"; shown: " + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.texts() })
    }
    return found!!
}
