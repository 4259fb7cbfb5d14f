package it.galvenex.sl.ui.fragments.trunkshow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.w0;

import dagger.hilt.android.internal.managers.f;
import dagger.hilt.internal.c;
import dagger.hilt.internal.d;

import it.galvenex.sl.ui.fragments.base.BaseFragment;

/**
 * Hilt base for the second trunkshow fragment. Its wrapper, component manager and injection are
 * each set up at most once and never cleared.
 */
public abstract class TrunkshowBHiltFragment extends BaseFragment implements c {
    private ContextWrapper componentContext;
    private boolean contextFallbackDisabled;
    private final Object componentLock = new Object();

    /**
     * Set before injecting, so a repeat attach or an injection that throws does not inject again.
     */
    private boolean injected = false;

    /**
     * Volatile for the unsynchronized read in componentManager().
     */
    private volatile f componentManager;

    /**
     * Creates the context wrapper for this fragment on first use.
     */
    private void initContextWrapper() {

        // Assigned on the first call only, so later attaches keep this wrapper and flag.
        if (componentContext == null) {

            componentContext = f.b(super.getContext(), this);

            contextFallbackDisabled = dagger.hilt.android.flags.a.a(super.getContext());

        }

    }

    @Override
    public Context getContext() {

        // The flag is false before any attach, so with no host context this returns null. Once it
        // is true, a detached fragment still gets the old wrapper.
        if (super.getContext() == null && !contextFallbackDisabled) {

            return null;

        }

        initContextWrapper();


        return componentContext;

    }

    @Override
    public w0.b getDefaultViewModelProviderFactory() {

        return dagger.hilt.android.internal.lifecycle.a.b(this, super.getDefaultViewModelProviderFactory());

    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        // Both steps are guarded, so the other onAttach overload adds nothing.
        initContextWrapper();

        inject();

    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        // Captured before initContextWrapper, so the check sees a previous attach's wrapper; it is
        // null on the first attach, which passes.
        ContextWrapper wrapper = componentContext;

        d.c(wrapper == null
                        || f.d(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContextWrapper();

        inject();

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);

        // Inflated views take the context from f.c, not that of super's inflater.
        return result.cloneInContext(f.c(result, this));

    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final f componentManager() {

        // The inner check under the lock stops two threads that both saw null from creating two
        // managers.
        if (componentManager == null) {

            synchronized (componentLock) {

                if (componentManager == null) {

                    // An override of createComponentManager runs at most once, and its result is
                    // cached.
                    componentManager = this.createComponentManager();

                }

            }

        }

        return componentManager;

    }

    /**
     * Creates the component manager for this fragment.
     */
    protected f createComponentManager() {

        return new f(this);

    }

    protected void inject() {

        // The casts throw ClassCastException if x1() or e.a(this) returns another type.
        if (!injected) {

            injected = true;

            TrunkshowBComponent component =
                    ((TrunkshowBComponent) x1());

            TrunkshowBFragmentTarget target =
                    (TrunkshowBFragmentTarget) dagger.hilt.internal.e.a(this);

            component.inject(target);
        }

    }

    /**
     * Forwards to the component manager, which is created on the first call.
     */
    @Override
    public final Object x1() {

        return componentManager().x1();

    }

}
