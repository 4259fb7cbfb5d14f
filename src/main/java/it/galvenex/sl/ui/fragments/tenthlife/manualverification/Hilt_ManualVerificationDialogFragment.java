/*
 * Base class for the dialog fragment that hooks it into Hilt injection. On attach it wraps the
 * host context once, then injects the subclass through the injector interface obtained from its
 * component manager, with a flag so this happens only once per instance. The same wrapped context
 * backs getContext() and the layout inflater. The component manager is created on first use and
 * then shared.
 */
package it.galvenex.sl.ui.fragments.tenthlife.manualverification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import it.galvenex.sl.ui.fragments.base.BaseFragment;

public abstract class Hilt_ManualVerificationDialogFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked first check in componentManager() sees a fully built instance.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean getContextDisabled;

    /**
     * Both onAttach overloads can run for one attach, so this flag limits injection to a single
     * pass.
     */
    private boolean injected = false;

    /**
     * Built on the first attach and never cleared, so later attaches reuse it; onAttach(Activity)
     * checks that it still matches the host.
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
        // Super runs first so the base context is set before the wrapper is built from it.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see the component-aware context rather than the plain
        // one.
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
            // Set before injecting, so a nested call made during injection does nothing.
            injected = true;
            ((ManualVerificationDialogFragment_GeneratedInjector) generatedComponent()).inject(
                    (ManualVerificationDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Read before ensureContextWrapper can create it; null means there was no earlier attach,
        // so the check passes.
        ContextWrapper wrappedContext = componentContext;
        // Fails when the wrapper from an earlier attach belongs to a different activity, for
        // example when one instance is kept and moved to a new host.
        dagger.hilt.internal.Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
