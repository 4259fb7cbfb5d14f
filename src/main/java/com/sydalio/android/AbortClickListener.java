package com.sydalio.android;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

/**
 * Abort in the confirmation dialog: stops the countdown and closes the dialog, so the app keeps
 * running in its current mode.
 */
public class AbortClickListener implements View.OnClickListener {
    public final ConfirmationDialogRunnable runnable;
    public final CountDownTimer timer;
    public final Dialog dialog;

    public AbortClickListener(ConfirmationDialogRunnable runnable, CountDownTimer timer, Dialog dialog) {
        this.runnable = runnable;
        this.timer = timer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        timer.cancel();
        dialog.dismiss();
    }
}
