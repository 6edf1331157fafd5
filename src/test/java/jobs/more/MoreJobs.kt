package jobs.more

import account.GetAccountInfoUseCase
import account.GetInboxCountUseCase
import account.LogoutUseCase
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.account.AccountViewModel
import app.awards.GetAwardsUseCase
import app.contactus.domain.GetContactUsDataUseCase
import app.contactus.domain.GetTermsDataUseCase
import app.data.MainDataRepository
import app.draw.domain.GetPlayNowBannerUseCase
import app.draw.domain.ReplayLastOrderUseCase
import app.faq.FaqViewModel
import app.faq.domain.GetFaqItemsUseCase
import app.inbox.InboxViewModel
import app.inbox.domain.GetInboxUseCase
import app.order2.OrderViewModel
import app.support.domain.GetPrivacyUseCase
import app.support.domain.GetQuestionsUseCase
import app.viewmodel.PrivacyViewModel
import app.viewmodel.QuestionsViewModel
import app.viewmodel2.AwardsViewModel
import app.viewmodel3.DataViewModel
import app.viewmodel3.TermsViewModel
import app.whatsapp.viewmodel.WinnersViewModel
import app.winners.domain.GetWinnersUseCase
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import app.cart.CartViewModel
import app.cart.domain.GetCartItemsUseCase
import com.ixvadex.lotojordan.features.ScreenHost
import com.ixvadex.lotojordan.features.home.HomeViewModel
import com.ixvadex.lotojordan.features.idle
import features.home.domain.GetHomeDataUseCase
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import account.GetProfileUseCase
import app.auth.LoginViewModel
import app.authentication.FacebookLoginUseCase
import app.authentication.GoogleLoginUseCase
import app.authentication.LoginUseCase
import account.UpdateProfileUseCase
import app.account.MyAccountFragmentInjector
import app.account.MyProfileFragmentInjector
import app.authentication.DeleteMySocialAccountUseCase
import app.authentication.GetRegisterDataUseCase
import app.settings.domain.ConfirmDeleteMyAccountUseCase
import app.settings.hilt.DeleteAccountViewModel
import app.settings.hilt.DeleteMyAccountConfirmationInjector
import app.settings.hilt.LogoutViewModel
import app.settings.hilt.SettingsFragmentInjector
import app.support.domain.GetSupportOptionsUseCase
import app.support.domain.SendSupportUseCase
import app.viewmodel.SupportViewModel
import com.ixvadex.lotojordan.features.account.MyProfileFragment
import com.ixvadex.lotojordan.features.account.MyProfileViewModel
import com.ixvadex.lotojordan.features.more.GetSupportFragment
import com.ixvadex.lotojordan.features.settings.DeleteMyAccountConfirmationFragment
import app.base.FragmentInjector
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.account.MyAccountFragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import app.di.AppModule as Providers

