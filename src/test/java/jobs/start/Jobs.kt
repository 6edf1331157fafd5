package jobs.start

import android.app.Dialog
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import app.base.BaseFragment
import app.base.ViewBindingFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.home.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ApiServer
import java.time.Duration
import org.junit.BeforeClass
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import app.binding.HomeFragmentBinding
import app.binding.LoginFragmentBinding
import app.binding.MyAccountBinding
import app.ui.input.setText
import com.ixvadex.lotojordan.features.authentication.LoginFragment
import com.ixvadex.lotojordan.features.draw.PlayNowFragment
import com.ixvadex.lotojordan.features.home.HomeFragment
import android.content.DialogInterface
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import app.binding.RegisterBinding
import com.ixvadex.lotojordan.features.authentication.RegisterFragment
import com.ixvadex.lotojordan.ui.date.DateInput
import org.robolectric.shadows.ShadowDialog

/** The API stand-in for the job tests, started once before the first App (the app reads its URL when it builds). */
val server: ApiServer by lazy { ApiServer.start(0).also { System.setProperty("api.base.url", it.baseUrl()) } }

/** Job tests: the stand-in runs before the first App of the class is built. */
abstract class JobTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            System.setProperty("api.base.url", server.baseUrl())
        }
    }
}

/**
 * The app as it runs behind RootActivity's check: MainActivity with the real App, component and navigation,
 * against the stand-in the test class points it at.
 */
open class Main {
    init {
        // Robolectric starts no content provider by itself; on a device this one starts the Facebook SDK.
        FacebookSdk.setExecutor {}
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.ixvadex.lotojordan.FacebookInitProvider")
        // Material's snackbar queue is a static that Robolectric doesn't reset: a snackbar still showing when an
        // earlier test ended stays current, its timeout gone with that test's looper, and holds back every later one.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity = controller.get()
    val nav = activity.findNavController(R.id.nav_host_main)
    val screen: Fragment get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_main)!!.childFragmentManager.fragments.last()
    val loggedIn: Boolean get() = (screen as BaseFragment).session.isLoggedIn

    /** The player leaves the app (e.g. to read a code in a message) and comes back. */
    fun leaveAndReturn() { controller.pause().stop().restart().start().resume(); idle() }

    @Suppress("UNCHECKED_CAST")
    fun <B> binding(): B = (screen as ViewBindingFragment<*>).requireBinding() as B

    /** Home -> Play now -> "replay favourite", which asks a guest to log in. */
    fun openLogin(): LoginFragmentBinding {
        click((screen as HomeFragment).requireBinding().playNowButton)
        waitFor { screen is PlayNowFragment }
        click((screen as PlayNowFragment).requireBinding().replayFavoriteButton)
        waitFor { screen is LoginFragment }
        return (screen as LoginFragment).requireBinding()
    }

    /** Login -> "Register": the form once the stand-in's countries and genders are in. */
    fun openRegister(): RegisterBinding {
        click(openLogin().registerButton)
        waitFor { screen is RegisterFragment }
        return (screen as RegisterFragment).requireBinding().also { form -> waitFor { form.genderInput.adapter != null } }
    }
}

/** Lets the clock run [ms] on, as the screens' throttles, field checks (300 ms after their text) and timers need. */
fun pass(ms: Long = 1000) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    idle()
}

/** Taps [view] once the fields are checked and past throttleClick's window, which runs on the wall clock (RxJava). */
fun Main.click(view: View) {
    pass()
    Thread.sleep(400)
    pass()
    tap(view)
    pass()
}

/**
 * Taps [view] as a user can: it fails unless the view is shown and is some pixels wide and tall. A view that takes no
 * tap passes it on to the nearest parent that does, as a touch goes.
 */
fun tap(view: View) {
    val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrElse { view.javaClass.simpleName }
    if (!view.isShown) throw AssertionError("$name is not shown: a user can't tap it")
    if (view.width == 0 || view.height == 0) throw AssertionError("$name is ${view.width}x${view.height} px: a user can't tap it")
    var touched = view
    while (!touched.isClickable && touched.parent is View) touched = touched.parent as View
    touched.performClick()
}

