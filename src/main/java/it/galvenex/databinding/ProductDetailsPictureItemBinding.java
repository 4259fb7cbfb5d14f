/*
 * Gives typed access to a product picture item: an image view, a fallback title, and the root
 * ConstraintLayout exposed again as productDetailsPictureRoot. inflate builds the view tree and
 * passes it to bind. bind casts the root and then finds the two children by id, throwing a
 * NullPointerException that names the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class ProductDetailsPictureItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind takes both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout productDetailsPictureRoot;

  @NonNull
  public final ImageView productDetailsPictureImageView;

  @NonNull
  public final TextView productFallbackTitle;

  private ProductDetailsPictureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout productDetailsPictureRoot,
      @NonNull ImageView productDetailsPictureImageView, @NonNull TextView productFallbackTitle) {
    this.rootView = rootView;
    this.productDetailsPictureRoot = productDetailsPictureRoot;
    this.productDetailsPictureImageView = productDetailsPictureImageView;
    this.productFallbackTitle = productFallbackTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the layout params. addView below attaches the
    // view when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.layout_product_details_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsPictureItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Only the two children are looked up by id. If the image view is missing, the fallback title
    // is never searched and the message names the image view.
    missingId: {
      // Done before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before a missing child can be reported.
      ConstraintLayout productDetailsPictureRoot = (ConstraintLayout) rootView;

      id = R.id.product_details_picture_image_view;
      ImageView productDetailsPictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsPictureImageView == null) {
        break missingId;
      }

      id = R.id.product_fallback_title;
      TextView productFallbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (productFallbackTitle == null) {
        break missingId;
      }

      return new ProductDetailsPictureItemBinding((ConstraintLayout) rootView,
          productDetailsPictureRoot, productDetailsPictureImageView, productFallbackTitle);
    }
    // Reached only after a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
