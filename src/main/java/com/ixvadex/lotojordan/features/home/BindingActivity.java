/*
 * Base for MainActivity that connects it to Hilt and holds its view binding. The constructor
 * registers a context-available listener, so inject() runs before onCreate. componentManager()
 * lazily builds the one ActivityComponentManager that both generatedComponent() and the
 * saved-state holder go through. The subclass calls setBinding in onCreate and reads the binding
 * through getBinding while the activity lives; onDestroy drops the binding and clears the holder.
 */
package com.ixvadex.lotojordan.features.home;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.ActivityComponent;

import com.ixvadex.lotojordan.app.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt-style base of {@link MainActivity}: injects it as soon as it has a context, and gives its
 * fragments the activity component and the Hilt view-model factory. Its content is one view
 * binding, set once in onCreate.
 */
public abstract class BindingActivity<VB extends ViewBinding> extends BaseActivity
        implements GeneratedComponentManagerHolder {
    /**
     * Set only when the application is a GeneratedComponentManager; otherwise it stays null and
     * onDestroy skips it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * volatile, so the double-checked lazy creation in componentManager() hands other threads a
     * fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Makes inject() a one-time step, even if it is called again.
     */
    private boolean injected = false;

    private VB binding;

    protected BindingActivity() {
        super();
        addOnContextAvailableListener((Context context) -> inject());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                // When the holder reports itself invalid, it is given this activity's default
                // creation extras before any view model reads it.
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public void setBinding(VB binding) {
        this.binding = binding;
        // Sets the binding's root as the content view, so callers must not call setContentView
        // themselves.
        setContentView(binding.getRoot());
    }

    /** The binding set in onCreate; throws before it is set and after the activity is destroyed. */
    public VB getBinding() {
        if (binding == null) {
            throw new IllegalStateException("View Binding required and was not found.");
        }
        return binding;
    }

    public VB getBindingOrNull() {
        return binding;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the destroyed activity's views are not held; getBinding throws from here on.
        binding = null;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting. The cast means only MainActivity may extend this
            // class; any other subclass fails with ClassCastException.
            injected = true;
            ((ActivityComponent) generatedComponent()).inject((MainActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited default factory, so viewModels() can build Hilt-injected view
        // models.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