fun Main.click(id: Int) = click(activity.findViewById<View>(id))

/** Picks the bottom navigation's tab [id] and waits for its screen. */
fun Main.tab(id: Int) {
    activity.binding.bottomNavigationView.selectedItemId = id
    until(id)
}

/** Picks [id] from the toolbar's menu (the current screen's menu provider). */
fun Main.menu(id: Int) {
    idle()
    activity.binding.toolbarLayout.actionMenuView.menu.performIdentifierAction(id, 0)
    idle()
}

fun Main.until(destination: Int) = waitFor { nav.currentDestination?.id == destination && screen.view != null }

/** Home -> Play now -> the account action, which sends a guest to the login screen. */
fun Main.toLogin() {
    click(binding<HomeFragmentBinding>().playNowButton)
    until(R.id.playNowFragment)
    menu(R.id.accountAction)
    until(R.id.loginFragment)
}

/** On the login screen: the player signs in and the screen closes. */
fun Main.logIn(email: String = "demo@draws.example", password: String = "Demo@1234") {
    waitFor { nav.currentDestination?.id == R.id.loginFragment && screen is LoginFragment && screen.view != null }
    val login = binding<LoginFragmentBinding>()
    login.usernameLayout.setText(email)
    login.passwordLayout.setText(password)
    click(login.loginButton)
    waitFor { nav.currentDestination?.id != R.id.loginFragment && screen !is LoginFragment && loggedIn }
}

fun Main.backLoggedIn() = waitFor { nav.currentDestination?.id == R.id.playNowFragment && loggedIn }

/** Home -> Play now -> the account action -> the login screen, where the player logs in; back on play now. */
fun Main.logInFromPlayNow(email: String = "demo@draws.example", password: String = "Demo@1234") {
    toLogin()
    logIn(email, password)
    backLoggedIn()
}

/** Logged in by [login], back on play now: the account action opens My account. */
fun Main.openMyAccount(email: String = "demo@draws.example", password: String = "Demo@1234",
                       login: () -> Unit = { logInFromPlayNow(email, password) }): MyAccountBinding {
    login()
    menu(R.id.accountAction)
    until(R.id.myAccountFragment)
    return binding()
}

/** The texts shown in [view]. */
fun texts(view: View): List<String> = shownTextViews(view).map { it.text.toString() }

/** The texts a dialog shows, top to bottom (then start to end) as a user reads them. */
fun Dialog.texts(): List<String> = shownTextViews(window!!.decorView)
    .sortedWith(compareBy({ IntArray(2).also(it::getLocationOnScreen)[1] }, { IntArray(2).also(it::getLocationOnScreen)[0] }))
    .map { it.text.toString() }

private fun shownTextViews(view: View): List<TextView> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view)
    view is ViewGroup -> view.children.flatMap { shownTextViews(it) }.toList()
    else -> emptyList()
}

