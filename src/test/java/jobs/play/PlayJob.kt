package jobs.play

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.binding.LoginFragmentBinding
import app.base.ViewBindingFragment
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.home.MainActivity
import com.ixvadex.lotojordan.features.idle
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.ApiServer
import java.time.Duration
import java.net.HttpURLConnection
import java.net.URL
import com.google.gson.JsonElement
import com.google.gson.JsonParser

/** A job of the play area: the app from MainActivity (behind the root check) against the API stand-in. */
abstract class PlayJob {
    lateinit var main: MainActivity
    lateinit var nav: NavController

    companion object {
        lateinit var server: ApiServer

        /** The app builds its network stack when it starts, so the stand-in runs before the first App. */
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

    @Before
    fun start() {
        // What the manifest's provider does on a device (Robolectric starts no providers); its
        // background work (settings fetches) dropped.
        FacebookSdk.setExecutor {}
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = main.findNavController(R.id.nav_host_main)
        idle()
    }

    val screen: Fragment get() = main.supportFragmentManager.findFragmentById(R.id.nav_host_main)!!.childFragmentManager.fragments.last()

    @Suppress("UNCHECKED_CAST")
    fun <B> binding(): B = (screen as ViewBindingFragment<*>).requireBinding() as B

    /** Lets the clock run [ms] on, as the screens' throttles, checks and timers need. */
    fun pass(ms: Long = 1000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        idle()
    }

    fun click(view: View) {
        pass(600)
        Thread.sleep(250) // throttleClick's window runs on the wall clock (RxJava)
        view.performClick()
        idle()
    }

    fun tab(id: Int) {
        main.binding.bottomNavigationView.selectedItemId = id
        idle()
    }

    fun menu(id: Int) {
        main.binding.toolbarLayout.actionMenuView.menu.performIdentifierAction(id, 0)
        idle()
    }

    /** Runs the app (its clock too) until [done] holds, while the network answers on other threads. */
    fun await(done: () -> Boolean) = idle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    fun until(destination: Int) = await { nav.currentDestination?.id == destination && screen.view != null }

    /** The login screen the app opened: the demo player signs in and it closes. */
    fun logIn() {
        until(R.id.loginFragment)
        val login = binding<LoginFragmentBinding>()
        login.usernameLayout.editText!!.setText("demo@draws.example")
        login.passwordLayout.editText!!.setText("Demo@1234")
        pass()
        click(login.loginButton)
        await { nav.currentDestination?.id != R.id.loginFragment }
    }

    /** The message of the dialog that shows next (a progress dialog shows none). */
    fun dialogText(): String {
        var text = ""
        await {
            val d = ShadowDialog.getLatestDialog()
            val message = d?.takeIf { it.isShowing }?.run { findViewById<TextView>(R.id.messageText) ?: findViewById(android.R.id.message) }
            text = message?.text?.toString().orEmpty()
            text.isNotEmpty()
        }
        return text
    }

    /** What the stand-in answers the demo player on [path] (GET, or POST of [form]). */
    fun standIn(path: String, form: String? = null, token: String? = login()): JsonElement {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (form != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(form.toByteArray()) }
        }
        return c.inputStream.use { JsonParser.parseString(it.reader().readText()) }
    }

    private fun login() = standIn("user/login", "email_or_phone=demo%40draws.example&password=Demo%401234", null)
        .asJsonObject["accessToken"].asString
}
