/*
 * Binds plp_filter_item, a ConstraintLayout holding a RecyclerView of options, a forward
 * ImageView, and title and subtitle TextViews. inflate creates the layout and calls bind. bind
 * resolves all four children in order and returns a binding only when every one is present.
 * Otherwise it throws a NullPointerException naming the first absent id.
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

public final class PlpFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filterOptionsRecycler;

  @NonNull
  public final ImageView forwardImage;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView itemTitle;

  private PlpFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filterOptionsRecycler, @NonNull ImageView forwardImage,
      @NonNull TextView itemSubtitle, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.filterOptionsRecycler = filterOptionsRecycler;
    this.forwardImage = forwardImage;
    this.itemSubtitle = itemSubtitle;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlpFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so this returns the layout's own root even when a parent
    // is given, and the parent still provides layout params. With attachToParent true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.plp_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlpFilterItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order filter_options_recycler, forward_image, item_subtitle,
      // item_title. Only the first missing one in that order is reported: with forward_image and
      // item_title both absent, the message names forward_image.
      id = R.id.filter_options_recycler;
      RecyclerView filterOptionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterOptionsRecycler == null) {
        break missingId;
      }

      id = R.id.forward_image;
      ImageView forwardImage = ViewBindings.findChildViewById(rootView, id);
      if (forwardImage == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      TextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new PlpFilterItemBinding((ConstraintLayout) rootView, filterOptionsRecycler,
          forwardImage, itemSubtitle, itemTitle);
    }
    // Each lookup stores its id first, so id still holds the one whose check failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
