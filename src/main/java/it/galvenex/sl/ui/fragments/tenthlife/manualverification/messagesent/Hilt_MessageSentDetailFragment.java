/*
 * Base class for MessageSentDetailFragment that injects it from a Hilt fragment component when it
 * attaches. Either onAttach overload first builds a context wrapper and then calls inject, which
 * runs only once. inject gets the generated component from a FragmentComponentManager that is
 * created lazily. getContext and layout inflation both use the wrapped context, and ViewModels
 * come from Hilt's fragment factory placed over the BaseFragment default.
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

public abstract class Hilt_MessageSentDetailFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Built by the first initContextWrapper call and kept afterwards, so later attaches reuse the
     * same wrapper.
     */
    private ContextWrapper componentContext;
    /**
     * Read once, together with the wrapper; when false, getContext gives null while the fragment
     * has no host.
     */
    private boolean contextFallbackDisabled;
    private final Object componentLock = new Object();

    /**
     * Set before the component lookup, so a repeat attach from either overload skips injection.
     */
    private boolean injected = false;

    /**
     * volatile lets threads that read it without the lock see a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Creates the context wrapper for this fragment on first use.
     */
    private void initContextWrapper() {

        if (componentContext == null) {

            // Uses super.getContext() because this class's getContext would call back into this
            // method while the wrapper is still null.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            contextFallbackDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

        }

    }

    @Override
    public Context getContext() {

        // Example: after detach super.getContext() is null; with the flag false this returns null,
        // with it true it returns the wrapper kept from the earlier attach.
        if (super.getContext() == null && !contextFallbackDisabled) {

            return null;

        }

        initContextWrapper();


        return componentContext;

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        // Hilt's factory is handed the BaseFragment default and is returned in its place.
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

        // Reads the wrapper before initContextWrapper, so it reflects an earlier attach; a
        // reattach to a different activity fails here.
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

        // Views inflated through the clone see a context wrapped for this fragment.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));

    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final FragmentComponentManager componentManager() {

        // The outer check avoids locking once set; the inner one stops two threads that both saw
        // null from creating two managers.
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
        // The casts throw ClassCastException if generatedComponent() or unsafeCast(this) returns an object of another
        // type.
        if (!injected) {

            // Flag goes up before generatedComponent(), so even a failed cast is not retried on
            // the next attach.
            injected = true;

            MessageSentDetailFragment_GeneratedInjector component =
                    ((MessageSentDetailFragment_GeneratedInjector) generatedComponent());

            MessageSentDetailFragment messageSentDetailFragment =
                    (MessageSentDetailFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);

            component.inject(messageSentDetailFragment);

        }

    }

    @Override
    public final Object generatedComponent() {

        // Any caller, even before attach, builds the manager through componentManager().
        return componentManager().generatedComponent();

    }

}
