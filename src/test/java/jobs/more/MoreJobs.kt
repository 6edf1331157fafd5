package jobs.more

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.binding.LoginFragmentBinding
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.authentication.LoginFragment
import com.ixvadex.lotojordan.features.home.HomeFragment
import com.ixvadex.lotojordan.features.idle
import jobs.start.Main
import jobs.start.waitFor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import jobs.start.registerUnverified
import jobs.start.server

/** Lets the clock run a second on (the forms check their fields 300 ms after their text). */
fun pass() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    idle()
}

/** Taps [view] once the fields are checked and past the buttons' 200 ms throttle (wall clock). */
fun Main.tap(view: View) {
    pass()
    Thread.sleep(400)
    pass()
    view.performClick()
    pass()
}

fun Main.tap(id: Int) = tap(activity.findViewById<View>(id))

fun Main.tab(id: Int) {
    activity.binding.bottomNavigationView.selectedItemId = id
    waitFor { nav.currentDestination?.id == id && screen.view != null }
}

/** Picks [id] from the toolbar's menu (the current screen's menu provider). */
fun Main.menu(id: Int) {
    idle()
    activity.binding.toolbarLayout.actionMenuView.menu.performIdentifierAction(id, 0)
    idle()
}

fun Main.at(destination: Int) = waitFor { nav.currentDestination?.id == destination && screen.view != null }

/** The texts shown on the screen. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> view.children.flatMap { texts(it) }.toList()
    else -> emptyList()
}

fun Main.shows(text: String) = texts(activity.window.decorView).any { it.startsWith(text) }

/** The message of the dialog showing now, if any. */
fun dialogText(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    ?.let { it.findViewById<TextView>(R.id.messageText) ?: it.findViewById(android.R.id.message) }?.text?.toString()

/** On the login screen: the player signs in and the screen closes. */
fun Main.logIn(email: String = "demo@draws.example", password: String = "Demo@1234") {
    waitFor { screen is LoginFragment && screen.view != null }
    val login: LoginFragmentBinding = (screen as LoginFragment).requireBinding()
    login.usernameLayout.editText!!.setText(email)
    login.passwordLayout.editText!!.setText(password)
    tap(login.loginButton)
    waitFor { loggedIn && screen !is LoginFragment }
}

/** Home -> Play now -> the account action: the login screen first for a guest, then My account. */
fun Main.openMyAccount(email: String = "demo@draws.example", password: String = "Demo@1234") {
    tap((screen as HomeFragment).requireBinding().playNowButton)
    at(R.id.playNowFragment)
    menu(R.id.accountAction)
    logIn(email, password)
    at(R.id.playNowFragment)
    menu(R.id.accountAction)
    at(R.id.myAccountFragment)
}

/** Taps the social link button named [name] once it is shown, and returns the URL the browser is asked to open. */
fun Main.openSocialLink(name: String): String? {
    fun button(): View? = activity.window.decorView.allViews().firstOrNull { it.contentDescription == name }
    waitFor { button() != null }
    button()!!.performClick()
    val intent = shadowOf(activity as Activity).nextStartedActivity
    return intent?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString
}

private fun View.allViews(): Sequence<View> =
    if (this is ViewGroup) sequenceOf(this) + children.flatMap { it.allViews() } else sequenceOf(this)

/** What the stand-in answers on [path] (GET, or POST of [form]) with [headers]: its status and body. */
fun request(path: String, form: String?, vararg headers: Pair<String, String>): Pair<Int, JsonObject> =
    (URL(server.baseUrl() + path).openConnection() as HttpURLConnection).run {
        headers.forEach { (name, value) -> setRequestProperty(name, value) }
        if (form != null) {
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.use { it.write(form.toByteArray()) }
        }
        responseCode to JsonParser.parseString((if (responseCode < 400) inputStream else errorStream).reader().readText()).asJsonObject
    }

/** The stand-in's answer to [email] logging in with [password]: its status and token. */
fun logInAtStandIn(email: String, password: String): Pair<Int, String?> =
    request("user/login", "email_or_phone=${enc(email)}&password=${enc(password)}").let { (code, body) -> code to body["accessToken"]?.asString }

/** A player (password Secret@123) registered on the stand-in and verified with the code it sent. */
fun registerPlayer(email: String, phone: String) {
    registerUnverified(email, phone)
    val pending = logInAtStandIn(email, "Secret@123").second!!
    check(request("user/verify", "pin=" + server.lastCode(email), "verificationtoken" to pending).first == 200)
}

private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")
