/*
 * Builds and shows the confirmation step of the draft mode toggle: a non-cancelable dialog asking
 * to close the app, with a CloseCountdownTimer counting down 59 seconds in it. The question and
 * instruction texts take the word for the pending action, chosen by whether draft mode is
 * currently on. The close button, the abort button and dismissal each get a listener holding this
 * runnable, and the latter two also receive the same timer.
 * DraftModeDialogController.showConfirmationOnUiThread posts it to the UI thread.
 */
package com.sydalio.android;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class ConfirmationDialogRunnable implements Runnable {

    public final DraftModeDialogController dialogController;

    public final Activity activity;
    public final Branch branch;

    public ConfirmationDialogRunnable(final DraftModeDialogController dialogController, Activity activity, Branch branch) {
        this.dialogController = dialogController;
        this.activity = activity;
        this.branch = branch;
    }

    @Override
    public void run() {
        final Dialog dialog = new Dialog(activity);
        // Back presses and touches outside the dialog do not dismiss it.
        dialog.setCancelable(false);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.al_enable_draft_mode_dialog_confirmation);

        final TextView remainingSeconds = (TextView) dialog.findViewById(R.id.enableDraftModeDialogConfirmationWillCloseInXSeconds);

        // 59000 ms at 1000 ms ticks, so the first tick shows 59 seconds; when it finishes, the
        // listener is told and the process exits. It starts before the dialog is shown.
        final CountDownTimer timer = new CloseCountdownTimer(this, 59000, 1000, remainingSeconds);
        timer.start();

        final TextView question = (TextView) dialog.findViewById(R.id.enable_draft_mode_confirmation_close_application_question);
        final TextView instruction = (TextView) dialog.findViewById(R.id.enable_draft_mode_dialog_confirmation_reopen_application);

        // The disable wording is used when draft mode is on, the enable wording otherwise.
        final String action = activity.getString(dialogController.draftModeEnabled ? R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_DISABLE : R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_ENABLE);

        question.setText(activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CONFIRMATION_CLOSE_APPLICATION_QUESTION, action));
        String instructionText = activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CONFIRMATION_REOPEN_APPLICATION, action);
        instruction.setText(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CONFIRMATION_REOPEN_APPLICATION);
        instruction.setText(instructionText);

        final Button close = (Button) dialog.findViewById(R.id.sydalio_button_close);
        close.setOnClickListener(new CloseClickListener(this));

        final Button abort = (Button) dialog.findViewById(R.id.sydalio_button_abort);
        abort.setOnClickListener(new AbortClickListener(this, timer, dialog));

        dialog.setOnDismissListener(new ConfirmationDismissListener(this, timer));

        // The listener hears of the open before the dialog appears.
        dialogController.listener.onDialogOpen();
        dialog.show();

        // keep the soft keyboard shown
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

}
