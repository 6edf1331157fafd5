/*
 * Hosts RootActivity's layout without its device check, so the splash navigation can be tested on
 * any machine. It implements Hilt's component holder itself, which lets Hilt-injected fragments
 * and view models inside the layout find an activity component.
 */
package com.ixvadex.lotojordan.features.launch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityRootBinding
import com.ixvadex.lotojordan.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * RootActivity's content (activity_root: nav_root from the splash) as it shows once its device
 * check lets the start go on, in the app's own component. The check itself stays in RootActivity:
 * on a rooted machine the splash flow can only be run from here.
 */
class BehindCheckActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
    /**
     * One component manager per activity, created on first request and reused afterwards.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * View models requested through this activity come from Hilt's activity factory, which wraps
     * the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate so that AppCompat and the inflated views
        // use it.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(ActivityRootBinding.inflate(layoutInflater).root)
    }
}
