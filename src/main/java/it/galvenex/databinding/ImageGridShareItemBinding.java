/*
 * Gives typed access to the two image views of one share-grid item layout. inflate creates the
 * view tree from R.layout.layout_image_grid_share_item and passes its root to bind. bind finds the
 * selection image and then the share image. If either is absent it throws a NullPointerException
 * naming that id; otherwise it returns an instance holding both views and the ConstraintLayout
 * root.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class ImageGridShareItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView selectionImage;

  @NonNull
  public final ImageView shareImageView;

  private ImageGridShareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectionImage, @NonNull ImageView shareImageView) {
    this.root = rootView;
    this.selectionImage = selectionImage;
    this.shareImageView = shareImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageGridShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_image_grid_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGridShareItemBinding bind(@NonNull View rootView) {
    int id;
    // The selection image is checked first, so when both views are missing the message names
    // share_image_selection_image.
    missingId: {
      id = R.id.share_image_selection_image;
      ImageView selectionImage = ViewBindings.findChildViewById(rootView, id);
      if (selectionImage == null) {
        break missingId;
      }

      id = R.id.share_image_view;
      ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      // Casting rootView requires the item layout's root to be a ConstraintLayout.
      return new ImageGridShareItemBinding((ConstraintLayout) rootView, selectionImage,
          shareImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
