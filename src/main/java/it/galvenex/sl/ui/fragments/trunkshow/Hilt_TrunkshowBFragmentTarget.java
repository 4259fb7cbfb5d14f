/*
 * Base class for TrunkshowBFragmentTarget that injects it from a Hilt fragment component when it
 * attaches. Both onAttach overloads build the context wrapper before calling inject, which runs
 * only once. inject gets its component from a FragmentComponentManager created lazily under a
 * private lock. getContext and cloned inflaters use the wrapped context, and ViewModels are
 * created by Hilt's fragment factory layered over BaseFragment's default.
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

public abstract class Hilt_TrunkshowBFragmentTarget extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Built on the first initContextWrapper call and kept unchanged afterwards.
     */
    private ContextWrapper componentContext;
    /**
     * Read from Hilt's flag with the wrapper; when false, getContext returns null while detached.
     */
    private boolean contextFallbackDisabled;
    private final Object componentLock = new Object();

    /**
     * Raised before injection starts, so a second onAttach call skips it.
     */
    private boolean injected = false;

    /**
     * volatile so the unlocked read sees a manager that is completely built.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Creates the context wrapper for this fragment on first use.
     */
    private void initContextWrapper() {

        if (componentContext == null) {

            // super.getContext() is needed because the overridden getContext would recurse into
            // this method.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            contextFallbackDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

        }

    }

    @Override
    public Context getContext() {

        // Example: detached with the flag false gives null; with it true, the wrapper from the
        // previous attach comes back.
        if (super.getContext() == null && !contextFallbackDisabled) {

            return null;

        }

        initContextWrapper();


        return componentContext;

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        // BaseFragment's default factory is kept as the fallback inside Hilt's fragment factory.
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

        // Read before initContextWrapper, so null means a first attach; reattaching to another
        // activity fails the check.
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

        // Views inflated through the clone get a context wrapped for this fragment.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));

    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final FragmentComponentManager componentManager() {

        // Double-checked locking: locking happens only while null, and the inner test blocks a
        // second creation.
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

        // The casts throw ClassCastException if generatedComponent() or unsafeCast(this) returns another type.
        if (!injected) {

            // Flag goes up first, so a throw after this point is not retried by a later attach.
            injected = true;

            TrunkshowBFragmentTarget_GeneratedInjector component =
                    ((TrunkshowBFragmentTarget_GeneratedInjector) generatedComponent());

            TrunkshowBFragmentTarget target =
                    (TrunkshowBFragmentTarget) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);

            component.inject(target);
        }

    }

    @Override
    public final Object generatedComponent() {

        // The first caller, whether attached or not, builds the manager through
        // componentManager().
        return componentManager().generatedComponent();

    }

}
