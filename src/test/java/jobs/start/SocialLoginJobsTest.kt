/*
 * Drives the app through Facebook and Google sign-in under Robolectric, answering each provider's
 * started activity with a result built the way its SDK reads it. facebookSignIn opens the login
 * screen, taps the Facebook button and answers the exact request the SDK started. The Google test
 * builds its answer by hand, with an account whose ID token carries the claims. socialForm then
 * waits for the register form a new social account lands on, and complete fills in the rest and
 * expects the play-now screen with the player logged in.
 */
package jobs.start

import android.app.Activity
import android.content.Intent
import android.util.Base64
import androidx.core.view.isVisible
import app.ui.input.setText
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.authentication.RegisterFragment
import app.binding.RegisterBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sign-in through the real SDKs: their results come back the way the SDKs read them, as activity results. */
@RunWith(RobolectricTestRunner::class)
class SocialLoginJobsTest : JobTest() {
    /** From the login screen, Facebook's sign-in for [user] with the access token [token]. */
    private fun Main.facebookSignIn(token: String, user: String) {
        click(openLogin().facebookLoginButton)

        // FacebookActivity's answer: the SDK's login result for the request it was started with.
        val started = shadowOf(activity).nextStartedActivityForResult
        // The Facebook SDK must have launched its own FacebookActivity; if the tap took any other
        // path, the lines below would read the wrong intent.
        assertEquals(FacebookActivity::class.java.name, started.intent.component?.className)
        // The request travels in a Bundle under REQUEST_KEY, which is how the SDK's LoginFragment
        // reads it; taking it out lets the answer name this same request.
        val request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        // The token reuses the request's applicationId and permissions so the result matches what
        // was asked; the nulls pass no declined or expired permissions and no dates.
        val accessToken = AccessToken(token, request.applicationId, user, request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        // receiveResult hands this intent to the activity as the result for the started intent,
        // and the Facebook SDK picks up the login result there under RESULT_KEY.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, accessToken)))
    }

    /** On the register form a social sign-in opened, once the provider's e-mail is in: the e-mail is locked and the name hidden. */
    private fun Main.socialForm(email: String): RegisterBinding {
        // The screen changes after the tap rather than at once, so the test waits; the cast on the
        // next line relies on this wait having passed.
        waitFor { screen is RegisterFragment }
        val form = (screen as RegisterFragment).requireBinding()
        // The provider's e-mail can reach the field after the form shows, so reading it straight
        // away could see an empty field.
        waitFor { form.emailInput.editText!!.text.toString() == email }
        // Together these two checks mark the social form: the e-mail can't be edited away from the
        // provider's, and no name is asked for.
        assertFalse(form.emailInput.isEnabled)
        assertFalse(form.fullNameInput.isVisible)
        return form
    }

    /** Completes the form with the player's own details (ID [idNumber], 25 years old, mobile [phone]); logged in on play now. */
    private fun Main.complete(form: RegisterBinding, idNumber: String, phone: String) {
        // Only the fields a social form still shows are filled; pickDate is given 25 for the
        // player's age.
        form.idNumberInput.setText(idNumber)
        pickDate(form.dob, 25)
        form.phoneNumberInput.setText(phone)
        click(form.agreementCheckbox)
        click(form.registerButton)
        // Registering shows a dialog first, and it has to be dismissed before the play-now screen
        // is checked for.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        // Reaching play-now alone is not enough; loggedIn then confirms that a session was kept.
        waitFor { nav.currentDestination?.id == R.id.playNowFragment }
        assertTrue(loggedIn)
    }

    @Test
    fun facebookSignInOfAKnownAccountLogsInAndReturns() {
        // The first reply is read as JSON, and its accessToken becomes the Bearer header of the
        // second call, so both calls act on the one account tied to fb-token-9.
        val session = standIn("auth/facebook", "token=fb-token-9").asJsonObject["accessToken"].asString
        // The body is URL-encoded: %40 is @ and %2F is /, so the date goes as 01/31/1990, month
        // first.
        standIn("user/profile/update", "name=Hadi+Saleh&email=hadi%40mail.test&id_number=9912345691&dob=01%2F31%2F1990" +
            "&country_id=1&country_code=962&phone=790001291", header = "Authorization" to "Bearer $session")
        val app = Main()
        app.facebookSignIn("fb-token-9", "fb-user-9")

        // A known account skips the register form and goes straight to play-now.
        waitFor { app.nav.currentDestination?.id == R.id.playNowFragment }
        assertTrue(app.loggedIn)
        // The sign-in flow also leaves its answer in the current back stack entry's saved state
        // under this key, and the test expects true there.
        assertEquals(true, app.nav.currentBackStackEntry!!.savedStateHandle.get<Boolean>("key_authentication__result"))
    }

    @Test
    fun googleSignInOfANewAccountCompletesItsProfileOnThePrefilledForm() {
        val app = Main()
        // The Google button starts Google's sign-in activity for a result, which is taken below as
        // the next started activity.
        app.click(app.openLogin().googleLoginButton)

        // Google's sign-in activity answers with the account, its ID token naming the user.
        val started = shadowOf(app.activity).nextStartedActivityForResult
        // The claims are encoded URL-safe, with no wrapping and no padding, the way a JWT's middle
        // part is written; Accounts.social splits a token on dots and decodes that part the same
        // way.
        val claims = Base64.encodeToString("""{"sub":"g-7","email":"sara@gmail.test","name":"Sara Haddad"}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        // The ID token has three dot-separated parts with the claims in the middle; the
        // "googleSignInAccount" extra carries the account back as the activity's result.
        shadowOf(app.activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", googleAccount("g-7", "eyJhbGciOiJSUzI1NiJ9.$claims.c2ln")))

        val form = app.socialForm("sara@gmail.test")
        // All six fields must be hidden on a social form; because they are compared as one list,
        // the position of a true value shows which field was visible.
        assertEquals(listOf(false, false, false, false, false, false),
            listOf(form.password, form.confirmPassword, form.genderInput, form.countryOfBirthInput,
                form.regionInput, form.streetInput).map { it.isVisible })
        app.complete(form, "9912345692", "962790001292")
    }

    @Test
    fun facebookSignInOfANewPlayerCompletesTheFormWithFacebooksEmailAndLogsIn() {
        val app = Main()
        app.facebookSignIn("fb-token-10", "fb-user-10")
        // socialForm waits until the form holds the e-mail that the Facebook account for
        // fb-token-10 brings with it.
        app.complete(app.socialForm("tariq@mail.test"), "9912345693", "962790001293")
    }
}
