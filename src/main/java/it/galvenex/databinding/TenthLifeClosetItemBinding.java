/*
 * Binds tenth_life_closet_item: a ConstraintLayout row with an arrow, a date, a product image, and
 * name, color and price texts. inflate builds the tree and passes it to bind. bind resolves six
 * children in a fixed order and returns a holder only when all exist; otherwise it throws
 * NullPointerException naming the first one missing.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class TenthLifeClosetItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * arrow and productImage are AppCompatImageView and date is AppCompatTextView, while the other
   * texts are plain TextView. A layout view of a different class under these ids throws
   * ClassCastException during bind.
   */
  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final TextView productColor;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  private TenthLifeClosetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatTextView date,
      @NonNull TextView productColor, @NonNull AppCompatImageView productImage,
      @NonNull TextView productName, @NonNull TextView productPrice) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.date = date;
    this.productColor = productColor;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenthLifeClosetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params at inflation, and the root is added to it only through the
    // addView below. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.tenth_life_closet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenthLifeClosetItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, in the order arrow, date, color, image, name, price.
    // For example, if only product_price is missing, the first five pass, id ends as
    // R.id.product_price, and the message names it.
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.product_color;
      TextView productColor = ViewBindings.findChildViewById(rootView, id);
      if (productColor == null) {
        break missingId;
      }

      id = R.id.product_image;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      // Reached only when all six views are found. Three arguments are TextView and two are
      // AppCompatImageView, so reordering them would compile yet swap fields; keep the order the
      // same as the constructor's parameters.
      return new TenthLifeClosetItemBinding((ConstraintLayout) rootView, arrow, date, productColor,
          productImage, productName, productPrice);
    }
    // getResourceName gives the full entry name for the message and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
