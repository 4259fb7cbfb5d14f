/*
 * Binds layout_product_filter_size_guide_item, a divider and a size guide button inside a
 * ConstraintLayout root. inflate creates the tree and passes it to bind, which resolves both
 * children or throws naming the one that is missing.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class ProductFilterSizeGuideItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;
@NonNull
  public final View divider;

  @NonNull
  public final Button sizeGuideButton;

private ProductFilterSizeGuideItemBinding(@NonNull ConstraintLayout root, @NonNull View divider,
    @NonNull Button sizeGuideButton) {
this.root = root;
    this.divider = divider;
    this.sizeGuideButton = sizeGuideButton;
  }

@Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductFilterSizeGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the call returns the item's root; attaching, when asked for,
    // happens through addView next.
    View root = inflater.inflate(R.layout.layout_product_filter_size_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFilterSizeGuideItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Divider is checked first, so when both views are missing the message names divider rather
      // than size_guide.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.size_guide;
      Button sizeGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (sizeGuideButton == null) {
        break missingId;
      }

      return new ProductFilterSizeGuideItemBinding((ConstraintLayout) rootView, divider,
          sizeGuideButton);
    }
    // The resource name comes from rootView's resources, so it names the id exactly as declared in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
