/*
 * Binds layout_tenth_life_eligible_product_item: a LinearLayout root with one AppCompatTextView
 * for the product name. inflate builds the tree and hands it to bind, which finds that view or
 * throws naming it.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class LayoutTenthLifeEligibleProductItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView productName;

  private LayoutTenthLifeEligibleProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView productName) {
    this.rootView = rootView;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTenthLifeEligibleProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to the parent only if requested.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_tenth_life_eligible_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTenthLifeEligibleProductItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_name;
      // The view found under product_name must be an AppCompatTextView. Any other class throws
      // ClassCastException at this assignment.
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // This root is cast to LinearLayout, unlike the ConstraintLayout roots of the other layouts
      // here.
      return new LayoutTenthLifeEligibleProductItemBinding((LinearLayout) rootView, productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
