/*
 * Abstract fragment base that gives BaseFragment Hilt member injection. On attach, it builds a
 * ContextWrapper bound to this fragment's component and then injects members through a
 * FragmentComponentManager created on first use. The same wrapper is returned from getContext and
 * used to clone the layout inflater, and ViewModels made with the default factory pass through
 * Hilt's fragment factory. The wrapper, the cached manager and the injected flag live for the
 * whole instance, so injection happens once, and reattaching to another activity fails a state
 * check.
 */
package it.galvenex.sl.ui.fragments.tenthlife;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import it.galvenex.sl.ui.fragments.base.BaseFragment;

public abstract class Hilt_TenthLifeFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    // ContextWrapper required for injection
    private ContextWrapper contextWrapper;
    // Whether the fragment getContext() fix is disabled
    private boolean hasComponentContext;

    /**
     * This does nothing once the wrapper exists. It reads super.getContext() twice, so it only
     * gives a usable wrapper after the fragment is attached.
     */
    private void ensureComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The result depends on two things: whether the fragment has a base context, and the recorded
     * flag. With no base context and the flag false, the result is null. Otherwise it is the
     * wrapper, built here if needed.
     */
    @Override
    public Context getContext() {
        // While detached, return null unless the getContext() fix is disabled
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        ensureComponentContext();
        return contextWrapper;
    }

    /**
     * Hilt wraps the default factory, so ViewModels obtained without an explicit factory can
     * receive injected dependencies.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // When the base class routes this call on to onAttach(Activity), both overrides execute.
        // The second pass finds the wrapper set and the injected flag true, so it does nothing.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper tied to this fragment, so inflated views can reach
        // its component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    // Lazily initialized in #getComponentManager then cached for future calls
    private volatile FragmentComponentManager componentManager;
    // Guards the lazy initialization of #componentManager
    private final Object componentLock = new Object();

    /**
     * This method lazily initializes field {@code componentManager} with synchronization.
     *
     * @see #createComponentManager()
     */
    public final FragmentComponentManager getComponentManager() {
        // Avoid synchronization if componentManager has already been initialized.
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so that only one manager is ever stored, even if
                // several threads race past the first check.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the {@link FragmentComponentManager} object as used in {@link #getComponentManager()}.
     *
     * @see #getComponentManager()
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private boolean injected = false;

    /**
     * Injects this fragment's members, at most once.
     */
    protected void inject() {
        if (!injected) {
            // Marked before calling the injector, so an exception during injection leaves the flag
            // set and the injection is not attempted again.
            injected = true;
            ((TenthLifeFragment_GeneratedInjector) generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the manager; later calls reuse the cached one.
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // This passes when no wrapper exists yet, or when the wrapper's activity is this same
        // activity. Attaching to a different activity throws, because the instance was retained
        // across hosts.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
