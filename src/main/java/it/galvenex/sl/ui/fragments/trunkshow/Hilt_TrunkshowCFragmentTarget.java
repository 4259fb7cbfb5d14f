/*
 * Base class for TrunkshowCFragmentTarget that injects it from a Hilt fragment component when it
 * attaches. Each onAttach overload prepares the context wrapper and then calls inject, which takes
 * effect once. The component comes from a FragmentComponentManager made on first request under
 * double-checked locking. getContext returns the wrapped context and inflaters are cloned into it,
 * while ViewModels are built through Hilt's fragment factory wrapping BaseFragment's default.
 */
package it.galvenex.sl.ui.fragments.trunkshow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import it.galvenex.sl.ui.fragments.base.BaseFragment;

public abstract class Hilt_TrunkshowCFragmentTarget extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Assigned once by initContextWrapper and reused from then on.
     */
    private ContextWrapper componentContext;
    /**
     * Captured with the wrapper; when false, getContext gives null while the fragment is detached.
     */
    private boolean contextFallbackDisabled;
    private final Object componentLock = new Object();

    /**
     * Set before the component is read, so a repeat onAttach does not inject again.
     */
    private boolean injected = false;

    /**
     * volatile ensures a manager published under the lock is seen fully built without it.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Creates the context wrapper for this fragment on first use.
     */
    private void initContextWrapper() {

        if (componentContext == null) {

            // Reads super.getContext(), since this class's getContext would loop back here.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            contextFallbackDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

        }

    }

    @Override
    public Context getContext() {

        // Example: after detach, flag false returns null; flag true returns the wrapper from the
        // earlier attach.
        if (super.getContext() == null && !contextFallbackDisabled) {

            return null;

        }

        initContextWrapper();


        return componentContext;

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        // Returns Hilt's fragment factory, which takes BaseFragment's default as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());

    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        initContextWrapper();

        inject();

    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;

        // Captured before initContextWrapper, so only a previous attach is checked; a different
        // activity fails here.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContextWrapper();

        inject();

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);

        // The clone's context is wrapped for this fragment, so inflated views resolve against it.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));

    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final FragmentComponentManager componentManager() {

        // The outer check skips the lock after creation; the inner one keeps racing threads from
        // making two managers.
        if (componentManager == null) {

            synchronized (componentLock) {

                if (componentManager == null) {

                    componentManager = this.createComponentManager();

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

    protected void inject() {

        // The casts throw ClassCastException if generatedComponent() or unsafeCast(this) returns an unexpected type.
        if (!injected) {

            // Raised first, so a failure below is not retried when onAttach runs again.
            injected = true;

            TrunkshowCFragmentTarget_GeneratedInjector component =
                    ((TrunkshowCFragmentTarget_GeneratedInjector) generatedComponent());

            TrunkshowCFragmentTarget target =
                    (TrunkshowCFragmentTarget) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);

            component.inject(target);
        }

    }

    @Override
    public final Object generatedComponent() {

        // Whoever calls first, before or after attach, creates the manager.
        return componentManager().generatedComponent();

    }

}
