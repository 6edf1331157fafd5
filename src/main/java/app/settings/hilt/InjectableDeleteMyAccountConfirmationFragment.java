package app.settings.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixvadex.lotojordan.features.settings.DeleteMyAccountConfirmationFragment;

import app.base.ViewBindingFragment;
import gl.f_2;

/**
 * Base class that sets up the Hilt component and injects
 * {@link DeleteMyAccountConfirmationFragment}.
 */
public abstract class InjectableDeleteMyAccountConfirmationFragment<VB extends l2.a_2> extends ViewBindingFragment<VB>
        implements jl.b_2 {
    // Lazily created component manager
    private volatile f_2 componentManager;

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
            contextWrapper = f_2.b(super.getContext(), this);
            disableGetContextFix = cl.a_2.a(super.getContext());
        }
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final f_2 getComponentManager() {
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
    protected f_2 createComponentManager() {
        return new f_2(this);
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
            ((DeleteMyAccountConfirmationInjector) d()).injectDeleteMyAccountConfirmationFragment((DeleteMyAccountConfirmationFragment) jl.d_2.a(this));
        }
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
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
        return fl.a_2.b(this, super.getDefaultViewModelProviderFactory());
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
        return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
    }

    // Fails when the fragment is attached again to a different activity.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check fails when an existing wrapper resolves to an activity other than the one now
        // attaching.
        jl.c_2.c(contextWrapper == null || f_2
                .e(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

}
