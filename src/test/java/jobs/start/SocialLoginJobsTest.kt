package jobs.start

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.util.Base64
import androidx.core.view.isVisible
import app.ui.input.setText
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.gson.JsonParser
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.authentication.RegisterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** Sign-in through the real SDKs: their results come back the way the SDKs read them, as activity results. */
@RunWith(RobolectricTestRunner::class)
class SocialLoginJobsTest : JobTest() {
    @Test
    fun facebookSignInOfAKnownAccountLogsInAndReturns() {
        val session = post("auth/facebook", "token=fb-token-9")["accessToken"].asString
        post("user/profile/update", "name=Hadi+Saleh&email=hadi%40mail.test&id_number=9912345691&dob=01%2F31%2F1990" +
            "&country_id=1&country_code=962&phone=790001291", session)
        val app = Main()
        app.openLogin().facebookLoginButton.performClick()

        // FacebookActivity's answer: the SDK's login result for the request it was started with.
        val started = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, started.intent.component?.className)
        val request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken("fb-token-9", request.applicationId, "fb-user-9", request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        shadowOf(app.activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))

        waitFor { app.nav.currentDestination?.id == R.id.playNowFragment }
        assertTrue(app.loggedIn)
        assertEquals(true, app.nav.currentBackStackEntry!!.savedStateHandle.get<Boolean>("key_authentication__result"))
    }

    @Test
    fun googleSignInOfANewAccountCompletesItsProfileOnThePrefilledForm() {
        val app = Main()
        app.openLogin().googleLoginButton.performClick()

        // Google's sign-in activity answers with the account, its ID token naming the user.
        val started = shadowOf(app.activity).nextStartedActivityForResult
        val claims = Base64.encodeToString("""{"sub":"g-7","email":"sara@gmail.test","name":"Sara Haddad"}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        shadowOf(app.activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", googleAccount("eyJhbGciOiJSUzI1NiJ9.$claims.c2ln")))

        waitFor { app.screen is RegisterFragment }
        val form = (app.screen as RegisterFragment).requireBinding()
        waitFor { form.emailInput.editText!!.text.toString() == "sara@gmail.test" }
        assertFalse(form.emailInput.isEnabled)
        assertEquals(listOf(false, false, false, false, false, false, false),
            listOf(form.password, form.confirmPassword, form.fullNameInput, form.genderInput, form.countryOfBirthInput,
                form.regionInput, form.streetInput).map { it.isVisible })

        form.idNumberInput.setText("9912345692")
        pickDate(form.dob, 25)
        form.phoneNumberInput.setText("962790001292")
        form.agreementCheckbox.performClick()
        form.registerButton.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        waitFor { app.nav.currentDestination?.id == R.id.playNowFragment }
        assertTrue(app.loggedIn)
    }

    /** The account as Google's sign-in activity parcels it (fields 1 version, 2 id, 3 ID token, 9 account key, 10 scopes). */
    private fun googleAccount(idToken: String): GoogleSignInAccount {
        val parcel = Parcel.obtain()
        val header = SafeParcelWriter.beginObjectHeader(parcel)
        SafeParcelWriter.writeInt(parcel, 1, 3)
        SafeParcelWriter.writeString(parcel, 2, "g-7", false)
        SafeParcelWriter.writeString(parcel, 3, idToken, false)
        SafeParcelWriter.writeString(parcel, 9, "account-g-7", false)
        SafeParcelWriter.writeTypedList(parcel, 10, listOf<Scope>(), false)
        SafeParcelWriter.finishObjectHeader(parcel, header)
        parcel.setDataPosition(0)
        return GoogleSignInAccount.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    private fun post(path: String, form: String, bearer: String? = null) =
        (URL(server.baseUrl() + path).openConnection() as HttpURLConnection).run {
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            bearer?.let { setRequestProperty("Authorization", "Bearer $it") }
            outputStream.use { it.write(form.toByteArray()) }
            JsonParser.parseString(inputStream.reader().readText()).asJsonObject
        }
}
