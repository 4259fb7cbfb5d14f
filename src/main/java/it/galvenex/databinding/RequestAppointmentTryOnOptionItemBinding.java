/*
 * Binds one option item of the request-appointment try-on layout: a title text and a look-more
 * icon in a ConstraintLayout root. inflate creates the view and calls bind, which looks up both
 * ids in order and throws naming the first absent one.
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

public final class RequestAppointmentTryOnOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lookMoreIcon;

  @NonNull
  public final TextView titleText;

  private RequestAppointmentTryOnOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lookMoreIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.lookMoreIcon = lookMoreIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestAppointmentTryOnOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. The root is attached in the next step,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_request_appointment_add_products_to_try_on_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestAppointmentTryOnOptionItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // The icon is looked up first, so a layout missing both views reports the look-more id, not
      // the title id.
      id = R.id.layout_request_appointment_add_products_to_try_on_option_item_look_more;
      ImageView lookMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreIcon == null) {
        break missingId;
      }

      id = R.id.layout_request_appointment_add_products_to_try_on_option_item_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new RequestAppointmentTryOnOptionItemBinding((ConstraintLayout) rootView, lookMoreIcon,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
