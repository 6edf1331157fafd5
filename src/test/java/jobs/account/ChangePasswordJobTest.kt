package jobs.account

import app.binding.ChangePasswordBinding
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.account.ChangePasswordFragment
import com.ixvadex.lotojordan.features.account.MyProfileFragment
import com.ixvadex.lotojordan.features.idle
import kotlinx.coroutines.runBlocking
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.account.ChangePasswordViewModel
import app.di.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class ChangePasswordJobTest {
    private val jobs = AccountJobs()

    @After
    fun stop() = jobs.stop()

    private fun openChangePassword(): ChangePasswordBinding {
        val (host, nav) = jobs.openFromAccount(R.id.myProfileFragment) { it.myProfileButton }
        val profile = (host.screen as MyProfileFragment).requireBinding()
        idle { profile.fullNameInput.editText!!.text.isNotEmpty() }
        profile.changePasswordButton.performClick()
        idle { nav.currentDestination?.id == R.id.changePasswordFragment && host.screen.view != null }
        return (host.screen as ChangePasswordFragment).requireBinding()
    }

    private fun ChangePasswordBinding.submit(old: String, new: String) {
        oldPasswordInput.type(old)
        newPasswordInput.type(new)
        confirmNewPasswordInput.type(new)
        settle()
        submitButton.performClick()
    }

    @Test
    fun aWrongOldPasswordIsRefusedAndTheRightOneChangesIt() {
        val binding = openChangePassword()
        binding.submit("Wrong@1234", "New@12345")
        // the screen hands the server's message to its snackbar (only the success dialog leaves the screen)
        val viewModel by FragmentManager.findFragment<Fragment>(binding.root).viewModels<ChangePasswordViewModel>()
        waitFor { (viewModel.result.value as? Result.Failure)?.message == "The current password is wrong" }

        Thread.sleep(600) // the button's throttle
        binding.submit("Demo@1234", "New@12345")
        dialogWith("Your password was changed")
        assertNotNull(runBlocking { jobs.api.login("demo@draws.example", "New@12345") }.accessToken)
    }

    @Test
    fun anEmptyOldPasswordShowsItsFieldError() {
        val binding = openChangePassword()
        binding.submit("", "New@12345")
        settle()
        assertEquals(jobs.app.getString(R.string.mandatory_field), binding.oldPasswordInput.error)
    }
}
