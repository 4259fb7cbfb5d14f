/*
 * Wraps the notes-entry screen's view tree in one object with a typed field for each required
 * view. Callers reach the notes EditText, the done and save SlButtons and the included toolbar
 * without repeated lookups. inflate builds the tree from fragment_appointments_add_notes and
 * passes its root to bind. bind can also be called on a root inflated elsewhere. bind checks each
 * required id in a fixed order and throws on the first one it cannot find, so it returns a binding
 * only when every lookup found a view.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class AppointmentsAddNotesFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout addNotesLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final SlButton doneButton;

    @NonNull
    public final EditText notesEditText;

    @NonNull
    public final TextView generalInfoTitle;

    @NonNull
    public final ConstraintLayout doneLayout;

    @NonNull
    public final SlButton saveButton;

    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * Holds the nested binding for the included toolbar layout, not the raw toolbar view, so its
     * own typed children are reachable through it.
     */
    @NonNull
    public final BackToolbarBinding toolbar;

    private AppointmentsAddNotesFragmentBinding(@NonNull ConstraintLayout rootView,
          @NonNull ConstraintLayout addNotesLayout, @NonNull View divider,
          @NonNull SlButton doneButton, @NonNull EditText notesEditText,
          @NonNull TextView generalInfoTitle, @NonNull ConstraintLayout doneLayout,
          @NonNull SlButton saveButton, @NonNull ConstraintLayout titleLayout,
          @NonNull BackToolbarBinding toolbar) {
        this.rootView = rootView;
        this.addNotesLayout = addNotesLayout;
        this.divider = divider;
        this.doneButton = doneButton;
        this.notesEditText = notesEditText;
        this.generalInfoTitle = generalInfoTitle;
        this.doneLayout = doneLayout;
        this.saveButton = saveButton;
        this.titleLayout = titleLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppointmentsAddNotesFragmentBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout parameters while
        // the call still returns the inflated root, which is then attached by hand. If
        // attachToParent is true, parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_appointments_add_notes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppointmentsAddNotesFragmentBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id of the lookup that failed.
        ConstraintLayout addNotesLayout = (ConstraintLayout) rootView;

        int id;
        // Each step stores its id before the lookup and leaves the block on null, so reaching the
        // return means all eight lookups succeeded.
        missingId: {
            id = R.id.appointments_add_notes_divider_title;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.appointments_add_notes_done_button;
            SlButton doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.appointments_add_notes_edit_text;
            EditText notesEditText = ViewBindings.findChildViewById(rootView, id);
            if (notesEditText == null) {
                break missingId;
            }

            id = R.id.appointments_add_notes_general_info_title;
            TextView generalInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (generalInfoTitle == null) {
                break missingId;
            }

            id = R.id.appointments_add_notes_layout_done;
            ConstraintLayout doneLayout = ViewBindings.findChildViewById(rootView, id);
            if (doneLayout == null) {
                break missingId;
            }

            id = R.id.appointments_add_notes_save_button;
            SlButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.title_layout;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The found toolbar view is handed to BackToolbarBinding.bind, which builds the
            // binding stored in the toolbar field.
            BackToolbarBinding binding_toolbar = BackToolbarBinding.bind(toolbar);

            return new AppointmentsAddNotesFragmentBinding((ConstraintLayout) rootView, addNotesLayout,
                    divider, doneButton, notesEditText, generalInfoTitle, doneLayout, saveButton,
                    titleLayout, binding_toolbar);
        }
        // Converts the numeric id into its resource name for the message. For example, if only the
        // save button is absent, the five earlier lookups pass and the message names
        // appointments_add_notes_save_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
