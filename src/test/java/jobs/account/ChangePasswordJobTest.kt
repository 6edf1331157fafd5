/*
 * Changes a player's password through the My profile screen. openChangePassword waits for the
 * profile to load before opening the form, and submit fills all three fields, so only the old
 * password varies between cases.
 */
package jobs.account

import app.binding.ChangePasswordBinding
import app.binding.MyProfileBinding
import com.ixvadex.lotojordan.R
import jobs.start.JobTest
import jobs.start.snackbar
import jobs.start.mandatory
import jobs.start.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import jobs.start.click
import jobs.start.until
import jobs.start.pass
import jobs.start.registerPlayer
import app.ui.input.setText

@RunWith(RobolectricTestRunner::class)
class ChangePasswordJobTest : JobTest() {
    private fun Account.openChangePassword(): ChangePasswordBinding {
        val profile = open<MyProfileBinding>(R.id.myProfileFragment) { it.myProfileButton }
        // The form is opened only after the profile has loaded, shown by the name field being
        // filled.
        waitFor { profile.fullNameInput.editText!!.text.isNotEmpty() }
        click(profile.changePasswordButton)
        until(R.id.changePasswordFragment)
        return binding()
    }

    private fun Account.submit(binding: ChangePasswordBinding, old: String, new: String) {
        binding.oldPasswordInput.setText(old)
        binding.newPasswordInput.setText(new)
        // Confirmation always equals the new password, so any refusal comes from the old password
        // alone.
        binding.confirmNewPasswordInput.setText(new)
        click(binding.submitButton)
    }

    @Test
    fun aWrongOldPasswordShowsTheServersMessageAndTheRightOneChangesIt() {
        val account = Account(registerPlayer("huda@mail.test", "790002002"), "Secret@123")
        val binding = account.openChangePassword()
        account.submit(binding, "Wrong@1234", "New@12345")
        waitFor { account.snackbar == "The current password is wrong" }
        // After the refusal the button is usable again and no longer loading.
        assertTrue(binding.submitButton.isEnabled && !binding.submitButton.isLoading)

        account.submit(binding, "Secret@123", "New@12345")
        dialogWith("Your password was changed").close()
        account.until(R.id.myProfileFragment)
        // Reading the wallet with the new password succeeds only if the change reached the server.
        wallet(account.email, "New@12345") // the new password logs in
    }

    @Test
    fun anEmptyOldPasswordShowsItsFieldError() {
        val account = Account()
        val binding = account.openChangePassword()
        account.submit(binding, "", "New@12345")
        // An empty field is refused by the form itself, showing the mandatory error under the
        // field.
        pass()
        assertEquals(mandatory, binding.oldPasswordInput.error)
    }
}
