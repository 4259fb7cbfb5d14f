/*
 * Application base class that initializes Sydalio at startup, registers an ActivityTouchTracker
 * for activity lifecycle callbacks, optionally runs an update, and refreshes locale settings on
 * configuration changes.
 */
package com.sydalio.android;

import android.app.Application;
import android.content.res.Configuration;

public class SydalioApplication extends Application implements SydalioCallback {
    @Override
    public void onCreate() {
        super.onCreate();
        Sydalio.init(this);
        registerActivityLifecycleCallbacks(new ActivityTouchTracker());

        // The update runs only after init and only when ALInternal.initialUpdate is set.
        if (ALInternal.initialUpdate) {
            Sydalio.update(this);
        }
    }

    @Override
    public void onLocalizeFinished(boolean success) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Sydalio.updateLocaleSettings();
    }
}
