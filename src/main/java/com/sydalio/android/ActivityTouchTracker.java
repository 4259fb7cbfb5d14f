/*
 * Listens to activity lifecycle events. When an activity is created, its window callback is
 * wrapped so each touch first goes to ALInternal.dispatchTouch along with that activity, then on
 * to the previous callback unchanged. Activities created before registration are not wrapped, and
 * the other lifecycle events do nothing.
 */
package com.sydalio.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;

/**
 * Follows the app's activities: each created activity's window hands its touch events to
 * ALInternal.dispatchTouch (the draft-mode gesture) before the activity gets them.
 */
public class ActivityTouchTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
        Window window = activity.getWindow();
        // The wrapper keeps the previous callback, so the activity still gets every event and its
        // own result is returned.
        window.setCallback(new WindowCallbackWrapper(window.getCallback()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                // The SDK sees each event whether or not the activity consumes it.
                ALInternal.getInstance().dispatchTouch(event, activity);
                return super.dispatchTouchEvent(event);
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
