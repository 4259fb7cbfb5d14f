/*
 * Wraps the appointment item-info layout so callers reach its look-more icon, sub-label and title
 * through final fields instead of repeated lookups. inflate builds the view tree unattached, adds
 * it to parent only when asked, then passes the root to bind. bind looks up the three children by
 * resource ID in a fixed order and either returns a new instance or throws on the first one
 * absent.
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

public final class AppointmentItemInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lookMore;

  @NonNull
  public final TextView subLabel;

  @NonNull
  public final TextView title;

  private AppointmentItemInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lookMore, @NonNull TextView subLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.lookMore = lookMore;
    this.subLabel = subLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps root as the inflated layout rather
    // than the parent; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_appointments_add_or_edit_appointment_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentItemInfoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the absent view's ID, so if
    // the sub-label is missing the title is never searched and the message names the sub-label.
    missingId: {
      id = R.id.appointments_add_or_edit_appointment_item_look_more;
      ImageView lookMore = ViewBindings.findChildViewById(rootView, id);
      if (lookMore == null) {
        break missingId;
      }

      id = R.id.appointments_add_or_edit_appointment_item_sub_label;
      TextView subLabel = ViewBindings.findChildViewById(rootView, id);
      if (subLabel == null) {
        break missingId;
      }

      id = R.id.appointments_add_or_edit_appointment_item_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AppointmentItemInfoBinding((ConstraintLayout) rootView, lookMore, subLabel,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
