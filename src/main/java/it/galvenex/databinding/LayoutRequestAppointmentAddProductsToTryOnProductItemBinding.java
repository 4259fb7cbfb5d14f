/*
 * Binds a product item layout whose ConstraintLayout root holds a single image view. inflate
 * creates the tree and delegates to bind. bind finds the one child, or throws NullPointerException
 * with its resource name.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class LayoutRequestAppointmentAddProductsToTryOnProductItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView requestAppointmentAddToTryOnProductPicture;

  private LayoutRequestAppointmentAddProductsToTryOnProductItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView requestAppointmentAddToTryOnProductPicture) {
    this.rootView = rootView;
    this.requestAppointmentAddToTryOnProductPicture = requestAppointmentAddToTryOnProductPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequestAppointmentAddProductsToTryOnProductItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to the parent only if asked. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_request_appointment_add_products_to_try_on_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRequestAppointmentAddProductsToTryOnProductItemBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the only name the exception can report is
      // request_appointment_add_to_try_on_product_picture.
      id = R.id.request_appointment_add_to_try_on_product_picture;
      ImageView requestAppointmentAddToTryOnProductPicture = ViewBindings.findChildViewById(rootView, id);
      if (requestAppointmentAddToTryOnProductPicture == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when the image view was found.
      return new LayoutRequestAppointmentAddProductsToTryOnProductItemBinding(
          (ConstraintLayout) rootView, requestAppointmentAddToTryOnProductPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
