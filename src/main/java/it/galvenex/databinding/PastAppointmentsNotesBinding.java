/*
 * Gives typed access to the past-appointment notes layout: a ConstraintLayout root, title and
 * description TextViews, and an ImageView icon. inflate builds the tree from the layout resource
 * and passes its root to bind. bind looks up the three children in order, description, icon and
 * then title, and throws at the first one that is absent. A returned binding therefore never holds
 * a null field.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class PastAppointmentsNotesBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView notesDescription;

    @NonNull
    public final ImageView lookMoreIcon;

    @NonNull
    public final TextView notesTitle;

    private PastAppointmentsNotesBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView notesDescription, @NonNull ImageView lookMoreIcon,
            @NonNull TextView notesTitle) {
        this.rootView = rootView;
        this.notesDescription = notesDescription;
        this.lookMoreIcon = lookMoreIcon;
        this.notesTitle = notesTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PastAppointmentsNotesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is turned off during inflation so the returned view is this layout's root,
        // which bind needs for its cast and its child searches.
        View root = inflater.inflate(R.layout.layout_past_appointments_notes, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so passing true together with a null parent fails with
            // a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PastAppointmentsNotesBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Lookups run in field order. If both the description and the title are absent, the error
        // names past_appointment_notes_description, because the description is checked first.
        missingId: {
            id = R.id.past_appointment_notes_description;
            TextView notesDescription = ViewBindings.findChildViewById(rootView, id);
            if (notesDescription == null) {
                break missingId;
            }

            id = R.id.past_appointment_notes_look_more;
            ImageView lookMoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (lookMoreIcon == null) {
                break missingId;
            }

            id = R.id.past_appointment_notes_title;
            TextView notesTitle = ViewBindings.findChildViewById(rootView, id);
            if (notesTitle == null) {
                break missingId;
            }

            // All three references are known to be non-null at this point; only the root cast can
            // still fail, if the layout's root is not a ConstraintLayout.
            return new PastAppointmentsNotesBinding((ConstraintLayout) rootView, notesDescription,
                    lookMoreIcon, notesTitle);
        }
        // id holds whichever lookup broke out of the block, and it is converted to its resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
