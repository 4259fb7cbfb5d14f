/*
 * Holds the image, the text views and a guideline of the recap layout, covering product picture,
 * name, size, quantity, price and style color, along with their labels. inflate builds
 * R.layout.layout_my_recap and passes the root to bind. bind looks up eleven children one by one
 * and stops at the first missing one with a NullPointerException that names its id. Otherwise it
 * hands all of them, with the root, to the private constructor, and every field is assigned once.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class MyRecapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A Guideline rather than a visible view, yet still required, so bind fails if the layout drops
   * it.
   */
  @NonNull
  public final Guideline imageWidthGuide;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productSize;

  @NonNull
  public final TextView productSizeLabel;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView quantityLabel;

  @NonNull
  public final TextView removeLabel;

  /**
   * Typed as a TextView, so the layout must use a TextView or a subclass under this id; any other
   * class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView separator;

  @NonNull
  public final TextView styleColor;

  private MyRecapBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline imageWidthGuide,
      @NonNull TextView price, @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull TextView productSize, @NonNull TextView productSizeLabel,
      @NonNull TextView quantity, @NonNull TextView quantityLabel, @NonNull TextView removeLabel,
      @NonNull TextView separator, @NonNull TextView styleColor) {
    this.root = rootView;
    this.imageWidthGuide = imageWidthGuide;
    this.price = price;
    this.productImage = productImage;
    this.productName = productName;
    this.productSize = productSize;
    this.productSizeLabel = productSizeLabel;
    this.quantity = quantity;
    this.quantityLabel = quantityLabel;
    this.removeLabel = removeLabel;
    this.separator = separator;
    this.styleColor = styleColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyRecapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params, and the root is attached by hand afterwards, so bind
    // always receives the inflated root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_my_recap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRecapBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block to the throw below, with id still set to the
    // failing lookup. For example, if productSize and quantity are both absent, id is
    // R.id.productSize when the break happens, so that is the name in the message.
    missingId: {
      id = R.id.imageWidthGuide;
      Guideline imageWidthGuide = ViewBindings.findChildViewById(rootView, id);
      if (imageWidthGuide == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productSize;
      TextView productSize = ViewBindings.findChildViewById(rootView, id);
      if (productSize == null) {
        break missingId;
      }

      id = R.id.productSizeLabel;
      TextView productSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (productSizeLabel == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantityLabel;
      TextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      id = R.id.removeLabel;
      TextView removeLabel = ViewBindings.findChildViewById(rootView, id);
      if (removeLabel == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.styleColor;
      TextView styleColor = ViewBindings.findChildViewById(rootView, id);
      if (styleColor == null) {
        break missingId;
      }

      // The root of layout_my_recap must be a ConstraintLayout for this cast to pass.
      return new MyRecapBinding((ConstraintLayout) rootView, imageWidthGuide, price, productImage,
          productName, productSize, productSizeLabel, quantity, quantityLabel, removeLabel,
          separator, styleColor);
    }
    // The message is built from the resource name of the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
