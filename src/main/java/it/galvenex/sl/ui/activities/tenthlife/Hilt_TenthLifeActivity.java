/*
 * Hooks TenthLifeActivity into dependency injection via BaseActivity's overridable inject(). The
 * constructor adds a context-available listener that calls inject(). inject() fetches the
 * component from this object, casts it to TenthLifeActivity_GeneratedInjector and injects the
 * activity only on its first run. The base context is replaced by what $InternalALPlugin.wrap
 * returns, and each onCreateView call is reported to $InternalALPlugin before the superclass
 * handles it.
 */
package it.galvenex.sl.ui.activities.tenthlife;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydalio.android.$InternalALPlugin;

/**
 * A common class which is inherited by the tenth life activity for giving access to the injection method through the injector.
 */
public abstract class Hilt_TenthLifeActivity extends it.galvenex.sl.ui.activities.base.BaseActivity {
    // Guards against injecting more than once.
    private boolean injected = false;

    Hilt_TenthLifeActivity() {
        super();
        // Registering in the constructor puts the callback in place before ComponentActivity
        // dispatches context availability in onCreate, so injected fields are set once
        // super.onCreate returns.
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @java.lang.Override
            public void onContextAvailable(android.content.Context context) {
                inject();
            }
        });
    }

    @java.lang.Override
    protected void inject() {
        if (!injected) {
            // The final cast to TenthLifeActivity succeeds only when this object is a
            // TenthLifeActivity; otherwise ClassCastException is thrown after the flag is already
            // set.
            injected = true;
            ((it.galvenex.sl.ui.activities.tenthlife.TenthLifeActivity_GeneratedInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((it.galvenex.sl.ui.activities.tenthlife.TenthLifeActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @java.lang.Override
    protected void attachBaseContext(android.content.Context newBase) { super.attachBaseContext(com.sydalio.android.$InternalALPlugin.wrap(newBase));}

    @java.lang.Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