/** The view models of the more area's screens (and of the screens that lead to them), as the app's component builds them. */
fun ScreenHost.Stack.withMoreScreens() = apply {
    val repo = MainDataRepository(api)
    val analytics = Providers.provideAnalyticsHandler(app)
    val crashlytics = Providers.provideCrashlyticsHandler(app)
    val google = GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_SIGN_IN)
    viewModels = mapOf(
        HomeViewModel::class.java to { HomeViewModel(GetHomeDataUseCase(api, repo, GetPlayNowBannerUseCase(api))) },
        OrderViewModel::class.java to { OrderViewModel(ReplayLastOrderUseCase(api), GetPlayNowBannerUseCase(api)) },
        AccountViewModel::class.java to {
            AccountViewModel(GetAccountInfoUseCase(api, session), GetInboxCountUseCase(api), LogoutUseCase(api, session, analytics, crashlytics, google))
        },
        DataViewModel::class.java to { DataViewModel(GetContactUsDataUseCase(api, repo)) },
        TermsViewModel::class.java to { TermsViewModel(GetTermsDataUseCase(api, repo)) },
        PrivacyViewModel::class.java to { PrivacyViewModel(GetPrivacyUseCase(api, repo)) },
        QuestionsViewModel::class.java to { QuestionsViewModel(GetQuestionsUseCase(api, repo)) },
        FaqViewModel::class.java to { FaqViewModel(GetFaqItemsUseCase(api, repo)) },
        CartViewModel::class.java to { CartViewModel(GetCartItemsUseCase(api, repo)) },
        WinnersViewModel::class.java to { WinnersViewModel(GetWinnersUseCase(api)) },
        AwardsViewModel::class.java to { AwardsViewModel(GetAwardsUseCase(api)) },
        InboxViewModel::class.java to { InboxViewModel(GetInboxUseCase(api)) },
        LogoutViewModel::class.java to { LogoutViewModel(LogoutUseCase(api, session, analytics, crashlytics, google)) },
        MyProfileViewModel::class.java to {
            MyProfileViewModel(GetProfileUseCase(api, session, GetRegisterDataUseCase(api)), UpdateProfileUseCase(api, session),
                DeleteMySocialAccountUseCase(api, session, analytics, crashlytics, google), session)
        },
        DeleteAccountViewModel::class.java to { DeleteAccountViewModel(ConfirmDeleteMyAccountUseCase(api, session, analytics, crashlytics)) },
        LoginViewModel::class.java to {
            LoginViewModel(LoginUseCase(api, session, analytics, crashlytics), FacebookLoginUseCase(api, session, analytics, crashlytics),
                GoogleLoginUseCase(api, session, analytics, crashlytics))
        },
        SupportViewModel::class.java to { SupportViewModel(SendSupportUseCase(api), GetSupportOptionsUseCase(api)) })
    val phones = Providers.provideValidator(Providers.providePhoneNumberUtil(app))
    inject = { if (it is GetSupportFragment) it.phoneHelper = phones else if (it is MyProfileFragment) it.phoneHelper = phones }
}

/** Taps the social link button named [name] under [root] once it is shown, and returns the URL the browser is asked to open. */
fun Activity.openSocialLink(root: ViewGroup, name: String): String? {
    fun button(): View? = root.allViews().firstOrNull { it.contentDescription == name }
    idle { button() != null }
    button()!!.performClick()
    val intent = shadowOf(this).nextStartedActivity
    return intent?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString
}

private fun View.allViews(): Sequence<View> =
    if (this is ViewGroup) sequenceOf(this) + children.flatMap { it.allViews() } else sequenceOf(this)

/**
 * The screen host's activity with the injectors of the account, profile and delete-account screens as well
 * (the app's component has them); everything else goes to the screen host's component.
 */
class JobHost : AppCompatActivity(), GeneratedComponentManager<Any> {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = R.id.nav_host_main })
    }

    override fun generatedComponent(): Any = JobComponent

    val screen: Fragment get() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    internal object JobComponent : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        FragmentComponentBuilder, FragmentComponent, MyAccountFragmentInjector, MyProfileFragmentInjector, DeleteMyAccountConfirmationInjector,
        SettingsFragmentInjector by ScreenHost.Component,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint by ScreenHost.Component,
        FragmentInjector by ScreenHost.Component, DefaultViewModelFactories.FragmentEntryPoint by ScreenHost.Component {
        override fun fragmentComponentBuilder() = this
        override fun fragment(fragment: Fragment) = this
        override fun build(): FragmentComponent = this
        override fun inject(myAccountFragment: MyAccountFragment) = ScreenHost.Component.injectFragment(myAccountFragment)
        override fun inject(myProfileFragment: MyProfileFragment) = ScreenHost.Component.injectFragment(myProfileFragment)
        override fun inject(fragment: DeleteMyAccountConfirmationFragment) = ScreenHost.Component.injectFragment(fragment)
    }
}

/** Opens [destination] of [graph] as its start, with [args], in a [JobHost]. */
fun openJob(destination: Int, graph: Int = R.navigation.nav_main, args: Bundle? = null): Pair<JobHost, NavController> {
    val host = Robolectric.buildActivity(JobHost::class.java).setup().get()
    val navHost = NavHostFragment()
    host.supportFragmentManager.beginTransaction().replace(R.id.nav_host_main, navHost).setPrimaryNavigationFragment(navHost).commitNow()
    val nav = navHost.navController
    nav.setGraph(nav.navInflater.inflate(graph).apply { setStartDestination(destination) }, args)
    idle()
    return host to nav
}
