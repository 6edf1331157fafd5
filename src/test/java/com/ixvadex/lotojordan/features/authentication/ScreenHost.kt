package com.ixvadex.lotojordan.features.authentication

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseFragment
import app.base.FragmentInjector
import app.order.data.PreferenceStore
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.data.analytics.AnalyticsHandler
import android.app.Application
import com.facebook.FacebookSdk
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The application of screen tests: Hilt's fragment managers ask it for one flag. It starts the
 * Facebook SDK as the manifest's FacebookInitProvider does on a device, its background work
 * (settings fetches) dropped.
 */
class ScreenApp : Application(), GeneratedComponentManager<Any> {
    override fun onCreate() {
        super.onCreate()
        FacebookSdk.setExecutor {}
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
    }

    override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
    }
}

/**
 * Hosts the app's screens on nav_main (started at the login flow) until the app's own component
 * is in the build: its fragment component gives BaseFragment its session and analytics, and the
 * view models [viewModels] makes.
 */
class ScreenHost : AppCompatActivity(), GeneratedComponentManager<Any> {

    override fun generatedComponent(): Any = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
        override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this
            override fun build(): FragmentComponent = Components()
        }
    }

    private class Components : FragmentComponent, GeneratedComponent, FragmentInjector, DefaultViewModelFactories.FragmentEntryPoint,
        ViewModelComponentBuilder, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        override fun injectFragment(fragment: Fragment) {
            (fragment as BaseFragment).session = session
            fragment.analytics = analytics
            inject(fragment)
        }

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModels.mapValues { true }, this)

        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = this
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
            viewModels.mapValues { (_, make) -> Provider { make() } }
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }

    companion object {
        lateinit var session: PreferenceStore
        lateinit var analytics: AnalyticsHandler
        var viewModels: Map<Class<*>, () -> ViewModel> = emptyMap()
        var inject: (Fragment) -> Unit = {}

        /** Opens nav_main at the login screen; returns the nav host. */
        fun openLogin(): NavHostFragment {
            val activity = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
            val host = NavHostFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
            val graph = host.navController.navInflater.inflate(R.navigation.nav_main)
            graph.setStartDestination(R.id.nav_authentication)
            host.navController.graph = graph
            idle()
            return host
        }

        fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))

        /** Runs the main looper until [done] (API answers come on other threads), for at most 10 s. */
        fun waitFor(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                idle(100)
            }
        }
    }
}
