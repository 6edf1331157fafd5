/*
 * Drives the registration form: its options loaded from the server, its field checks, the terms
 * link and the full sign-up with verification. The second test types values, leaves for the terms
 * page and comes back to check the rebuilt view keeps them, then picks the remaining fields and
 * verifies with a wrong code and then the issued one. Every tap goes through click, so field
 * checks and throttles have run first.
 */
package jobs.start

import android.text.Spanned
import android.text.style.URLSpan
import androidx.appcompat.app.AlertDialog
import app.binding.RegisterBinding
import app.ui.input.setText
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.authentication.RegisterFragment
import com.ixvadex.lotojordan.features.authentication.RegisterTermsOfUseFragment
import com.ixvadex.lotojordan.features.authentication.RegisterVerifyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RegisterJobsTest : JobTest() {
    /**
     * Formats a string resource with args, as the app does for its error messages.
     */
    private fun text(id: Int, vararg args: Any) = RuntimeEnvironment.getApplication().getString(id, *args)

    @Test
    fun theFormLoadsFromTheStandInChecksEachFieldAndLinksTheTerms() {
        val app = Main()
        val form = app.openRegister()
        val countries = form.countryOfBirthInput.adapter!!
        // Country names are expected in the order the adapter holds them.
        assertEquals(listOf("Jordan", "Saudi Arabia", "United Arab Emirates"), (0 until countries.count).map { countries.getItem(it).toString() })
        val genders = form.genderInput.adapter!!
        assertEquals(listOf("Male", "Female"), (0 until genders.count).map { genders.getItem(it).toString() })
        assertTrue(form.disclaimerText.text.startsWith("By creating an account you confirm"))

        form.countryOfBirthInput.setSelection(0) // Jordan: calling code 962
        form.emailInput.setText("player@mail")
        form.password.setText("secret123")
        // 17 years back is under the age limit, so the expected error is formatted with 18.
        pickDate(form.dob, 17)
        form.phoneNumberInput.setText("62001234") // an Amman fixed line, not a mobile
        app.click(form.registerButton)
        // The four errors are compared as one list, so the wait ends only when all of them are set
        // together.
        waitFor {
            listOf(form.emailInput, form.password, form.dob, form.phoneNumberInput).map { it.error?.toString() } ==
                listOf(text(R.string.invalid_email), text(R.string.password_not_complex__message),
                    text(R.string.you_must_be_older_than_years_old_to_play__format, 18), text(R.string.invalid_phone_number))
        }

        val terms = form.agreementCheckbox.text as Spanned
        // single() fails unless the text has exactly one URL span; its onClick is called directly
        // with the checkbox as the widget.
        terms.getSpans(0, terms.length, URLSpan::class.java).single().onClick(form.agreementCheckbox)
        waitFor { app.screen is RegisterTermsOfUseFragment }
        val page = (app.screen as RegisterTermsOfUseFragment).requireBinding()
        waitFor { page.termsText.text.startsWith("Players must be 18 or older.") }
    }

    @Test
    fun aValidFormKeptOverTheTermsCreatesTheUserWhoseCodeLogsInAfterAWrongOne() {
        val app = Main()
        val typed = app.openRegister()
        // fields is a function, so the same list can be built from the binding before and after
        // the view is rebuilt.
        val fields = { f: RegisterBinding -> listOf(f.fullNameInput, f.emailInput, f.password, f.confirmPassword, f.idNumberInput, f.phoneNumberInput, f.regionInput, f.streetInput) }
        val values = listOf("Reem Nasser", "reem.nasser@mail.test", "Secret@123", "Secret@123", "9912345690", "790001290", "Amman", "Main")
        fields(typed).zip(values).forEach { (field, value) -> field.setText(value) }
        val terms = typed.agreementCheckbox.text as Spanned
        terms.getSpans(0, terms.length, URLSpan::class.java).single().onClick(typed.agreementCheckbox)
        waitFor { app.screen is RegisterTermsOfUseFragment }
        // The toolbar's back button returns from the terms page to the register form.
        app.click(app.activity.binding.toolbarLayout.backButton)
        waitFor { app.screen is RegisterFragment && app.screen.view != null }
        // The wait for the country adapter means the options have loaded again for the rebuilt
        // view.
        val form = (app.screen as RegisterFragment).requireBinding().also { form -> waitFor { form.countryOfBirthInput.adapter != null } }
        assertEquals(values, fields(form).map { it.editText!!.text.toString() }) // the view is rebuilt with what was typed

        form.countryOfBirthInput.setSelection(0)
        app.click(form.genderInput.editText!!)
        // Position 1 in the gender list is expected to put "Female" in the field.
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(1) // picked from the list
        assertEquals("Female", form.genderInput.text.toString())
        pickDate(form.dob, 30)
        // Ticking the agreement is required before registering; it is tapped like any other view.
        app.click(form.agreementCheckbox)
        app.click(form.registerButton)
        waitFor { app.screen is RegisterVerifyFragment }

        val verify = (app.screen as RegisterVerifyFragment).requireBinding()
        // Leaving the app and coming back before entering any code checks that the verify screen
        // still works after a stop and restart.
        app.leaveAndReturn()
        verify.otpInput.setText("x")
        app.click(verify.verifyButton)
        waitFor { app.snackbar == "The PIN is wrong" }
        // After the wrong code the button must be usable again for the right one.
        assertTrue(verify.verifyButton.isEnabled && !verify.verifyButton.isLoading)

        verify.otpInput.setText(server.lastCode("reem.nasser@mail.test"))
        app.click(verify.verifyButton)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        // Success shows a dialog, and after it is dismissed the app returns to play now, logged
        // in.
        waitFor { app.nav.currentDestination?.id == R.id.playNowFragment }
        assertTrue(app.loggedIn)
    }

    @Test
    fun anEmptyFormShowsTheFieldErrors() {
        val app = Main()
        val form = app.openRegister()
        app.click(form.registerButton)
        // The check waits for three of the fields to show the mandatory message.
        waitFor { listOf(form.password, form.confirmPassword, form.idNumberInput).all { it.error == mandatory } }
        // The form stays on screen when its checks fail.
        assertTrue(app.screen is RegisterFragment)
    }
}
