/*
 * Holds typed references to the root ConstraintLayout and three child views of one list item: an
 * image and two text views. inflate builds the view tree and hands it to bind, which looks up each
 * child by ID and either returns a filled binding or throws, so callers can read the public fields
 * directly once they have a binding.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class AppointmentsRequestAppointmentStoreItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView lookMoreImage;

  public final TextView subLabel;

  public final TextView title;

  private AppointmentsRequestAppointmentStoreItemBinding(ConstraintLayout rootView,
      ImageView lookMoreImage, TextView subLabel, TextView title) {
    this.rootView = rootView;
    this.lookMoreImage = lookMoreImage;
    this.subLabel = subLabel;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AppointmentsRequestAppointmentStoreItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without attaching
    // the view; attaching happens just below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_appointments_request_appointment_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppointmentsRequestAppointmentStoreItemBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID that was not found,
    // so the first missing view in lookup order is the one reported.
    missingId: {
      id = R.id.appointments_request_appointment_store_look_more;
      ImageView lookMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreImage == null) {
        break missingId;
      }
      id = R.id.appointments_request_appointment_store_sub_label;
      TextView subLabel = ViewBindings.findChildViewById(rootView, id);
      if (subLabel == null) {
        break missingId;
      }
      id = R.id.appointments_request_appointment_store_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new AppointmentsRequestAppointmentStoreItemBinding((ConstraintLayout) rootView,
          lookMoreImage, subLabel, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
