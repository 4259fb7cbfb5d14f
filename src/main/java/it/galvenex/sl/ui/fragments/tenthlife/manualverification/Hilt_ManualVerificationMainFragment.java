/*
 * Base class for the main verification fragment that ties it into Hilt injection. Attaching builds
 * a single wrapped context and injects the subclass through the injector interface taken from the
 * component manager, guarded to run only once. The wrapped context serves getContext() and is also
 * applied to the layout inflater. The component manager is created on demand and reused
 * afterwards.
 */
package it.galvenex.sl.ui.fragments.tenthlife.manualverification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import it.galvenex.sl.ui.fragments.base.BaseFragment;

public abstract class Hilt_ManualVerificationMainFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so the lock-free first null check in componentManager() cannot observe a partly
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean getContextDisabled;

    /**
     * A single attach can reach both onAttach overloads, so this flag prevents a second injection.
     */
    private boolean injected = false;

    /**
     * Built during the first attach and kept afterwards, so reattaching reuses it;
     * onAttach(Activity) confirms that it matches the new host.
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
        // The base class attaches first so there is a base context to wrap.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component-aware context through this clone instead of the raw
        // inflater context.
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
            // Set before the injector runs, so a re-entrant call returns straight away.
            injected = true;
            ((ManualVerificationMainFragment_GeneratedInjector) generatedComponent()).inject(
                    (ManualVerificationMainFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Read before any wrapper is made here; null means a first attach, which always passes the
        // check.
        ContextWrapper wrappedContext = componentContext;
        // Throws if a wrapper from an earlier attach leads to another activity, for example when
        // the instance is moved to a new host.
        dagger.hilt.internal.Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
