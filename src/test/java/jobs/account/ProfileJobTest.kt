/*
 * Tests the profile screen in three parts: the loaded fields of a registered player, a save that
 * fails on an empty name and then succeeds, and a birth date under eighteen that the screen
 * refuses. The server's stored profile is read back with standIn to see whether a save reached it.
 */
package jobs.account

import android.view.View
import app.binding.MyProfileBinding
import com.ixvadex.lotojordan.R
import jobs.start.JobTest
import jobs.start.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import jobs.start.click
import jobs.start.pass
import jobs.start.snackbar
import jobs.start.standIn
import jobs.start.registerPlayer
import app.ui.input.setText

@RunWith(RobolectricTestRunner::class)
class ProfileJobTest : JobTest() {
    /**
     * Returns only once the name field shows name, so the checks that follow see loaded data.
     */
    private fun Account.openProfile(name: String): MyProfileBinding {
        val binding = open<MyProfileBinding>(R.id.myProfileFragment) { it.myProfileButton }
        waitFor { binding.fullNameInput.editText!!.text.toString() == name }
        return binding
    }

    @Test
    fun theProfileLoadsAndItsEditIsSaved() {
        val account = Account(registerPlayer("sami@mail.test", "790002001"), "Secret@123")
        val binding = account.openProfile("Rami Haddad")
        assertEquals("Amman", binding.regionInput.editText!!.text.toString())
        assertEquals("Jordan", binding.countryOfBirthInput.selectedItem.toString())
        assertEquals("Male", binding.genderInput.selectedItem.toString())
        assertEquals("790002001", binding.phoneNumberInput.editText!!.text.toString())
        assertEquals(View.VISIBLE, binding.changePasswordButton.visibility)

        // An empty name must be refused with a snackbar, while the button stays enabled and idle
        // for a second save.
        binding.fullNameInput.setText("")
        account.click(binding.saveButton)
        waitFor { account.snackbar == "The field name is required" }
        assertTrue(binding.saveButton.isEnabled && !binding.saveButton.isLoading)
        binding.fullNameInput.setText("Sami Haddad")
        account.click(binding.saveButton)
        dialogWith(account.activity.getString(R.string.profile_update_success__message))
        // The new name is read back from the server, not from the screen.
        assertEquals("Sami Haddad", standIn("user/profile", email = account.email).asJsonObject["name"].asString)
    }

    @Test
    fun anUnderEighteenBirthDateShowsItsFieldError() {
        val account = Account()
        val binding = account.openProfile("Demo Player")
        // Ten years before today falls below the age of eighteen that the error names.
        binding.dob.setDate(Calendar.getInstance().apply { add(Calendar.YEAR, -10) })
        account.click(binding.saveButton)
        pass()
        assertEquals(account.activity.getString(R.string.you_must_be_older_than_years_old_to_play__format, 18), binding.dob.error)
        // The stored date is unchanged, so the refused date never reached the server.
        assertEquals("1990-01-15", standIn("user/profile", email = account.email, password = account.password).asJsonObject["dob"].asString)
    }
}
