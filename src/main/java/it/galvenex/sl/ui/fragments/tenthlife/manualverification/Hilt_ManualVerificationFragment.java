/*
 * Base class for the verification fragment that attaches it to Hilt injection. When attached, it
 * builds one wrapped context and then injects the subclass through the injector interface returned
 * by its component manager, at most once per instance. Both getContext() and the layout inflater
 * rely on that wrapped context. The component manager is only built on first request and then
 * shared.
 */
package it.galvenex.sl.ui.fragments.tenthlife.manualverification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import it.galvenex.sl.ui.fragments.base.BaseFragment;

public abstract class Hilt_ManualVerificationFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so the check outside the lock in componentManager() sees a completely constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean getContextDisabled;

    /**
     * Both onAttach overloads may fire for the same attach, so this flag makes the later call skip
     * injection.
     */
    private boolean injected = false;

    /**
     * Made on the first attach and not reset, so later attaches keep using it; onAttach(Activity)
     * confirms that the host is unchanged.
     */
    private ContextWrapper componentContext;

    private void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, null is returned unless the get-context fix is disabled
        if (super.getContext() == null && !getContextDisabled) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // Superclass attach comes first, because the wrapper is created from the base context it
        // sets.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning gives inflated views the component-aware context in place of the bare one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Lazily created with double-checked locking
    public final FragmentComponentManager componentManager() {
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

    protected void inject() {
        if (!injected) {
            // Marked before injecting, so any nested call to this method does nothing.
            injected = true;
            ((ManualVerificationFragment_GeneratedInjector) generatedComponent()).inject(
                    (ManualVerificationFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Taken before ensureContextWrapper runs; null means no previous attach, and the check
        // passes.
        ContextWrapper wrappedContext = componentContext;
        // Fails when a wrapper left from an earlier attach maps to a different activity, as
        // happens if one instance moves to a new host.
        dagger.hilt.internal.Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
