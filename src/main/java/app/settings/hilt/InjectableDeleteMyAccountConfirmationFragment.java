package app.settings.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixvadex.lotojordan.features.settings.DeleteMyAccountConfirmationFragment;

import app.base.ViewBindingFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that sets up the Hilt component and injects
 * {@link DeleteMyAccountConfirmationFragment}.
 */
public abstract class InjectableDeleteMyAccountConfirmationFragment<VB extends ViewBinding> extends ViewBindingFragment<VB>
        implements GeneratedComponentManager<Object> {
    // Lazily created component manager
    private volatile FragmentComponentManager componentManager;

    // Guards the creation of the component manager
    private final Object componentManagerLock = new Object();

    // Context wrapped by the component manager
    private ContextWrapper contextWrapper;

    // When set, getContext() keeps returning the wrapper after the fragment lost its context
    private boolean disableGetContextFix;

    /**
     * Both fields are written together, and only on the first call that finds the wrapper null.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        // Uses double-checked locking on a volatile field, so the manager is created once even
        // under concurrent first access.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Use boolean injected var to prevent multiple inject calls
     */
    private boolean injected = false;

    /**
     * Setting the flag first makes a second call, such as from the second onAttach overload,
     * return without injecting again.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((DeleteMyAccountConfirmationInjector) generatedComponent()).inject((DeleteMyAccountConfirmationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Without a context, a wrapper is returned only when the flag was set; a wrapper cached
        // from before detach is reused.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    // Fails when the fragment is attached again to a different activity.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check fails when an existing wrapper resolves to an activity other than the one now
        // attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager
                .findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

}
