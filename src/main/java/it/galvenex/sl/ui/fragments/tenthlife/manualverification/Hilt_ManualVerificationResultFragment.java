/*
 * Base class for the result fragment that plugs it into Hilt injection. On attach it wraps the
 * host context once, then injects the subclass through the injector interface obtained from the
 * component manager, with a flag that allows only one injection. getContext() returns that wrapped
 * context, and the layout inflater is cloned with a matching wrapper. The component manager is
 * created lazily and shared from then on.
 */
package it.galvenex.sl.ui.fragments.tenthlife.manualverification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import it.galvenex.sl.ui.fragments.base.BaseFragment;

public abstract class Hilt_ManualVerificationResultFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so the check in componentManager() made outside the lock sees only a finished
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean getContextDisabled;

    /**
     * Since one attach can pass through both onAttach overloads, this flag keeps injection to the
     * first call.
     */
    private boolean injected = false;

    /**
     * Kept from the first attach onward and never cleared; onAttach(Activity) checks that a later
     * host is the same activity.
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
        // Superclass attach first, so the base context exists before it is wrapped.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment receive the component-aware context through the cloned
        // inflater.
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
            // Flipped before injecting, so nested calls made during injection are ignored.
            injected = true;
            ((ManualVerificationResultFragment_GeneratedInjector) generatedComponent()).inject(
                    (ManualVerificationResultFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Snapshot taken before any wrapper is created; null means no earlier attach, so the check
        // passes.
        ContextWrapper wrappedContext = componentContext;
        // Fails when the earlier wrapper's activity differs from the one now attaching, for
        // example when one instance is moved to a new host.
        dagger.hilt.internal.Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
