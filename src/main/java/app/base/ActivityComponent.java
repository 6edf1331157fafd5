/*
 * Abstract activity-scoped component whose inject overloads are chosen at compile time, so
 * RootActivity and MainActivity each get their own members injection; the implemented entry-point
 * interfaces let Hilt's managers fetch fragment-component builders and default view-model
 * factories from it.
 */
package app.base;

import com.ixvadex.lotojordan.features.home.MainActivity;
import com.ixvadex.lotojordan.features.launch.RootActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/** One per activity: injects it, builds its fragments' components and its view-model factory. */
public abstract class ActivityComponent
        implements dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint {
    public abstract void inject(RootActivity rootActivity);

    public abstract void inject(MainActivity mainActivity);
}
