package com.sydalio.android;

import android.view.View;

/**
 * Close in the confirmation dialog: reports the toggled draft mode at once and ends the process,
 * as the countdown would when it runs out.
 */
public class CloseClickListener implements View.OnClickListener {
    public final ConfirmationDialogRunnable runnable;

    public CloseClickListener(ConfirmationDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(View v) {
        DraftModeDialogController controller = runnable.dialogController;
        controller.listener.onDraftModeChanged(!controller.draftModeEnabled, !controller.draftModeEnabled ? runnable.branch : null);
        System.exit(0);
    }
}
