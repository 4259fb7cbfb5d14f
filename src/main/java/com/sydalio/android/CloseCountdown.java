/*
 * Runs a single five-second countdown that, when it finishes, asks a DraftModeDialogController to
 * show its draft mode dialog on the activity given to start. attach must be called before start or
 * stop, because both use the timer it creates, and the running flag stops repeated start calls
 * from restarting it.
 */
package com.sydalio.android;

import android.app.Activity;
import android.os.CountDownTimer;

public class CloseCountdown {

    public CountDownTimer timer;

    public boolean running;

    private Activity activity;

    public void stop() {
        if (running) {
            timer.cancel();
            running = false;
        }
    }

    public void start(Activity activity) {
        // running is set here as soon as the timer starts.
        if (!running) {
            timer.start();
            running = true;
            this.activity = activity;
        }
    }

    public void attach(final DraftModeDialogController controller) {
        // Duration and interval are both 5000 ms, so onFinish fires once after five seconds.
        timer = new CountDownTimer(5000L, 5000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                running = true;
            }
            @Override
            public void onFinish() {
                running = false;
                controller.showDraftModeDialog(activity);
            }
        };
    }

    public CountDownTimer getTimer() {
        return timer;
    }

    public boolean isRunning() {
        return running;
    }
}
