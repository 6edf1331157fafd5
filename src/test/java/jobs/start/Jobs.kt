package jobs.start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.auth.LoginViewModel
import app.auth.OtpRequestViewModel
import app.auth.OtpVerifyViewModel
import app.auth.PasswordViewModel
import app.authentication.FacebookLoginUseCase
import app.authentication.ForgotPasswordUseCase
import app.authentication.GetRegisterDataUseCase
import app.authentication.GoogleLoginUseCase
import app.authentication.LoginUseCase
import app.authentication.RegisterUseCase
import app.authentication.RegisterVerifyUseCase
import app.authentication.RequestOtpForgotPasswordUseCase
import app.authentication.ResetPasswordUseCase
import app.contactus.domain.GetTermsDataUseCase
import app.data.MainDataRepository
import app.draw.domain.GetPlayNowBannerUseCase
import app.draw.domain.ReplayLastOrderUseCase
import app.order2.OrderViewModel
import app.phone.PhoneHelper
import app.viewmodel3.TermsViewModel
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.ScreenHost
import com.ixvadex.lotojordan.features.authentication.RegisterFragment
import com.ixvadex.lotojordan.features.authentication.RegisterViewModel
import com.ixvadex.lotojordan.features.home.HomeViewModel
import com.ixvadex.lotojordan.features.idle
import features.home.domain.GetHomeDataUseCase
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import app.di.AppModule as Providers

/** The start and authentication screens' view models on the screen host, against the API stand-in. */
fun ScreenHost.Stack.withStartScreens() = apply {
    val analytics = Providers.provideAnalyticsHandler(app)
    val crashlytics = Providers.provideCrashlyticsHandler(app)
    viewModels = mapOf(
        HomeViewModel::class.java to { HomeViewModel(GetHomeDataUseCase(api, MainDataRepository(api), GetPlayNowBannerUseCase(api))) },
        OrderViewModel::class.java to { OrderViewModel(ReplayLastOrderUseCase(api), GetPlayNowBannerUseCase(api)) },
        LoginViewModel::class.java to {
            LoginViewModel(LoginUseCase(api, session, analytics, crashlytics),
                FacebookLoginUseCase(api, session, analytics, crashlytics), GoogleLoginUseCase(api, session, analytics, crashlytics))
        },
        RegisterViewModel::class.java to { RegisterViewModel(GetRegisterDataUseCase(api), RegisterUseCase(api, session)) },
        OtpVerifyViewModel::class.java to { OtpVerifyViewModel(RegisterVerifyUseCase(api, session)) },
        OtpRequestViewModel::class.java to { OtpRequestViewModel(RequestOtpForgotPasswordUseCase(api)) },
        PasswordViewModel::class.java to { PasswordViewModel(ForgotPasswordUseCase(api), ResetPasswordUseCase(api)) },
        TermsViewModel::class.java to { TermsViewModel(GetTermsDataUseCase(api, MainDataRepository(api))) },
    )
    inject = { (it as? RegisterFragment)?.phoneHelper = PhoneHelper(PhoneNumberUtil.createInstance(app)) }
}

/** Waits for the stand-in's answer, the clock running (buttons and field checks take their time). */
fun waitFor(done: () -> Boolean) = idle(30_000) {
    println("WAIT " + org.robolectric.RuntimeEnvironment.getApplication().let { it.javaClass.simpleName }); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

/** The texts of the snackbars that show. */
fun Activity.snackbar(): List<String> = texts(window.decorView)

private fun texts(view: View): List<String> = when {
    view is TextView && view.id == com.google.android.material.R.id.snackbar_text -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

val mandatory: String get() = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.mandatory_field)
