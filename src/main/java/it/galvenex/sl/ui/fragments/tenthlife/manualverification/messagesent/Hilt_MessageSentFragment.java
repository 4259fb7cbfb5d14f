/*
 * Base class for MessageSentFragment that injects it from a Hilt fragment component when it
 * attaches. Each onAttach overload prepares a context wrapper before calling inject, and inject
 * runs only once. The component comes from a FragmentComponentManager that is built on first need.
 * The wrapper is what getContext returns and what inflaters are cloned into, and ViewModel
 * creation goes through Hilt's fragment factory layered on BaseFragment's.
 */
package it.galvenex.sl.ui.fragments.tenthlife.manualverification.messagesent;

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

public abstract class Hilt_MessageSentFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first initContextWrapper call and never replaced afterwards.
     */
    private ContextWrapper componentContext;
    /**
     * Captured alongside the wrapper; when false, getContext reports null whenever the fragment is
     * detached.
     */
    private boolean contextFallbackDisabled;
    private final Object componentLock = new Object();

    /**
     * Raised before any injection work, so a second onAttach leaves the fragment as first
     * injected.
     */
    private boolean injected = false;

    /**
     * volatile makes the lock-free read in componentManager() see a manager fully constructed.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Creates the context wrapper for this fragment on first use.
     */
    private void initContextWrapper() {

        if (componentContext == null) {

            // Calls super.getContext() since the overridden getContext would re-enter this method.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            contextFallbackDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

        }

    }

    @Override
    public Context getContext() {

        // Example: a detached fragment with the flag false gets null; with the flag true it gets
        // the wrapper kept from its last attach.
        if (super.getContext() == null && !contextFallbackDisabled) {

            return null;

        }

        initContextWrapper();


        return componentContext;

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        // Wraps BaseFragment's default factory with Hilt's, for ViewModels requested by this
        // fragment.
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

        // Captures the wrapper before it can be created, so only a previous attach is checked; a
        // different activity fails the check.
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

        // The clone carries a context wrapped for this fragment, so inflated views resolve against
        // it.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));

    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final FragmentComponentManager componentManager() {

        // Double-checked locking: the outer test avoids the lock once the manager exists, and the
        // inner test prevents a second manager.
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

            // Set first, so a failure after this point is not retried by a later attach.
            injected = true;

            MessageSentFragment_GeneratedInjector component =
                    ((MessageSentFragment_GeneratedInjector) generatedComponent());

            MessageSentFragment target =
                    (MessageSentFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);

            component.inject(target);
        }

    }

    @Override
    public final Object generatedComponent() {

        // Routed through componentManager(), so the first caller creates the manager, attached or
        // not.
        return componentManager().generatedComponent();

    }

}
