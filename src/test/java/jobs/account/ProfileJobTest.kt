package jobs.account

import android.view.View
import app.binding.MyProfileBinding
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.account.MyProfileFragment
import com.ixvadex.lotojordan.features.idle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class ProfileJobTest {
    private val jobs = AccountJobs()

    @After
    fun stop() = jobs.stop()

    private fun openProfile(): MyProfileBinding {
        val (host, _) = jobs.openFromAccount(R.id.myProfileFragment) { it.myProfileButton }
        val binding = (host.screen as MyProfileFragment).requireBinding()
        idle { binding.fullNameInput.editText!!.text.toString() == "Demo Player" }
        return binding
    }

    @Test
    fun theProfileLoadsAndItsEditIsSaved() {
        val binding = openProfile()
        assertEquals("Amman", binding.regionInput.editText!!.text.toString())
        assertEquals("Jordan", binding.countryOfBirthInput.selectedItem.toString())
        assertEquals("Male", binding.genderInput.selectedItem.toString())
        assertEquals("790000001", binding.phoneNumberInput.editText!!.text.toString())
        assertEquals(View.VISIBLE, binding.changePasswordButton.visibility)

        binding.fullNameInput.type("Demo Renamed")
        settle()
        binding.saveButton.performClick()
        dialogWith(jobs.app.getString(R.string.profile_update_success__message))
        assertEquals("Demo Renamed", runBlocking { jobs.api.getUserProfile().name })
    }

    @Test
    fun anUnderEighteenBirthDateShowsItsFieldError() {
        val binding = openProfile()
        binding.dob.setDate(Calendar.getInstance().apply { add(Calendar.YEAR, -10) })
        settle()
        binding.saveButton.performClick()
        settle()
        assertEquals(jobs.app.getString(R.string.you_must_be_older_than_years_old_to_play__format, 18), binding.dob.error)
        assertEquals("Demo Player", runBlocking { jobs.api.getUserProfile().name })
    }
}
