package jobs.account

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.Bundle
import android.os.Looper
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base.FragmentInjector
import com.ixvadex.lotojordan.features.account.*
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.Robolectric
import app.binding.MyAccountBinding
import kotlinx.coroutines.runBlocking
import account.*
import app.account.*
import app.authentication.DeleteMySocialAccountUseCase
import app.authentication.GetRegisterDataUseCase
import app.draw.domain.GetPlayPricesUseCase
import app.order.OrderViewModel
import app.order.domain.ClearCartUseCase
import app.order.domain.DeleteOrderEntryUseCase
import app.order.domain.GetMyOrderUseCase
import app.order.domain.PurchaseUseCase
import app.solbetor.SendSolbeTorViewModel
import app.settings.domain.ConfirmDeleteMyAccountUseCase
import app.settings.hilt.DeleteAccountViewModel
import app.settings.hilt.DeleteMyAccountConfirmationInjector
import com.ixvadex.lotojordan.features.settings.DeleteMyAccountConfirmationFragment
import app.whatsapp.funds.GetSendSolbeTorDataUseCase
import app.whatsapp.funds.RequestSendSolbeTorUseCase
import app.whatsapp.funds.VerifySendSolbeTorUseCase
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.ScreenHost
import com.ixvadex.lotojordan.features.account.AddFundsFragment
import com.ixvadex.lotojordan.features.account.MyProfileFragment
import com.ixvadex.lotojordan.features.account.MyProfileViewModel
import com.ixvadex.lotojordan.features.account.whatsapp.SendSolbeTorFragment
import com.ixvadex.lotojordan.features.idle
import org.robolectric.shadows.ShadowDialog
import app.di.AppModule as Providers

/** The account area's screens on nav_main, their view models built as the app's component builds them. */
class AccountJobs {
    val stack = ScreenHost.Stack()
    val api get() = stack.api
    val app get() = stack.app

    init {
        val session = stack.session
        val analytics = Providers.provideAnalyticsHandler(app)
        val crashlytics = Providers.provideCrashlyticsHandler(app)
        val google = GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_SIGN_IN)
        val phone = Providers.provideValidator(Providers.providePhoneNumberUtil(app))
        stack.viewModels = mapOf(
            AccountViewModel::class.java to { AccountViewModel(GetAccountInfoUseCase(api, session), GetInboxCountUseCase(api),
                LogoutUseCase(api, session, analytics, crashlytics, google)) },
            MyProfileViewModel::class.java to { MyProfileViewModel(GetProfileUseCase(api, session, GetRegisterDataUseCase(api)),
                UpdateProfileUseCase(api, session), DeleteMySocialAccountUseCase(api, session, analytics, crashlytics, google), session) },
            ChangePasswordViewModel::class.java to { ChangePasswordViewModel(ChangePasswordUseCase(api)) },
            FundsViewModel::class.java to { FundsViewModel(GetFundsOptionsUseCase(api), AddVoucherFundsUseCase(api),
                SendOtpForAddFundsUseCase(api), ConfirmOtpForAddFundsUseCase(api)) },
            FundsWebViewModel::class.java to { FundsWebViewModel(GetFundsWebViewUseCase(api)) },
            WithdrawLinkViewModel::class.java to { WithdrawLinkViewModel(GetWithdrawalCheckUrlUseCase(session)) },
            AccountHistoryViewModel::class.java to { AccountHistoryViewModel(GetAccountHistoryUseCase(api), GetMoreAccountHistoryUseCase(api)) },
            PdfViewModel::class.java to { PdfViewModel(GetOrderHistoryPdfUseCase(api), GetPdfInputStreamFromLinkUseCase(api), app) },
            MyFavoriteViewModel::class.java to { MyFavoriteViewModel(GetFavoritesUseCase(api, stack.ballImages),
                DeleteFavoritesUseCase(api, stack.ballImages), PlayFavoritesUseCase(api), app) },
            DeleteAccountViewModel::class.java to { DeleteAccountViewModel(ConfirmDeleteMyAccountUseCase(api, session, analytics, crashlytics)) },
            SubscriptionsViewModel::class.java to { SubscriptionsViewModel(GetSubscriptionsUseCase(api)) },
            OrderViewModel::class.java to { OrderViewModel(GetMyOrderUseCase(api, stack.ballImages),
                DeleteOrderEntryUseCase(api, stack.ballImages), PurchaseUseCase(api, GetPlayPricesUseCase(api)),
                ClearCartUseCase(api, stack.ballImages)) },
            SendSolbeTorViewModel::class.java to { SendSolbeTorViewModel(GetSendSolbeTorDataUseCase(api),
                RequestSendSolbeTorUseCase(api), VerifySendSolbeTorUseCase(api)) },
        )
        stack.inject = {
            when (it) {
                is AddFundsFragment -> it.phoneHelper = phone
                is MyProfileFragment -> it.phoneHelper = phone
                is SendSolbeTorFragment -> it.phoneHelper = phone
            }
        }
    }

    /** Logs the demo player in and opens My account; returns the host and its navigation. */
    fun openAccount(): Pair<AccountHost, NavController> {
        stack.logIn()
        return open(R.id.myAccountFragment)
    }

    /** Opens [destination] of nav_main as its start (as ScreenHost.Stack.open, in [AccountHost]). */
    fun open(destination: Int, args: Bundle? = null): Pair<AccountHost, NavController> {
        val host = Robolectric.buildActivity(AccountHost::class.java).setup().get()
        val navHost = NavHostFragment()
        host.supportFragmentManager.beginTransaction().replace(R.id.nav_host_main, navHost)
            .setPrimaryNavigationFragment(navHost).commitNow()
        val nav = navHost.navController
        nav.setGraph(nav.navInflater.inflate(R.navigation.nav_main).apply { setStartDestination(destination) }, args)
        idle()
        return host to nav
    }

    /** Opens My account, then the screen behind [card]. */
    fun openFromAccount(destination: Int, card: (MyAccountBinding) -> View): Pair<AccountHost, NavController> {
        val (host, nav) = openAccount()
        card((host.screen as MyAccountFragment).requireBinding()).performClick()
        idle { nav.currentDestination?.id == destination && host.screen.view != null }
        return host to nav
    }

    /** The wallet as the stand-in tells it. */
    fun wallet(): String? = runBlocking { api.getUserProfile().walletFormatted }

    fun stop() = stack.stop()
}

