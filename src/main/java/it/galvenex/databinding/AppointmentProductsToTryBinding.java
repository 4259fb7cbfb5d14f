/*
 * Wraps a view tree inflated from layout_appointments_add_or_edit_appointment_products_to_try and
 * keeps direct references to its two labels, the look-more image and the recycler view. inflate
 * builds the tree and hands it to bind. bind looks each child up by id in a fixed order and stops
 * at the first one it cannot find. Callers fill the views through the public fields and place the
 * tree in the hierarchy through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class AppointmentProductsToTryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView productsToTryLabel;

  @NonNull
  public final ImageView lookMoreImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subLabel;

  private AppointmentProductsToTryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView productsToTryLabel, @NonNull ImageView lookMoreImage,
      @NonNull RecyclerView recyclerView, @NonNull TextView subLabel) {
    this.rootView = rootView;
    this.productsToTryLabel = productsToTryLabel;
    this.lookMoreImage = lookMoreImage;
    this.recyclerView = recyclerView;
    this.subLabel = subLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentProductsToTryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Passing false makes it return the
    // inflated root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.layout_appointments_add_or_edit_appointment_products_to_try, parent, false);
    // When attaching is requested, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentProductsToTryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.appointments_add_or_edit_appointment_item_products_to_try_label;
      TextView productsToTryLabel = ViewBindings.findChildViewById(rootView, id);
      if (productsToTryLabel == null) {
        break missingId;
      }

      id = R.id.appointments_add_or_edit_appointment_item_products_to_try_look_more;
      ImageView lookMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreImage == null) {
        break missingId;
      }

      // Example: if the recycler view is absent, id holds its resource id when the break runs, so
      // the exception names the recyclerview id and the sub-label is never searched.
      id = R.id.appointments_add_or_edit_appointment_item_products_to_try_recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.appointments_add_or_edit_appointment_item_products_to_try_sub_label;
      TextView subLabel = ViewBindings.findChildViewById(rootView, id);
      if (subLabel == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other root type
      // fails here with ClassCastException instead of the missing-view error.
      return new AppointmentProductsToTryBinding((ConstraintLayout) rootView, productsToTryLabel,
          lookMoreImage, recyclerView, subLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
