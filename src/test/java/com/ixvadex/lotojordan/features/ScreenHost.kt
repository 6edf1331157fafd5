package com.ixvadex.lotojordan.features

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.authentication.LoginUseCase
import app.base.AppModule
import app.base.BaseFragment
import app.base.FragmentInjector
import app.data.AppPreferences
import app.data.LanguagePreference
import app.data.MainDataRepository
import app.draw.domain.GetPricesMapUseCase
import app.security.AppScopeProvider
import app.settings.hilt.SettingsFragmentInjector
import com.ixvadex.lotojordan.R
import com.facebook.FacebookSdk
import com.ixvadex.lotojordan.features.settings.SettingsFragment
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import injection.NetworkModule
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ApiServer
import javax.inject.Provider
import app.di.AppModule as Providers

/**
 * The application of screen tests: its component hands out the fragments' Hilt flags. It starts the
 * Facebook SDK as the manifest's FacebookInitProvider does on a device (the login screen needs it),
 * its background work (settings fetches) dropped.
 */
class ScreenApp : Application(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any = ScreenHost.Component

    override fun onCreate() {
        super.onCreate()
        FacebookSdk.setExecutor {}
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
    }
}

/**
 * Hosts one screen of nav_main for a test, standing in for the app's Hilt component until it is in
 * the build: it injects BaseFragment's members and builds the screens' view models from [Stack.viewModels].
 */
class ScreenHost : AppCompatActivity(), GeneratedComponentManager<Any> {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = R.id.nav_host_main })
    }

    override fun generatedComponent(): Any = Component

    val screen: Fragment get() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    /** The app's session, network stack and use-case pieces against the API stand-in. */
    class Stack {
        val app = RuntimeEnvironment.getApplication()
        val server: ApiServer = ApiServer.start(0).also { System.setProperty("api.base.url", it.baseUrl()) }
        private val storage = Providers.provideRxPreferences(Providers.provideSharedPreferences(app))
        val session = AppPreferences(storage, Providers.provideGson(), AppScopeProvider.provide())
        val api = NetworkModule.provideApiService(NetworkModule.provideRetrofit(
            NetworkModule.provideOkHttpClient(Providers.provideOkHttpClient(Providers.provideHttpCache(app)), session),
            NetworkModule.provideGson(LanguagePreference(storage))))
        val ballImages = GetPricesMapUseCase(MainDataRepository(api))
        var viewModels: Map<Class<*>, () -> ViewModel> = emptyMap()
        /** Injects a screen's own members (e.g. its PhoneHelper). */
        var inject: (Fragment) -> Unit = {}

        init {
            AppModule.setApplication(app)
            Component.stack = this
        }

        fun logIn() = runBlocking {
            LoginUseCase(api, session, Providers.provideAnalyticsHandler(app), Providers.provideCrashlyticsHandler(app))
                .execute(LoginUseCase.UserLoginInfo("demo@draws.example", "Demo@1234"))
        }

        fun stop() {
            server.stop()
            System.clearProperty("api.base.url")
        }

        /** Opens [destination] of nav_main as its start, with [args]. */
        fun open(destination: Int, args: Bundle? = null): Pair<ScreenHost, NavController> {
            val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
            val navHost = NavHostFragment()
            host.supportFragmentManager.beginTransaction().replace(R.id.nav_host_main, navHost)
                .setPrimaryNavigationFragment(navHost).commitNow()
            val nav = navHost.navController
            nav.setGraph(nav.navInflater.inflate(R.navigation.nav_main).apply { setStartDestination(destination) }, args)
            idle()
            return host to nav
        }
    }

    internal object Component : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        FragmentComponentBuilder, FragmentComponent, FragmentInjector, SettingsFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint,
        ViewModelComponentBuilder, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        lateinit var stack: Stack

        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        override fun fragmentComponentBuilder() = this
        override fun fragment(fragment: Fragment) = this
        override fun build(): Component = this
        override fun injectFragment(fragment: Fragment) {
            (fragment as BaseFragment).session = stack.session
            fragment.analytics = Providers.provideAnalyticsHandler(stack.app)
            stack.inject(fragment)
        }
        override fun inject(fragment: SettingsFragment) = injectFragment(fragment)

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(stack.viewModels.mapValues { true }, this)

        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
            stack.viewModels.mapValues { (_, create) -> Provider { create() } }
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }
}

/** Runs the main looper until [done] holds, while the network answers on other threads. */
fun idle(timeoutMs: Long = 10_000, done: () -> Boolean = { true }) {
    val end = System.currentTimeMillis() + timeoutMs
    do {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    } while (System.currentTimeMillis() < end)
    throw AssertionError("timed out")
}
