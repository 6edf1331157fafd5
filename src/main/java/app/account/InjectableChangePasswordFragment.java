package app.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixvadex.lotojordan.features.account.ChangePasswordFragment;

import app.base.ViewBindingFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that sets up the Hilt component and injects {@link ChangePasswordFragment}.
 */
public abstract class InjectableChangePasswordFragment<VB extends ViewBinding>
        extends ViewBindingFragment<VB>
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
     * Runs only while the wrapper is null, so the wrapper and the flag keep the values taken from
     * the first context seen.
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
        // The volatile read allows the unlocked check; the check repeated under the lock keeps
        // concurrent first callers from creating two managers.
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
     * Marked before injecting, so if the other onAttach overload also runs, members are injected
     * only once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ChangePasswordFragmentInjector) generatedComponent()).inject(
                    (ChangePasswordFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When the fragment has no context and the flag is false, null is returned; otherwise the
        // cached wrapper is returned, or created if still missing.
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
        // Inflation goes through a clone bound to the wrapped context instead of the base
        // inflater's context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    // Fails when the fragment is attached again to a different activity.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A null wrapper means nothing was attached before, so only a reattach to a different
        // activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager
                .findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }
}
