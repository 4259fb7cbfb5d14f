/*
 * Base class for ShareFragment that injects it from a Hilt fragment component when it attaches.
 * Both onAttach overloads set up a context wrapper and then call inject, which acts once per
 * instance. The component is taken from a FragmentComponentManager that is created lazily under a
 * lock. getContext and cloned layout inflaters hand out the wrapped context, and ViewModels are
 * made through Hilt's fragment factory around BaseFragment's default.
 */
package it.galvenex.sl.ui.fragments.tenthlife.share;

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

public abstract class Hilt_ShareFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Set once by initContextWrapper and reused for the rest of the fragment's life.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from Hilt's flag when the wrapper is built; false makes getContext return null while
     * detached.
     */
    private boolean contextFallbackDisabled;
    private final Object componentLock = new Object();

    /**
     * Marked before the component is fetched, so a repeat attach does not inject a second time.
     */
    private boolean injected = false;

    /**
     * volatile so the unsynchronized first read sees a completely built manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Creates the context wrapper for this fragment on first use.
     */
    private void initContextWrapper() {

        if (componentContext == null) {

            // Must use super.getContext(): this class's getContext calls initContextWrapper and
            // would recurse.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            contextFallbackDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

        }

    }

    @Override
    public Context getContext() {

        // Example: detached with the flag false returns null; with it true, the wrapper from the
        // earlier attach is returned.
        if (super.getContext() == null && !contextFallbackDisabled) {

            return null;

        }

        initContextWrapper();


        return componentContext;

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        // BaseFragment's default factory becomes the fallback inside Hilt's fragment factory.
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

        // Checked before initContextWrapper, so a null wrapper means a first attach; reattaching
        // to another activity fails.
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

        // The cloned inflater's context is wrapped for this fragment, so inflated views see the
        // component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));

    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final FragmentComponentManager componentManager() {

        // The lock is taken only while the manager is null, and the second check stops a duplicate
        // creation.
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

            // Raised before lookup, so no later attach repeats the injection even if this one
            // throws.
            injected = true;

            ShareFragment_GeneratedInjector component =
                    ((ShareFragment_GeneratedInjector) generatedComponent());
            ShareFragment shareFragment =
                    (ShareFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);

            component.inject(shareFragment);

        }

    }

    @Override
    public final Object generatedComponent() {

        // The first caller of this method, before or after attach, creates the manager.
        return componentManager().generatedComponent();

    }

}
