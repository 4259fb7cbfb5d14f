package it.galvenex.sl.ui.activities.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.activity.contextaware.b;
import androidx.lifecycle.w0;

import com.sydalio.android.$InternalALPlugin;

/**
 * Base activity class that handles the injection for Hilt.
 */
public abstract class BaseAppCompatActivity extends androidx.appcompat.app.c implements dagger.hilt.internal.c {

    /**
     * volatile so that the unlocked null check in getComponentManager sees a fully built instance.
     */
    private volatile dagger.hilt.android.internal.managers.a componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Registers the listener in the constructor, so inject runs as soon as a context becomes
     * available.
     */
    BaseAppCompatActivity() {
        this.addContextListener();
    }

    private void addContextListener() {
        this.addOnContextAvailableListener((b)(new b() {
            @Override
            public void a(Context it) {
                BaseAppCompatActivity.this.inject();
            }
        }));
    }

    public final dagger.hilt.android.internal.managers.a getComponentManager() {
        // Double-checked locking: at most one manager is created even if threads race here.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock){
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.a createComponentManager() {
        return new dagger.hilt.android.internal.managers.a(this);
    }

    protected void inject() {
        // The flag is set before injecting, so repeated or re-entrant calls inject only once.
        if (!this.injected) {
            this.injected = true;
            ((ActivityInjector)this.x1()).inject((BaseActivity) dagger.hilt.internal.e.a(this));
        }

    }

    @Override
    public w0.b getDefaultViewModelProviderFactory() {
        w0.b defaultProviderFactory = dagger.hilt.android.internal.lifecycle.a.a(this, super.getDefaultViewModelProviderFactory());

        return defaultProviderFactory;
    }

    @Override
    public final Object x1() {
        return this.getComponentManager().x1();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through the Sydalio plugin before the superclass receives it.
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Reports every inflated view to the plugin before returning the normal inflation result.
        $InternalALPlugin.onCreateView(name, context, attrs);

        return super.onCreateView(name, context, attrs);
    }
}
