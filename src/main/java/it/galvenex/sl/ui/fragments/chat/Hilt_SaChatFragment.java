package it.galvenex.sl.ui.fragments.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import it.galvenex.sl.ui.fragments.base.BaseFragment;

/**
 * Hilt base for the chat fragment: wraps the context with the fragment component
 * and injects the fragment through {@link SaChatFragment_GeneratedInjector}.
 */
public abstract class Hilt_SaChatFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Must stay volatile, or the double-checked locking in getComponentManager may publish a
     * half-built manager to another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private ContextWrapper componentContext;
    private boolean disableGetContext;

    /**
     * Runs only while no wrapper exists; the first context is kept, and onAttach(Activity) relies
     * on that to detect attachment to another activity.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While detached, returns null unless the get-context fix flag is set, in which case the
        // wrapper path is taken.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }

        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // super runs first so the base context exists before the wrapper is built and injection
        // runs.
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The clone makes views inflated by this fragment see the component-aware context rather
        // than the plain one.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    /**
     * Lazily creates the component manager, guarded by double-checked locking.
     *
     * @return The component manager of this fragment.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager.
     *
     * @return The component manager used by this.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Injects this fragment once through {@link SaChatFragment_GeneratedInjector}. */
    protected void injectIfNeeded() {
        // Both onAttach overloads call this, so the flag limits injection to the first call.
        if (!injected) {
            injected = true;
            ((SaChatFragment_GeneratedInjector) generatedComponent()).inject((SaChatFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns the generated component for this fragment.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Called when the fragment is attached to an activity.
     *
     * @param activity the activity the fragment is attached to
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment must not be re-attached to a different activity.
        ContextWrapper wrapper = componentContext;
        // componentContext is never rebuilt, so a new activity would keep the old wrapper; the
        // check throws instead.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
