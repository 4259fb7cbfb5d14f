/*
 * Drives the draft mode toggle. showDraftModeDialog asks for a keyword and, when enabling with
 * branches, a branch name, then hands off to ConfirmationDialogRunnable on the UI thread. All its
 * state is fixed at construction: the Translator supplying the key, whether draft mode is on, the
 * branch list and the current branch id. A CloseCountdown can open the same dialog five seconds
 * after startCloseCountdown, and stopCloseCountdown cancels it. The dialogs and timers it creates
 * read its fields and report through its DraftModeListener.
 */
package com.sydalio.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class DraftModeDialogController {

    public final Translator config;
    /**
     * Holds the current state of Draft Mode.
     */
    public final boolean draftModeEnabled;

    /**
     * May be null; hasBranches treats null or empty as no branches.
     */
    public final List<Branch> branches;

    /**
     * Compared with Branch.id, not the name, to prefill the branch field.
     */
    public final String currentBranch;

    public final DraftModeListener listener;

    /**
     * When attached to this controller, its finish calls showDraftModeDialog.
     */
    public final CloseCountdown closeCountdown;

    /**
     * Creates its own CloseCountdown and attaches it to this controller. The isValid check runs
     * only when assertions are enabled.
     */
    public DraftModeDialogController(Translator config, boolean draftModeEnabled, String currentBranch, List<Branch> branches, DraftModeListener listener) {
        this.config = config;
        assert config.isValid();
        this.draftModeEnabled = draftModeEnabled;
        this.branches = branches;
        this.listener = listener;
        this.closeCountdown = new CloseCountdown();
        this.closeCountdown.attach(this);
        this.currentBranch = currentBranch;
    }

    /**
     * Uses the given countdown as is and does not attach it; it must already be attached before
     * startCloseCountdown, since CloseCountdown.start needs its timer.
     */
    public DraftModeDialogController(Translator config, boolean draftModeEnabled, String currentBranch, List<Branch> branches, DraftModeListener listener, CloseCountdown closeCountdown) {
        this.config = config;
        assert config.isValid();
        this.draftModeEnabled = draftModeEnabled;
        this.branches = branches;
        this.listener = listener;
        this.closeCountdown = closeCountdown;
        this.currentBranch = currentBranch;
    }

    /**
     * Compares case-insensitively with the first four characters of the draft mode key, which must
     * be at least four characters long for substring. For example, the key "ABCD1234" accepts
     * "abcd" but not "abcd1".
     */
    public final boolean matchesLocalePrefix(String keyword) {
        return keyword.equalsIgnoreCase(config.getDraftModeKey().substring(0, 4));
    }

    /**
     * Also false when currentBranch is null, which hides the branch section and skips branch
     * validation on OK.
     */
    public boolean hasBranches() {
        return branches != null && !branches.isEmpty() && currentBranch != null;
    }

    /**
     * Builds a new list on each call, in branch order; it is empty when hasBranches is false.
     */
    public List<String> getBranchNames() {
        List<String> list = new ArrayList<>();
        if (hasBranches()) {
            assert branches != null;
            for (Branch branch : branches) {
                list.add(branch.name);
            }
        }
        return list;
    }

    /**
     * Returns the first branch with exactly this name (case-sensitive), or null when none matches
     * or hasBranches is false.
     */
    public Branch findBranch(String branchName) {
        if (hasBranches()) {
            for (Branch branch : branches) {
                if (branch.name.equals(branchName)) {
                    return branch;
                }
            }
        }
        return null;
    }

    /**
     * Exact, case-sensitive membership, rebuilding the name list on every call.
     */
    public final boolean hasBranch(String branchName) {
        return getBranchNames().contains(branchName);
    }

    /**
     * Shows the draft mode dialog. If a user enters the correct PIN, a confirmation dialog is shown.
     *
     * @param activity Activity that loads the dialog.
     */
    public void showDraftModeDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.al_enable_draft_mode_dialog);
        final TextView title = (TextView) dialog.findViewById(R.id.enable_draft_mode_dialog_title);
        final TextView desc = (TextView) dialog.findViewById(R.id.enable_draft_mode_dialog_desc);
        final TextView note = (TextView) dialog.findViewById(R.id.enable_draft_mode_dialog_note);
        int stringId = draftModeEnabled ? R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_DISABLE : R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_ENABLE;
        String action = activity.getString(stringId);
        // Capitalizes the first letter of the action word for the title, so "enable" becomes
        // "Enable".
        title.setText(activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_TITLE, action.substring(0,1).toUpperCase() + action.substring(1)));
        desc.setText(activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_PIN_EXPLANATION, action));
        String text = activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CLOSING_NOTE, action);
        note.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));

        final EditText refreshKey = (EditText) dialog.findViewById(R.id.sydalio_password);
        refreshKey.requestFocus();

        {
            // the branch section is only shown when enabling draft mode with branches available
            final int visibility = hasBranches() && !draftModeEnabled ? View.VISIBLE : View.GONE;
            dialog.findViewById(R.id.draft_mode_dialog_branch_section).setVisibility(visibility);
        }

        final AutoCompleteTextView branchView = dialog.findViewById(R.id.draft_menu_branching_auto_complete_tv);

        // set up branch auto completion selection
        if (hasBranches()) {
            final ArrayAdapter<String> adapter = new ArrayAdapter<>(dialog.getContext(), R.layout.al_draft_mode_dialog_autocomplete_dropdown, getBranchNames());

            assert branches != null;
            assert currentBranch != null;

            // If several branches have the current id, the last one's name stays in the field.
            for (Branch branch : branches) {
                if (currentBranch.equals(branch.id)) {
                    branchView.setText(branch.name);
                }
            }

            branchView.setDropDownBackgroundResource(R.drawable.sydalio_spinner_selector);
            branchView.setAdapter(adapter);
            // Focusing the field does not raise the keyboard, so the field acts as a dropdown
            // picker.
            branchView.setShowSoftInputOnFocus(false);

            // A click hides the keyboard of whichever view has focus before the dropdown opens.
            branchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View currentFocus = dialog.getCurrentFocus();
                    if (currentFocus != null) {
                        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                    // show all items, filter null -> nothing
                    adapter.getFilter().filter(null);
                }
            });

            final TextInputLayout branchLayout = dialog.findViewById(R.id.draft_menu_branching_auto_complete_tv_text_input_layout);

            // Each edit rechecks the text against the branch names: an unknown name shows the
            // error on the layout, and a known one sets the error to an empty string.
            branchView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                    String error = "";

                    if (!hasBranch(s.toString()))
                        error = dialog.getContext().getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CHANGE_BRANCH_ERROR_BRANCH_DOES_NOT_EXIST);

                    branchLayout.setError(error);
                }
            });
        }

        final Button ok = (Button) dialog.findViewById(R.id.enable_draft_mode_dialog_action_ok);
        ok.setText(activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_ACTION_ENABLE_DRAFT_MODE, action));

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean correctKeyword = matchesLocalePrefix(refreshKey.getText().toString());
                // Example: enabling with branches, with the right keyword but the branch text
                // "xyz" not in the list. The dialog stays open and no keyword error is set; the
                // branch field's watcher already shows its own error.
                boolean correctBranch = hasBranch(branchView.getText().toString());
                // The keyword must always match. The branch name is checked only when enabling
                // with branches. Without a matching name, findBranch yields null and no branch is passed on.
                if (correctKeyword && (!hasBranches() || draftModeEnabled || correctBranch)) {
                    dialog.dismiss();
                    // The dialog is dismissed before the confirmation is posted. When disabling,
                    // the hidden field can still hold the prefilled name, so a branch may be found
                    // here; CloseCountdownTimer passes null instead when the new state is off.
                    showConfirmationOnUiThread(activity, findBranch(branchView.getText().toString()));
                }
                else {
                    // set error on editor
                    if (!correctKeyword) {
                        TextInputLayout layout = (TextInputLayout) dialog.findViewById(R.id.text_input_layout);
                        layout.requestFocus();
                        layout.setError(refreshKey.getContext().getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_WRONG_PIN));
                    }
                }
            }
        });

        final Button abort = (Button) dialog.findViewById(R.id.enable_draft_mode_dialog_action_abort);
        abort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The listener is notified before the dialog appears, as in the confirmation dialog.
        listener.onDialogOpen();
        dialog.show();

        // keep the soft keyboard shown
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * With an attached countdown, showDraftModeDialog runs on this activity five seconds later; a
     * call while the countdown is running does nothing.
     */
    public void startCloseCountdown(Activity activity) {
        closeCountdown.start(activity);
    }

    /**
     * Cancels a pending countdown and does nothing when none is running.
     */
    public void stopCloseCountdown() {
        closeCountdown.stop();
    }

    /**
     * runOnUiThread lets callers on any thread open the confirmation dialog.
     */
    public final void showConfirmationOnUiThread(Activity activity, Branch branch) {
        activity.runOnUiThread(new ConfirmationDialogRunnable(this, activity, branch));
    }

}
