package it.galvenex.sl.ui.fragments.tenthlife.manualverification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.f;

import it.galvenex.sl.ui.fragments.base.BaseFragment;

/**
 * Fragment base that injects its members when attached. Both onAttach overloads call inject(), so
 * the injected flag keeps injection to once per instance.
 */
public abstract class HiltManualVerificationFragmentA extends BaseFragment implements dagger.hilt.internal.c {

    /**
     * Volatile so the unlocked null check in componentManager() never sees a partly built object.
     */
    private volatile f componentManager;
    private final Object componentLock = new Object();
    private boolean getContextDisabled;

    private boolean injected = false;

    private ContextWrapper componentContext;

    /**
     * Creates the wrapper once; later attaches reuse it and the flag read with it.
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
            // Set first so the other onAttach overload skips injection.
            injected = true;
            ((ManualVerificationFragmentInjectorA) x1()).inject(
                    (DraftModeDialogs) dagger.hilt.internal.e.a(this));
        }
    }

    @Override
    public final Object x1() {
        return componentManager().x1();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Read before ensureContextWrapper. On the first attach it is null and the check passes;
        // later, the value derived from it must be this activity.
        ContextWrapper wrappedContext = componentContext;
        dagger.hilt.internal.d.c(
                wrappedContext == null || f.d(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
