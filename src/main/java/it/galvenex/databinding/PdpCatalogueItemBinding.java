/*
 * Binds the pdp catalogue item layout, which needs one ImageView child with id product_image under
 * a ConstraintLayout root. inflate builds the layout unattached and delegates to bind. bind either
 * returns the binding or throws a NullPointerException naming the missing id.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class PdpCatalogueItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView productImage;

  private PdpCatalogueItemBinding(ConstraintLayout rootView, ImageView productImage) {
    this.rootView = rootView;
    this.productImage = productImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PdpCatalogueItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so bind receives the item root itself; it is added to parent
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_pdp_catalogue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PdpCatalogueItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a ConstraintLayout, even though the
      // image was found.
      return new PdpCatalogueItemBinding((ConstraintLayout) rootView, productImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
