/*
 * Covers leaving an account: logout, deletion with a password, and deletion by a user who signed
 * in with Google. Each test checks both sides. On the app side, the session token read from the
 * current screen turns empty; on the server side, the old token or a fresh login is refused.
 * Deleting goes through the profile screen and a confirmation dialog, and only a user with a
 * password then passes through the password screen.
 */
package jobs.account

import android.app.Activity
import android.content.Intent
import android.view.View
import app.base.BaseFragment
import app.binding.LoginFragmentBinding
import app.binding.MyAccountBinding
import app.binding.MyProfileBinding
import app.binding.DeleteAccountConfirmationBinding
import com.google.android.gms.common.api.Status
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.launch.RootActivity
import jobs.start.JobTest
import jobs.start.Main
import jobs.start.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import jobs.start.click
import jobs.start.until
import jobs.start.menu
import jobs.start.toLogin
import jobs.start.backLoggedIn
import jobs.start.openMyAccount
import jobs.start.request
import jobs.start.standIn
import jobs.start.logInAtStandIn
import jobs.start.registerPlayer
import jobs.start.googleAccount
import app.ui.input.setText

@RunWith(RobolectricTestRunner::class)
class LogoutAndDeleteJobTest : JobTest() {
    /**
     * Read from whatever screen is shown, so it follows the live session; orEmpty makes a missing
     * token read as an empty string.
     */
    private val Account.token get() = (screen as BaseFragment).session.token.orEmpty()

    /**
     * Waiting for the loaded name means the delete button acts on a fetched profile; the dialog
     * closed here is the delete confirmation.
     */
    private fun Account.deleteFromProfile(): MyProfileBinding {
        val profile = open<MyProfileBinding>(R.id.myProfileFragment) { it.myProfileButton }
        waitFor { profile.fullNameInput.editText!!.text.isNotEmpty() }
        click(profile.deleteMyAccountButton)
        dialogWith(activity.getString(R.string.delete_my_account__confirmation)).close()
        return profile
    }

    @Test
    fun logoutEndsBothSessionsAndRestartsTheApp() {
        val account = Account()
        account.openMyAccount()
        // Kept before logout, because the token property reads the session that logout empties.
        val token = account.token
        account.menu(R.id.logoutAction)
        var restart: Intent? = null
        waitFor { restart = shadowOf(account.activity).nextStartedActivity; restart?.component?.className == RootActivity::class.java.name }
        // The mask checks that the clear-task bit is set, whatever other flags the restart
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertEquals("", account.token)
        // A 401 for the old token shows that logout also ended the session on the server.
        assertEquals(401, request("user/profile", null, "Authorization" to "Bearer $token").first)
        // the app behind RootActivity's check starts again as a guest: its play-now login asks for the login screen
        Main().openLogin()
    }

    @Test
    fun deletingWithThePasswordRemovesTheUser() {
        // A registered player has a password, so deletion goes through the password screen.
        val account = Account(registerPlayer("ziad@mail.test", "790002010"), "Secret@123")
        account.deleteFromProfile()
        account.until(R.id.deleteMyAccountConfirmationFragment)
        val confirm = account.binding<DeleteAccountConfirmationBinding>()
        // A wrong password must first give the server's error and leave the screen open for a
        // second try.
        confirm.passInput.setText("Wrong@123")
        account.click(confirm.submitButton)
        dialogWith("The password is wrong").close()
        confirm.passInput.setText("Secret@123")
        account.click(confirm.submitButton)
        dialogWith(account.activity.getString(R.string.delete_my_account__success)).close()
        waitFor { account.token.isEmpty() }
        // Logging in again after deletion is answered with 410.
        assertEquals(410, logInAtStandIn("ziad@mail.test", "Secret@123").first)
    }

    @Test
    fun aSocialUserHasNoPasswordToChangeAndDeletesWithoutOne() {
        // a Google account whose profile is complete, so the login ends on play now
        val session = standIn("auth/google", "token=google-user-7").asJsonObject["accessToken"].asString
        // Completed through the server with the Google session's token, so the app's own login
        // later finds a full profile.
        standIn("user/profile/update", "name=Salma+Odeh&email=salma%40mail.test&id_number=9911111111&dob=02%2F20%2F1991" +
            "&country_id=1&region=Irbid&street=Main&country_code=962&phone=790002011&gender=2", header = "Authorization" to "Bearer $session")
        val account = Account()
        // The block gives the login steps, here through the Google button rather than the email
        // form.
        account.openMyAccount {
            account.toLogin()
            account.click(account.binding<LoginFragmentBinding>().googleLoginButton)
            // the Google sign-in activity answers with the account (its ID token) on the library's result path
            val signIn = shadowOf(account.activity).nextStartedActivityForResult
            // Built with the same token string that was sent to auth/google above, so the app's
            // login reaches the user whose profile was completed.
            val google = googleAccount("7", "google-user-7", "salma@mail.test")
            shadowOf(account.activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                Intent().putExtra("googleSignInAccount", google).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
            account.backLoggedIn()
        }
        account.click(account.binding<MyAccountBinding>().myProfileButton)
        account.until(R.id.myProfileFragment)
        val profile = account.binding<MyProfileBinding>()
        waitFor { profile.fullNameInput.editText!!.text.toString() == "Salma Odeh" }
        // A user without a password gets no change-password button.
        assertEquals(View.GONE, profile.changePasswordButton.visibility)

        val token = account.token
        // With no password, the confirmation leads straight to the success dialog, with no
        // password screen in between.
        account.click(profile.deleteMyAccountButton)
        dialogWith(account.activity.getString(R.string.delete_my_account__confirmation)).close()
        dialogWith(account.activity.getString(R.string.delete_my_account__success)).close()
        waitFor { account.token.isEmpty() }
        assertEquals(401, request("user/profile", null, "Authorization" to "Bearer $token").first)
    }
}
