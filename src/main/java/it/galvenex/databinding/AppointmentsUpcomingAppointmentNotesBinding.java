/*
 * Wraps an inflated notes layout in a typed holder for its root ConstraintLayout and three child
 * views: a title, a description and an image. inflate builds the view tree and passes it to bind.
 * bind finds each child by ID and either returns the holder or throws, naming the first ID it
 * could not find. Callers that already have the view tree can call bind on it directly.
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

public final class AppointmentsUpcomingAppointmentNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView notesDescription;

  @NonNull
  public final ImageView notesLookMore;

  @NonNull
  public final TextView notesTitle;

  private AppointmentsUpcomingAppointmentNotesBinding(@NonNull ConstraintLayout root,
      @NonNull TextView notesDescription, @NonNull ImageView notesLookMore,
      @NonNull TextView notesTitle) {
    this.root = root;
    this.notesDescription = notesDescription;
    this.notesLookMore = notesLookMore;
    this.notesTitle = notesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppointmentsUpcomingAppointmentNotesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so the parent still supplies layout parameters
    // while attaching is done separately below. attachToParent may be true only when parent is
    // non-null, because parent.addView is then called on it.
    View root = inflater.inflate(R.layout.layout_appointments_upcoming_appointment_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentsUpcomingAppointmentNotesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported below.
    int id;
    // Each break leaves this block with id still holding the ID that failed, and the code after
    // the block reports that ID. Every break comes after an assignment to id, so id is definitely
    // assigned once the block is exited.
    missingId: {
      id = R.id.appointments_upcoming_appointment_notes_description;
      TextView notesDescription = ViewBindings.findChildViewById(rootView, id);
      if (notesDescription == null) {
        break missingId;
      }

      id = R.id.appointments_upcoming_appointment_notes_look_more;
      ImageView notesLookMore = ViewBindings.findChildViewById(rootView, id);
      if (notesLookMore == null) {
        break missingId;
      }

      id = R.id.appointments_upcoming_appointment_notes_title;
      TextView notesTitle = ViewBindings.findChildViewById(rootView, id);
      if (notesTitle == null) {
        break missingId;
      }

      // This line runs only when all three lookups found a view. The root cast throws
      // ClassCastException if bind was given a view that is not a ConstraintLayout.
      return new AppointmentsUpcomingAppointmentNotesBinding((ConstraintLayout) rootView,
          notesDescription, notesLookMore, notesTitle);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name. For example, a
    // missing title is reported by the name of R.id.appointments_upcoming_appointment_notes_title
    // rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
