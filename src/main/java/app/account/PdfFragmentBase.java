package app.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.ViewBindingFragment;

import com.ixvadex.lotojordan.features.account.PdfFragment;

import components.ComponentOwner;
import components.StateChecks;

import factories.ViewModelFactoryDecorator;

import managers.HiltComponentManager;

/**
 * Base for the PDF fragment: it wraps the context, builds the component manager lazily, and
 * injects on first attach.
 */
public abstract class PdfFragmentBase<VB extends binding.LayoutBinding> extends ViewBindingFragment<VB> implements ComponentOwner {
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    /**
     * Volatile, so the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    private volatile HiltComponentManager componentManager;
    private boolean contextFlag;
    private boolean injected = false;

    private void ensureContext() {
        if (componentContext == null) {
            componentContext = HiltComponentManager.createContextWrapper(super.getContext(), this);
            contextFlag = contexts.ContextUtils.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override // components.ComponentOwner
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final HiltComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected HiltComponentManager createComponentManager() {
        return new HiltComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the flag recorded on the first ensureContext is set.
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryDecorator.decorate(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so the second onAttach overload or a later attach skips the
            // injection.
            injected = true;
            ((PdfFragmentInjector) generatedComponent()).injectPdf((PdfFragment) components.FragmentHelper.cast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A retained fragment reattached to a different activity would keep a wrapper bound to the
        // old one, so that case fails here.
        StateChecks.require(contextWrapper == null || HiltComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation uses a clone bound to the component context, so inflated views see the same
        // injection scope.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(HiltComponentManager.createInflaterContext(layoutInflaterOnGetLayoutInflater, this));
    }
}
