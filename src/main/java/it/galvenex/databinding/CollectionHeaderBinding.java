/*
 * Binds a collection header layout that pairs a title and a forward arrow image with a
 * RecyclerView for sub-items. inflate produces the tree unattached, optionally adds it to the
 * parent and then calls bind. bind finds the three children by ID in order and throws, naming the
 * ID, on the first one absent.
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

public final class CollectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTitle;

  /**
   * Bound from the look_more_store_item_forward_image_view ID, whose name differs from the
   * field's; search by that ID when editing the layout.
   */
  @NonNull
  public final ImageView forwardImage;

  /**
   * Only the view reference is held; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView subItemRecyclerView;

  private CollectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTitle, @NonNull ImageView forwardImage,
      @NonNull RecyclerView subItemRecyclerView) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.forwardImage = forwardImage;
    this.subItemRecyclerView = subItemRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_collection_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is title, forward image, recycler view; a missing title stops the search
    // immediately with id still holding item_title.
    missingId: {
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.look_more_store_item_forward_image_view;
      ImageView forwardImage = ViewBindings.findChildViewById(rootView, id);
      if (forwardImage == null) {
        break missingId;
      }

      id = R.id.sub_item_recycler_view;
      RecyclerView subItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subItemRecyclerView == null) {
        break missingId;
      }

      return new CollectionHeaderBinding((ConstraintLayout) rootView, itemTitle, forwardImage,
          subItemRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
