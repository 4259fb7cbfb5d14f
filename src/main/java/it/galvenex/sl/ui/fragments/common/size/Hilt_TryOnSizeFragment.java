/*
 * Base class that hooks TryOnSizeFragment into Hilt injection. On attach it builds a context
 * wrapper once and injects the fragment once, using the component from a FragmentComponentManager
 * that is created on first demand. Overridden getContext, inflater and view-model factory methods
 * give callers objects that resolve through this fragment's component.
 */
package it.galvenex.sl.ui.fragments.common.size;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TryOnSizeFragment extends Fragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;

    private boolean parentContextAvailable;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    Hilt_TryOnSizeFragment() {
    }

    /**
     * The wrapper is created lazily and never replaced. parentContextAvailable is captured at the
     * same moment and later controls what getContext returns after detach.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            parentContextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The volatile field plus a second check under componentLock ensures that only one manager is
     * created, even when threads race on the first call.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * injected is set before inject runs, so the second onAttach overload, or any repeat call,
     * skips injection.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((TryOnSizeFragment_GeneratedInjector) generatedComponent()).inject((TryOnSizeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // While parentContextAvailable is still false, which includes any call made before
        // ensureContextWrapper has run, a missing base context yields null.
        if (super.getContext() == null && !parentContextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context that is wrapped with this fragment, so their lookups go
        // through its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedActivity = this.contextWrapper;
        // Rejects an attach to a different activity when a wrapper already exists, since the
        // cached wrapper and the injected fields would still point at the first activity.
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        injectIfNeeded();
    }
}
