package app.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixvadex.lotojordan.features.account.AddFundsFragment;

import app.base.ViewBindingFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that sets up the Hilt component and injects {@link AddFundsFragment}.
 */
public abstract class InjectableAddFundsFragment<VB extends ViewBinding> extends ViewBindingFragment<VB>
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
     * Created once and then kept; later calls leave both the wrapper and the flag as they were, so
     * both reflect the first context the fragment had.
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
        // Double-checked locking: the volatile field lets the fast path skip the lock once set,
        // and the second check inside the lock stops two threads from each creating a manager.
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
     * The flag is set before the injector call, so a re-entrant call from either onAttach overload
     * does nothing more.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((AddFundsFragmentInjector) generatedComponent()).inject(
                    (AddFundsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no context and the flag unset, null is returned as the base fragment would;
        // otherwise a wrapper created earlier keeps being returned after detach.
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
        // The inflater is cloned so that views inflated for this fragment see the wrapped context
        // rather than the plain one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    // Fails when the fragment is attached again to a different activity.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes on first attach, while the wrapper is still null, and on a later attach
        // only when the wrapper resolves to the same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager
                .findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // The wrapper is created only after the check, so the first attach has nothing to compare
        // against.
        initContextWrapper();
        inject();
    }
}
