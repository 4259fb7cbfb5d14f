/*
 * Wires field injection into DevActionActivity on top of BaseActivity. The constructor registers a
 * context-available listener, and when the activity dispatches that event, inject() asks this
 * instance for its component, casts it to DevActionActivity_GeneratedInjector and passes the
 * activity in. The injected flag lets that body run only once, so repeat calls from any caller do
 * nothing. The base context and each onCreateView call are also routed through $InternalALPlugin.
 */
package it.galvenex.sl.ui.activities.devactions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydalio.android.$InternalALPlugin;

/**
 * A common class which is inherited by the developer activity for giving access to the injection method through the injector.
 */
public abstract class Hilt_DevActionActivity extends it.galvenex.sl.ui.activities.base.BaseActivity {
    // Guards against injecting more than once.
    private boolean injected = false;

    Hilt_DevActionActivity() {
        super();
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
            // The flag is set before the component call, so if that call throws, later calls will
            // not retry it.
            injected = true;
            ((it.galvenex.sl.ui.activities.devactions.DevActionActivity_GeneratedInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((it.galvenex.sl.ui.activities.devactions.DevActionActivity) dagger.hilt.internal.UnsafeCasts.<it.galvenex.sl.ui.activities.devactions.DevActionActivity>unsafeCast(this)));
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
