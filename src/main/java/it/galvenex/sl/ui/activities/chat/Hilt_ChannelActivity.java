/*
 * Adds ChannelActivity injection on top of BaseActivity. Both registered listeners call the
 * virtual inject, so this override is what runs, and its own injected flag limits those calls to
 * one injection. The component comes from the inherited generatedComponent and is cast to
 * ChannelActivity_GeneratedInjector.
 */
package it.galvenex.sl.ui.activities.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.sydalio.android.$InternalALPlugin;

import it.galvenex.sl.ui.activities.base.BaseActivity;

public abstract class Hilt_ChannelActivity extends BaseActivity {

    /**
     * Adds a second context listener. The one registered by Hilt_BaseActivity also dispatches
     * to this override.
     */
    Hilt_ChannelActivity() {
        this.addContextListener();
    }

    private void addContextListener() {
        this.addOnContextAvailableListener((OnContextAvailableListener)(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context it) {
                Hilt_ChannelActivity.this.inject();
            }
        }));
    }
    /**
     * The base class flag is private, so this class keeps its own flag.
     */
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ChannelActivity_GeneratedInjector)((dagger.hilt.internal.GeneratedComponentManager)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ChannelActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context goes through $InternalALPlugin.wrap here and again in the Hilt_BaseActivity
        // override before AppCompatActivity receives it.
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);

        return super.onCreateView(name, context, attrs);
    }
}
