package jobs.start

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import app.base.BaseFragment
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.home.MainActivity
import com.ixvadex.lotojordan.features.idle
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ApiServer
import java.time.Duration
import org.junit.BeforeClass
import androidx.lifecycle.LiveData
import app.di.Result
import java.net.HttpURLConnection
import java.net.URL
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import app.binding.LoginFragmentBinding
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

/** The app as it runs behind RootActivity's check: MainActivity with the real App, component and navigation. */
class Main {
    init {
        System.setProperty("api.base.url", server.baseUrl())
        // Robolectric starts no content provider by itself; on a device this one starts the Facebook SDK.
        FacebookSdk.setExecutor {}
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.ixvadex.lotojordan.FacebookInitProvider")
    }
    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val nav = activity.findNavController(R.id.nav_host_main)
    val screen: Fragment get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_main)!!.childFragmentManager.fragments.last()
    val loggedIn: Boolean get() = (screen as BaseFragment).session.isLoggedIn

    /** Home -> Play now -> "replay favourite", which asks a guest to log in. */
    fun openLogin(): LoginFragmentBinding {
        (screen as HomeFragment).requireBinding().playNowButton.performClick()
        waitFor { screen is PlayNowFragment }
        (screen as PlayNowFragment).requireBinding().replayFavoriteButton.performClick()
        waitFor { screen is LoginFragment }
        return (screen as LoginFragment).requireBinding()
    }

    /** Login -> "Register": the form once the stand-in's countries and genders are in. */
    fun openRegister(): RegisterBinding {
        openLogin().registerButton.performClick()
        waitFor { screen is RegisterFragment }
        return (screen as RegisterFragment).requireBinding().also { form -> waitFor { form.genderInput.adapter != null } }
    }
}

/** Picks the date [years] before today in [input]'s date picker, as a user does. */
fun pickDate(input: DateInput, years: Int) {
    input.editText!!.performClick()
    waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
    val picker = ShadowDialog.getLatestDialog() as AlertDialog
    picker.findViewById<NumberPicker>(R.id.yearPicker)!!.run { value -= years }
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
}

/** Registers an account on the stand-in that is not verified yet. */
fun registerUnverified(email: String, phone: String) {
    val form = "full_name=Rami+Haddad&email=$email&country_code=962&phone_number=$phone&id_number=9912345678" +
        "&dob=01%2F31%2F1990&country_of_residence=1&region=Amman&password=Secret%40123&password_confirmation=Secret%40123&street=Main&gender=1"
    (URL(server.baseUrl() + "user/register").openConnection() as HttpURLConnection).run {
        doOutput = true
        setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        outputStream.use { it.write(form.toByteArray()) }
        check(responseCode == 200) { errorStream?.reader()?.readText().orEmpty() }
    }
}

/** Waits for the stand-in's answer, the clock running (buttons and field checks take their time). */
fun waitFor(done: () -> Boolean) = idle(30_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

/** The message of the failure [result] holds (the screen shows it in a snackbar). */
fun failure(result: LiveData<out Result<*>>): String = (result.value as? Result.Failure)?.message?.toString().orEmpty()

val mandatory: String get() = RuntimeEnvironment.getApplication().getString(R.string.mandatory_field)
