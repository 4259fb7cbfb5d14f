/*
 * Wraps a layout whose only bound child is an included product layout, exposed as a nested
 * ProductItemBinding. inflate creates the tree detached, optionally attaches it, and calls bind.
 * bind finds the include by ID and hands that view to ProductItemBinding.bind.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class ProductOtherStyleItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested holder; the inner product views are reached only through this field.
   */
  @NonNull
  public final ProductItemBinding productLayout;

  private ProductOtherStyleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductItemBinding productLayout) {
    this.rootView = rootView;
    this.productLayout = productLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductOtherStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item root; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_product_other_style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductOtherStyleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include must keep the product_layout ID. ProductItemBinding.bind then checks the
      // inner views, and its own error names the missing inner ID.
      id = R.id.product_layout;
      View productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }
      // Anything this call throws passes out of bind unchanged; only the null check above leads to
      // the message at the end of this method.
      ProductItemBinding binding_productLayout = ProductItemBinding.bind(productLayout);

      // The cast requires the outer root to be a ConstraintLayout.
      return new ProductOtherStyleItemBinding((ConstraintLayout) rootView, binding_productLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
