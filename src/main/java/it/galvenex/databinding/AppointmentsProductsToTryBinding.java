/*
 * Gives typed access to the views of layout_appointments_products_to_try: a label, a look-more
 * image, a RecyclerView and a divider under a ConstraintLayout root. inflate builds the view tree
 * and passes its root to bind. bind looks up each child by id in a fixed order and either returns
 * a binding holding all four or throws naming the first id it could not find. The references are
 * final and set once by the private constructor, so any binding these factories return has every
 * view present.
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

public final class AppointmentsProductsToTryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;
@NonNull
  public final TextView productsToTryLabel;

  @NonNull
  public final ImageView lookMoreImage;

  @NonNull
  public final RecyclerView productsToTryRecycler;

  @NonNull
  public final View footerDivider;

private AppointmentsProductsToTryBinding(@NonNull ConstraintLayout root,
    @NonNull TextView productsToTryLabel, @NonNull ImageView lookMoreImage,
    @NonNull RecyclerView productsToTryRecycler, @NonNull View footerDivider) {
this.root = root;
    this.productsToTryLabel = productsToTryLabel;
    this.lookMoreImage = lookMoreImage;
    this.productsToTryRecycler = productsToTryRecycler;
    this.footerDivider = footerDivider;
  }

@Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppointmentsProductsToTryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take layout params from
    // parent, while the call returns the layout's own root rather than parent, which bind needs as
    // its starting view.
    View root = inflater.inflate(R.layout.layout_appointments_products_to_try, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a caller passing attachToParent as true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentsProductsToTryBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it is the id that came back null, so the error
    // message can name that id.
    int id;
    // Any missing child breaks out of this block and skips the return. For example, if the
    // look-more image is absent, the recycler and divider are never looked up and id still holds
    // the look_more id.
    missingId: {
      id = R.id.appointments_upcoming_appointment_products_to_try_label;
      TextView productsToTryLabel = ViewBindings.findChildViewById(rootView, id);
      if (productsToTryLabel == null) {
        break missingId;
      }

      id = R.id.appointments_upcoming_appointment_products_to_try_look_more;
      ImageView lookMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreImage == null) {
        break missingId;
      }

      id = R.id.appointments_upcoming_appointment_products_to_try_recyclerview;
      RecyclerView productsToTryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productsToTryRecycler == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      return new AppointmentsProductsToTryBinding((ConstraintLayout) rootView, productsToTryLabel,
          lookMoreImage, productsToTryRecycler, footerDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
