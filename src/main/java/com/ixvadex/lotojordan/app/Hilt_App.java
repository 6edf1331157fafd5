/*
 * Application base that owns the dependency graph. ApplicationComponentManager builds the Dagger
 * component from a supplier the first time it is requested. onCreate then injects App once, before
 * Application's own setup runs.
 */
package com.ixvadex.lotojordan.app;

import android.app.Application;

import app.base.AppComponent;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt-style base of {@link App}: builds the application component on first use and injects the
 * app in onCreate, before App's own onCreate body runs.
 */
public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    /**
     * The supplier hands this Application to the context module, so the component can provide it.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> DaggerAppComponent.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
                    .build());

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        // The flag makes any second call a no-op, so App is injected at most once even if a
        // subclass calls this again.
        if (!injected) {
            injected = true;
            ((AppComponent) generatedComponent()).inject((App) this);
        }
    }
}
