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
 * Hilt base for the third trunkshow fragment. Its wrapper, component manager and injection are
 * each set up at most once and never cleared.
 */
public abstract class TrunkshowCHiltFragment extends BaseFragment implements c {
    private ContextWrapper componentContext;
    private boolean contextFallbackDisabled;
    private final Object componentLock = new Object();

    /**
     * Set before injecting, so neither a repeat attach nor a failed injection will inject again.
     */
    private boolean injected = false;

    /**
     * Volatile so the unlocked read in componentManager() sees a complete object.
     */
    private volatile f componentManager;

    /**
     * Creates the context wrapper for this fragment on first use.
     */
    private void initContextWrapper() {

        // Only the first call assigns. Later attaches keep this wrapper and flag.
        if (componentContext == null) {

            componentContext = f.b(super.getContext(), this);

            contextFallbackDisabled = dagger.hilt.android.flags.a.a(super.getContext());

        }

    }

    @Override
    public Context getContext() {

        // The flag stays false until the first attach, so with no host context this returns null.
        // With the flag true, the earlier wrapper outlives detach.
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

        // Guarded steps, so a second onAttach overload changes nothing.
        initContextWrapper();

        inject();

    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        // Read before initContextWrapper, so the check uses an earlier attach's wrapper; it is
        // null the first time, and the condition holds.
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

        // Inflated views get the context from f.c rather than that of super's inflater.
        return result.cloneInContext(f.c(result, this));

    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final f componentManager() {

        // The lock is taken only while the manager is unset, and the inner check keeps creation to
        // one.
        if (componentManager == null) {

            synchronized (componentLock) {

                if (componentManager == null) {

                    // An overriding createComponentManager runs at most once per instance.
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

        // The casts throw ClassCastException if x1() or e.a(this) returns an unexpected type.
        if (!injected) {

            injected = true;

            TrunkshowCComponent component =
                    ((TrunkshowCComponent) x1());

            TrunkshowCFragmentTarget target =
                    (TrunkshowCFragmentTarget) dagger.hilt.internal.e.a(this);

            component.inject(target);
        }

    }

    /**
     * Forwards to the lazily created component manager.
     */
    @Override
    public final Object x1() {

        return componentManager().x1();

    }

}
