package it.galvenex.sl.ui.fragments.tenthlife.manualverification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.f;

import it.galvenex.sl.ui.fragments.base.BaseFragment;

/**
 * Fragment base injected when attached; both onAttach overloads reach inject(), which the injected
 * flag limits to once.
 */
public abstract class HiltManualVerificationFragmentE extends BaseFragment implements dagger.hilt.internal.c {

    /**
     * Volatile so the null check outside the lock in componentManager() is correct.
     */
    private volatile f componentManager;
    private final Object componentLock = new Object();
    private boolean getContextDisabled;

    private boolean injected = false;

    private ContextWrapper componentContext;

    /**
     * Only the first call builds the wrapper and reads the flag; until then the flag stays false.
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
            // Flag set before injecting so a second onAttach skips it.
            injected = true;
            ((ManualVerificationFragmentInjectorE) x1()).inject(
                    (CachingStringLookup) dagger.hilt.internal.e.a(this));
        }
    }

    @Override
    public final Object x1() {
        return componentManager().x1();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Read before ensureContextWrapper: null on first attach passes the check, and any later
        // attach must lead back to the same activity.
        ContextWrapper wrappedContext = componentContext;
        dagger.hilt.internal.d.c(
                wrappedContext == null || f.d(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
