/*
 * Root of the component tree: inject(App) fills the application's injected fields, and through the
 * implemented entry points Hilt obtains the activity-retained component builder and reads the
 * FragmentGetContextFix setting that InjectableFragment consults on attach.
 */
package app.base;

import com.ixvadex.lotojordan.app.App;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application's component (DaggerAppComponent builds it): injects App and hands out the
 * builders of the activity-retained components.
 */
public abstract class AppComponent implements SingletonComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public abstract void inject(App app);
}
