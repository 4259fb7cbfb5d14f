/*
 * Gives typed access to a row holding two product items and the guideline between them. The left
 * and right items are each found as plain views and wrapped by ProductItemBinding.bind. inflate
 * builds the view tree and passes it to bind, which checks the left item, then the right item,
 * then the guideline, and throws a NullPointerException naming the first one absent.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class SaLoveWallItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view; it has the same type as productRightLayout but is
   * built from a different view found by id.
   */
  @NonNull
  public final ProductItemBinding productLeftLayout;

  @NonNull
  public final ProductItemBinding productRightLayout;

  @NonNull
  public final Guideline productsGuideline;

  private SaLoveWallItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductItemBinding productLeftLayout,
      @NonNull ProductItemBinding productRightLayout, @NonNull Guideline productsGuideline) {
    this.rootView = rootView;
    this.productLeftLayout = productLeftLayout;
    this.productRightLayout = productRightLayout;
    this.productsGuideline = productsGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaLoveWallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The view is attached explicitly below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sa_love_wall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaLoveWallItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // If both product views are missing, only the left one is looked up, and the message names
    // product_left_layout.
    missingId: {
      id = R.id.product_left_layout;
      View productLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLeftLayout == null) {
        break missingId;
      }
      // Built right after its view is found, so the left binding already exists when a later
      // lookup fails and bind throws.
      ProductItemBinding binding_productLeftLayout = ProductItemBinding.bind(productLeftLayout);

      id = R.id.product_right_layout;
      View productRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (productRightLayout == null) {
        break missingId;
      }
      ProductItemBinding binding_productRightLayout = ProductItemBinding.bind(productRightLayout);

      id = R.id.products_guideline;
      Guideline productsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (productsGuideline == null) {
        break missingId;
      }

      return new SaLoveWallItemBinding((ConstraintLayout) rootView, binding_productLeftLayout,
          binding_productRightLayout, productsGuideline);
    }
    // The message carries the resource name of the view whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
