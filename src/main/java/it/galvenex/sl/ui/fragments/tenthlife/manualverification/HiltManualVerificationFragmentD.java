package it.galvenex.sl.ui.fragments.tenthlife.manualverification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.f;

import it.galvenex.sl.ui.fragments.base.BaseFragment;

/**
 * Abstract base that injects its fragment subclass on attach, at most once per instance because of
 * the injected flag.
 */
public abstract class HiltManualVerificationFragmentD extends BaseFragment implements dagger.hilt.internal.c {

    /**
     * Must stay volatile; without it the double-checked locking in componentManager() may hand out
     * a partly built object.
     */
    private volatile f componentManager;
    private final Object componentLock = new Object();
    private boolean getContextDisabled;

    private boolean injected = false;

    private ContextWrapper componentContext;

    /**
     * Later calls are no-ops, so the wrapper and the flag keep the values from the first attach.
     */
    private void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = f.b(super.getContext(), this);
            getContextDisabled = dagger.hilt.android.flags.a.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, null is returned unless the get-context fix is disabled
        if (super.getContext() == null && !getContextDisabled) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public androidx.lifecycle.w0.b getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(f.c(inflater, this));
    }

    // Lazily created with double-checked locking
    public final f componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected f createComponentManager() {
        return new f(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before the call so both onAttach paths inject only once.
            injected = true;
            ((ManualVerificationFragmentInjectorD) x1()).inject(
                    (ManualVerificationHostFragment) dagger.hilt.internal.e.a(this));
        }
    }

    @Override
    public final Object x1() {
        return componentManager().x1();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Read before ensureContextWrapper, so the first attach passes on null and a later one
        // must come with the same activity.
        ContextWrapper wrappedContext = componentContext;
        dagger.hilt.internal.d.c(
                wrappedContext == null || f.d(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
