/*
 * Injects SLPlayerView's dependencies from inside the view constructor, using a
 * ViewComponentManager created on first use. generatedComponent() must yield an
 * SLPlayerView_GeneratedInjector, or the cast in injectDependencies() throws ClassCastException.
 */
package it.galvenex.sl.ui.activities.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SLPlayerView extends LinearLayout implements GeneratedComponentManager {
    private ViewComponentManager componentManager;
    private boolean injected;

    Hilt_SLPlayerView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        // This runs before SLPlayerView's constructor body and field initializers, so any
        // initializer there that assigns an injected field overwrites the injected value.
        injectDependencies();
    }

    public final ViewComponentManager getComponentManager() {
        // There is no locking or volatile field here: the manager is built on the first call and
        // reused afterwards.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    protected void injectDependencies() {
        if (!injected) {
            injected = true;
            ((SLPlayerView_GeneratedInjector) generatedComponent()).inject((SLPlayerView) UnsafeCasts.unsafeCast(this));
        }
    }

    @java.lang.Override
    public final java.lang.Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
