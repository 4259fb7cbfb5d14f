package it.galvenex.sl.ui.fragments.tenthlife.manualverification.messagesent;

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
 * Hilt base for the message sent screen. The context wrapper, the component manager and injection
 * are each set up at most once per instance and never cleared.
 */
public abstract class MessageSentHiltFragment extends BaseFragment implements c {
    private ContextWrapper componentContext;
    private boolean contextFallbackDisabled;
    private final Object componentLock = new Object();

    /**
     * Set before injecting, so a second onAttach, or an injection that throws partway, never runs
     * injection again.
     */
    private boolean injected = false;

    /**
     * Volatile so that the unlocked read in componentManager() sees a fully built object from any
     * thread.
     */
    private volatile f componentManager;

    /**
     * Creates the context wrapper for this fragment on first use.
     */
    private void initContextWrapper() {

        // Runs once per instance: later attaches keep the first wrapper and flag, even if the host
        // context has changed.
        if (componentContext == null) {

            componentContext = f.b(super.getContext(), this);

            contextFallbackDisabled = dagger.hilt.android.flags.a.a(super.getContext());

        }

    }

    @Override
    public Context getContext() {

        // Before the first attach the flag is still false, so with no host context this returns
        // null rather than calling initContextWrapper with a null context. Once the flag is true,
        // a detached fragment returns the wrapper built earlier.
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

        // Both steps are guarded, so a repeat call from either onAttach overload has no effect.
        initContextWrapper();

        inject();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Read before initContextWrapper so the check compares against a wrapper from an earlier
        // attach. On the first attach it is null and the condition holds.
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

        // Views inflated through the returned inflater get the context from f.c, not the one
        // carried by super's inflater.
        return result.cloneInContext(f.c(result, this));

    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final f componentManager() {

        // The first read skips the lock once the manager is set. The second read, under the lock,
        // stops two threads that both saw null from creating two managers.
        if (componentManager == null) {

            synchronized (componentLock) {

                if (componentManager == null) {

                    // Subclasses may override createComponentManager. It is called at most once,
                    // and its result is cached.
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
        // The casts throw ClassCastException if x1() or e.a(this) returns an object of another
        // type.
        if (!injected) {

            injected = true;

            MessageSentFragmentComponent component =
                    ((MessageSentFragmentComponent) x1());

            MessageSentComponentBuilder messageSentComponentBuilder =
                    (MessageSentComponentBuilder) dagger.hilt.internal.e.a(this);

            component.inject(messageSentComponentBuilder);

        }

    }

    /**
     * Delegates to the component manager, creating it on the first call.
     */
    @Override
    public final Object x1() {

        return componentManager().x1();

    }

}
