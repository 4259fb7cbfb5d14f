/*
 * Binds a layout whose ConstraintLayout root holds one text view, productFallbackTitleLeft;
 * inflate builds the tree, and bind either returns the binding or throws a NullPointerException
 * naming the missing ID.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class LookProductsNoItemsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView productFallbackTitleLeft;

  private LookProductsNoItemsBinding(ConstraintLayout rootView,
      TextView productFallbackTitleLeft) {
    this.rootView = rootView;
    this.productFallbackTitleLeft = productFallbackTitleLeft;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LookProductsNoItemsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false uses its layout params without attaching the view; if
    // attaching is requested, it follows at addView.
    View root = inflater.inflate(R.layout.layout_look_products_no_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LookProductsNoItemsBinding bind(View rootView) {
    int id;
    // There is only one lookup, so any break here reports product_fallback_title_left.
    missingId: {
      id = R.id.product_fallback_title_left;
      TextView productFallbackTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (productFallbackTitleLeft == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is some other view type.
      return new LookProductsNoItemsBinding((ConstraintLayout) rootView, productFallbackTitleLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