/** ScreenHost whose component also injects the account screens (their Hilt-style bases ask for their own injectors). */
class AccountHost : AppCompatActivity(), GeneratedComponentManager<Any> {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = R.id.nav_host_main })
    }

    override fun generatedComponent(): Any = Component

    val screen: Fragment get() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    object Component : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, FragmentComponentBuilder, FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint by ScreenHost.Component, FragmentInjector by ScreenHost.Component,
        MyAccountFragmentInjector, MyProfileFragmentInjector, ChangePasswordFragmentInjector, AddFundsFragmentInjector,
        FundsWebViewFragmentInjector, WithdrawFundsFragmentInjector, AccountHistoryFragmentInjector, PdfFragmentInjector,
        MyFavoriteFragmentInjector, MySubscriptionFragmentInjector, DeleteMyAccountConfirmationInjector {
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        override fun fragmentComponentBuilder() = this
        override fun fragment(fragment: Fragment) = this
        override fun build(): Component = this
        override fun inject(f: MyAccountFragment) = injectFragment(f)
        override fun inject(f: MyProfileFragment) = injectFragment(f)
        override fun inject(f: ChangePasswordFragment) = injectFragment(f)
        override fun inject(f: AddFundsFragment) = injectFragment(f)
        override fun inject(f: FundsWebViewFragment) = injectFragment(f)
        override fun inject(f: WithdrawFundsFragment) = injectFragment(f)
        override fun inject(f: AccountHistoryFragment) = injectFragment(f)
        override fun inject(f: PdfFragment) = injectFragment(f)
        override fun inject(f: MyFavoriteFragment) = injectFragment(f)
        override fun inject(f: MySubscriptionFragment) = injectFragment(f)
        override fun inject(fragment: DeleteMyAccountConfirmationFragment) = injectFragment(fragment)
    }
}

/** The texts a dialog shows. */
fun Dialog.texts(): List<String> = texts(window!!.decorView)

fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Presses the dialog's positive button. */
fun Dialog.close() {
    listOf(R.id.button, R.id.positiveButton, android.R.id.button1).firstNotNullOf { id -> findViewById<View>(id)?.takeIf { it.isShown } }
        .performClick()
    idle()
}

/** As [idle], with the clock moving on (the fields check their text 300 ms after it changes). */
fun waitFor(done: () -> Boolean) = idle {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    done()
}

/** Lets the fields' delayed checks (300 ms after their text) run. */
fun settle() {
    idle()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    idle()
}

/** Types [text] into a text field. */
fun TextInputLayout.type(text: String) = editText!!.setText(text)

/** Waits for a shown dialog whose texts contain [text]; returns it. */
fun dialogWith(text: String): Dialog {
    var found: Dialog? = null
    try {
        waitFor { found = ShadowDialog.getShownDialogs().lastOrNull { d -> d.isShowing && d.texts().any { text in it } }; found != null }
    } catch (e: AssertionError) {
        throw AssertionError("no dialog with \"$text\"; shown: " + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.texts() })
    }
    return found!!
}
