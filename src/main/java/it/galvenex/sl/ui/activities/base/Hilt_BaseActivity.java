/*
 * Performs Hilt field injection for BaseActivity on top of AppCompatActivity. The constructor
 * registers a context-available listener, so inject runs as soon as the activity has its context.
 * inject asks generatedComponent for the component and casts it to BaseActivity_GeneratedInjector;
 * generatedComponent builds an ActivityComponentManager lazily under a lock. The same component
 * backs the Hilt ViewModel factory, and the Sydalio plugin wraps the base context and watches view
 * inflation.
 */
package it.galvenex.sl.ui.activities.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.sydalio.android.$InternalALPlugin;

/**
 * Base activity class that handles the injection for Hilt.
 */
public abstract class Hilt_BaseActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked first read in getComponentManager sees a manager fully
     * published by another thread.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards inject so that repeated context callbacks cause only one injection for this class.
     */
    private boolean injected = false;

    Hilt_BaseActivity() {
        this.addContextListener();
    }

    private void addContextListener() {
        this.addOnContextAvailableListener((OnContextAvailableListener)(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context it) {
                Hilt_BaseActivity.this.inject();
            }
        }));
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each creating a manager.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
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

    /**
     * Called only from getComponentManager in this class, and subclasses may override it to supply
     * a different manager.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    /**
     * The listener calls this virtual method, so a subclass override runs in place of this body.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((BaseActivity_GeneratedInjector)this.generatedComponent()).inject((BaseActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels are created through the Hilt activity
        // component.
        ViewModelProvider.Factory defaultProviderFactory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

        return defaultProviderFactory;
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through the Sydalio plugin before the superclass receives it.
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The plugin sees every inflation request before the superclass creates the view.
        $InternalALPlugin.onCreateView(name, context, attrs);

        return super.onCreateView(name, context, attrs);
    }
}