/** The message of the dialog showing now, if any. */
fun dialogText(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    ?.let { it.findViewById<TextView>(R.id.messageText) ?: it.findViewById(android.R.id.message) }?.text?.toString()

/** The message of the dialog that shows next (a progress dialog shows none). */
fun nextDialogText(): String {
    var text = ""
    waitFor { text = dialogText().orEmpty(); text.isNotEmpty() }
    return text
}

/** Picks the date [years] before today in [input]'s date picker, as a user does. */
fun pickDate(input: DateInput, years: Int) {
    pass()
    tap(input.editText!!)
    waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
    val picker = ShadowDialog.getLatestDialog() as AlertDialog
    picker.findViewById<NumberPicker>(R.id.yearPicker)!!.run { value -= years }
    tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
}

/** What the stand-in the app talks to answers on [path] (GET, or POST of [form]) with [headers]: its status and body. */
fun request(path: String, form: String? = null, vararg headers: Pair<String, String>): Pair<Int, JsonElement> =
    (URL(System.getProperty("api.base.url") + path).openConnection() as HttpURLConnection).run {
        headers.forEach { (name, value) -> setRequestProperty(name, value) }
        if (form != null) {
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.use { it.write(form.toByteArray()) }
        }
        responseCode to JsonParser.parseString((if (responseCode < 400) inputStream else errorStream).reader().readText())
    }

private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

/** What the stand-in answers on [path] (GET, or POST of [form]), as [email] when given and with [header]; it must succeed. */
fun standIn(path: String, form: String? = null, email: String? = null, password: String = "Secret@123",
            header: Pair<String, String>? = null): JsonElement {
    val authorization = email?.let { "Authorization" to "Bearer " + standIn("user/login", "email_or_phone=${enc(it)}&password=${enc(password)}").asJsonObject["accessToken"].asString }
    val (code, body) = request(path, form, *listOfNotNull(authorization, header).toTypedArray())
    check(code == 200) { body.toString() }
    return body
}

/** The stand-in's answer to [email] logging in with [password]: its status and token. */
fun logInAtStandIn(email: String, password: String): Pair<Int, String?> =
    request("user/login", "email_or_phone=${enc(email)}&password=${enc(password)}").let { (code, body) -> code to body.asJsonObject["accessToken"]?.asString }

/** Registers an account on the stand-in that is not verified yet. */
fun registerUnverified(email: String, phone: String) {
    standIn("user/register", "full_name=Rami+Haddad&email=$email&country_code=962&phone_number=$phone&id_number=9912345678" +
        "&dob=01%2F31%2F1990&country_of_residence=1&region=Amman&password=Secret%40123&password_confirmation=Secret%40123&street=Main&gender=1")
}

/** A player (password Secret@123, wallet 0) registered on the stand-in and verified with the code it sent; returns the email. */
fun registerPlayer(email: String, phone: String): String {
    registerUnverified(email, phone)
    val pending = standIn("user/login", "email_or_phone=${enc(email)}&password=Secret%40123").asJsonObject["accessToken"].asString
    standIn("user/verify", "pin=${server.lastCode(email)}&type=register", header = "verificationtoken" to pending)
    return email
}

/** The account as Google's sign-in activity parcels it (fields 1 version, 2 id, 3 ID token, 4 email, 9 account key, 10 scopes). */
fun googleAccount(id: String, idToken: String, email: String? = null): GoogleSignInAccount {
    val parcel = Parcel.obtain()
    val header = SafeParcelWriter.beginObjectHeader(parcel)
    SafeParcelWriter.writeInt(parcel, 1, 3)
    SafeParcelWriter.writeString(parcel, 2, id, false)
    SafeParcelWriter.writeString(parcel, 3, idToken, false)
    email?.let { SafeParcelWriter.writeString(parcel, 4, it, false) }
    SafeParcelWriter.writeString(parcel, 9, "account-$id", false)
    SafeParcelWriter.writeTypedList(parcel, 10, listOf<Scope>(), false)
    SafeParcelWriter.finishObjectHeader(parcel, header)
    parcel.setDataPosition(0)
    return GoogleSignInAccount.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
}

/** Waits for the stand-in's answer, the clock running (buttons and field checks take their time). */
fun waitFor(done: () -> Boolean) = idle(30_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

/** The text of the snackbar showing now, if any. */
val Main.snackbar: String? get() = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.takeIf { it.isShown }?.text?.toString()

/** Runs the main looper until [done] holds, while the network answers on other threads. */
fun idle(timeoutMs: Long = 10_000, done: () -> Boolean = { true }) {
    val end = System.currentTimeMillis() + timeoutMs
    do {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    } while (System.currentTimeMillis() < end)
    throw AssertionError("timed out")
}

val mandatory: String get() = RuntimeEnvironment.getApplication().getString(R.string.mandatory_field)
