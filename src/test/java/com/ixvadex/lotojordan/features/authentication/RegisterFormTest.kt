package com.ixvadex.lotojordan.features.authentication

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.auth.LoginViewModel
import app.auth.OtpVerifyViewModel
import app.auth.SessionViewModel
import app.authentication.FacebookLoginUseCase
import app.authentication.GetRegisterDataUseCase
import app.authentication.GoogleLoginUseCase
import app.authentication.LoginUseCase
import app.authentication.RegisterUseCase
import app.authentication.RegisterVerifyUseCase
import app.phone.PhoneHelper
import app.ui.input.setText
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.ScreenHost
import com.ixvadex.lotojordan.features.idle
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Calendar
import app.di.AppModule as Providers

/**
 * The register form's rules as RegisterFragment builds them on the app's FormValidator: mandatory,
 * e-mail, date of birth (format, age at least 18), phone number by type, password complexity and
 * its confirmation; a valid form registers against the API stand-in, and the code sent verifies it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class RegisterFormTest {
    private val stack = ScreenHost.Stack()

    @After
    fun stop() = stack.stop()

    private fun yearsAgo(years: Int) = Calendar.getInstance().apply { add(Calendar.YEAR, -years) }

    @Test
    fun theFormShowsEachRuleAndAValidFormRegisters() {
        val (app, api, session) = Triple(stack.app, stack.api, stack.session)
        val analytics = Providers.provideAnalyticsHandler(app)
        val crashlytics = Providers.provideCrashlyticsHandler(app)
        stack.viewModels = mapOf(
            LoginViewModel::class.java to {
                LoginViewModel(LoginUseCase(api, session, analytics, crashlytics),
                    FacebookLoginUseCase(api, session, analytics, crashlytics), GoogleLoginUseCase(api, session, analytics, crashlytics))
            },
            RegisterViewModel::class.java to { RegisterViewModel(GetRegisterDataUseCase(api), RegisterUseCase(api, session)) },
            OtpVerifyViewModel::class.java to { OtpVerifyViewModel(RegisterVerifyUseCase(api, session)) }
        )
        stack.inject = { (it as? RegisterFragment)?.phoneHelper = PhoneHelper(PhoneNumberUtil.createInstance(app)) }
        val (host, nav) = stack.open(R.id.nav_authentication)
        (host.screen as LoginFragment).requireBinding().registerButton.performClick()
        idle { host.screen is RegisterFragment }
        val form = (host.screen as RegisterFragment).requireBinding()
        idle { form.genderInput.adapter != null }
        form.countryOfBirthInput.setSelection(0) // Jordan, so the calling code is 962

        // After a first submit the fields check themselves as they change (300 ms after the last
        // change), as when a user types; the next submit goes by that outcome.
        fun submit() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            form.registerButton.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // Waits for the API stand-in's answers, the clock running (the button plays 400 ms first).
        fun waitFor(done: () -> Boolean) = idle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }
        fun errors() = listOf(form.emailInput, form.password, form.confirmPassword, form.idNumberInput, form.dob, form.phoneNumberInput)
            .map { it.error?.toString() }

        form.emailInput.setText("player@mail")
        form.password.setText("secret123")
        form.dob.editText!!.setText("1990-01-31")
        form.phoneNumberInput.setText("62001234") // an Amman fixed line
        submit()
        val age = app.getString(R.string.you_must_be_older_than_years_old_to_play__format, "18")
        val mandatory = app.getString(R.string.mandatory_field)
        // The last failing rule's message shows: a date that doesn't parse also fails the age rule.
        assertEquals(listOf(app.getString(R.string.invalid_email), app.getString(R.string.password_not_complex__message),
            mandatory, mandatory, age, app.getString(R.string.invalid_phone_number)), errors())

        form.emailInput.setText("player@mail.test")
        form.fullNameInput.setText("Rami Haddad")
        form.password.setText("Secret@123")
        form.confirmPassword.setText("Secret@123")
        form.idNumberInput.setText("9912345678")
        form.dob.setDate(yearsAgo(17))
        form.phoneNumberInput.setText("790001234")
        submit()
        assertEquals(listOf(null, null, null, null, age, null), errors())

        form.dob.setDate(yearsAgo(30))
        form.agreementCheckbox.isChecked = true
        submit()
        assertEquals(listOf<String?>(null, null, null, null, null, null), errors())
        waitFor { nav.currentDestination?.id == R.id.registerVerifyFragment }
        assertNotNull(ViewModelProvider(host)[SessionViewModel::class.java].token)

        val verify = host.screen as RegisterVerifyFragment
        verify.requireBinding().otpInput.setText(stack.server.lastCode("player@mail.test"))
        verify.requireBinding().verifyButton.performClick()
        waitFor { session.isLoggedIn }
    }
}
