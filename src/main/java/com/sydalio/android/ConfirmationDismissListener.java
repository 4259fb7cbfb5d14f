/*
 * Cancels the countdown timer whenever the dialog it listens to is dismissed, by any route. This
 * stops the timer's ticks and finish from running after the dialog is gone.
 */
package com.sydalio.android;

import android.content.DialogInterface;
import android.os.CountDownTimer;

/**
 * A dismissed confirmation dialog stops its countdown.
 */
public class ConfirmationDismissListener implements DialogInterface.OnDismissListener {
    public final ConfirmationDialogRunnable runnable;
    public final CountDownTimer timer;

    public ConfirmationDismissListener(ConfirmationDialogRunnable runnable, CountDownTimer timer) {
        this.runnable = runnable;
        this.timer = timer;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        timer.cancel();
    }
}
