package it.galvenex.sl.ui.fragments.tenthlife.share;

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
 * Hilt base for the share screen. The context wrapper, the component manager and injection are
 * each set up at most once per instance and never cleared.
 */
public abstract class ShareHiltFragment extends BaseFragment implements c {
    private ContextWrapper componentContext;
    private boolean contextFallbackDisabled;
    private final Object componentLock = new Object();

    /**
     * Set before injecting, so repeat attaches, or an injection that throws, do not inject again.
     */
    private boolean injected = false;

    /**
     * Volatile so the unlocked read in componentManager() sees a fully built object.
     */
    private volatile f componentManager;

    /**
     * Creates the context wrapper for this fragment on first use.
     */
    private void initContextWrapper() {

        // Assigned only once. Later attaches keep the first wrapper and flag even if the host
        // context has changed.
        if (componentContext == null) {

            componentContext = f.b(super.getContext(), this);

            contextFallbackDisabled = dagger.hilt.android.flags.a.a(super.getContext());

        }

    }

    @Override
    public Context getContext() {

        // The flag is false until the first attach, so with no host context this returns null
        // instead of building a wrapper. With the flag true, a detached fragment gets the earlier
        // wrapper.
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

        // Both calls are guarded, so a second onAttach overload changes nothing.
        initContextWrapper();

        inject();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Taken before initContextWrapper so the check uses a wrapper from an earlier attach; it
        // is null on the first attach, and the condition holds.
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

        // Inflated views get the context from f.c, not that of super's inflater.
        return result.cloneInContext(f.c(result, this));

    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final f componentManager() {

        // The lock is taken only while the manager is unset. The inner check stops a second
        // creation by a thread that also saw null.
        if (componentManager == null) {

            synchronized (componentLock) {

                if (componentManager == null) {

                    // An overriding createComponentManager runs at most once, and its result is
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

            ShareFragmentComponent component =
                    ((ShareFragmentComponent) x1());
            ShareComponentBuilder shareComponentBuilder =
                    (ShareComponentBuilder) dagger.hilt.internal.e.a(this);

            component.inject(shareComponentBuilder);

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
