/*
 * Binds layout_size_guide_item: a ConstraintLayout with a forward image, a title text and a nested
 * RecyclerView. inflate creates the tree and passes it to bind. bind looks up the three children
 * in order and returns a holder only when all exist, throwing and naming the first one missing
 * otherwise.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class LayoutSizeGuideItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView forwardImage;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final RecyclerView itemsRecyclerview;

  private LayoutSizeGuideItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView forwardImage, @NonNull TextView itemTitle,
      @NonNull RecyclerView itemsRecyclerview) {
    this.rootView = rootView;
    this.forwardImage = forwardImage;
    this.itemTitle = itemTitle;
    this.itemsRecyclerview = itemsRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSizeGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is added by hand when attachToParent is
    // true, and that throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_size_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSizeGuideItemBinding bind(@NonNull View rootView) {
    // id is overwritten before each of the three lookups. For example, if items_recyclerview is
    // the only view missing, forward_image and item_title pass, id is R.id.items_recyclerview, and
    // the message names it.
    int id;
    missingId: {
      id = R.id.forward_image;
      ImageView forwardImage = ViewBindings.findChildViewById(rootView, id);
      if (forwardImage == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.items_recyclerview;
      RecyclerView itemsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerview == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root cast throws ClassCastException
      // unless the layout's root is a ConstraintLayout.
      return new LayoutSizeGuideItemBinding((ConstraintLayout) rootView, forwardImage, itemTitle,
          itemsRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
