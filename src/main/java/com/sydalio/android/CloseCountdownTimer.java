/*
 * Counts down inside the confirmation dialog. On each tick it rewrites a TextView with the seconds
 * left, and on finish it reports the toggled draft mode state to the controller's listener and
 * then ends the process. The activity, controller and branch come from the
 * ConfirmationDialogRunnable that creates it.
 */
package com.sydalio.android;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

public class CloseCountdownTimer extends CountDownTimer {

    public final ConfirmationDialogRunnable runnable;
    public final TextView view;

    public CloseCountdownTimer(ConfirmationDialogRunnable runnable, long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.runnable = runnable;
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        final String action = runnable.activity.getString(runnable.dialogController.draftModeEnabled ? R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_DISABLE : R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_ENABLE);
        // Adding one rounds the remaining time up: 58,400 ms gives 58 + 1 = 59 seconds shown.
        view.setText(HtmlCompat.fromHtml(runnable.activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CONFIRMATION_WILL_CLOSE_IN_X_SECONDS, action, millisUntilFinished / 1000 + 1), HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    @Override
    public void onFinish() {
        // The new state is the opposite of the current one, and the branch is passed only when
        // that new state is on, otherwise null; this must run before the exit below.
        runnable.dialogController.listener.onDraftModeChanged(!runnable.dialogController.draftModeEnabled, !runnable.dialogController.draftModeEnabled ? runnable.branch : null);
        // close the application
        System.exit(0);
    }
}
