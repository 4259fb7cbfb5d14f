/*
 * Gives typed references to a grid item whose ConstraintLayout root is bound twice, as the root
 * and as gridItemLayout, plus one ImageView. inflate builds the layout detached, optionally
 * attaches it, and passes the root to bind. bind casts the root and looks up the single image ID,
 * throwing with its name if absent.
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

public final class SelfArtistCollabGridItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so setting properties on either affects one view.
   */
  @NonNull
  public final ConstraintLayout gridItemLayout;

  @NonNull
  public final ImageView gridItemPic;

  private SelfArtistCollabGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gridItemLayout, @NonNull ImageView gridItemPic) {
    this.rootView = rootView;
    this.gridItemLayout = gridItemLayout;
    this.gridItemPic = gridItemPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfArtistCollabGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_self_artist_collab_grid_item, parent, false);
    // parent must be non-null when attachToParent is true; the root was inflated detached so that
    // bind receives the item root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfArtistCollabGridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the only lookup and never breaks out; a root that is not a
      // ConstraintLayout throws ClassCastException here, before grid_item_pic is searched.
      ConstraintLayout gridItemLayout = (ConstraintLayout) rootView;

      id = R.id.grid_item_pic;
      ImageView gridItemPic = ViewBindings.findChildViewById(rootView, id);
      if (gridItemPic == null) {
        break missingId;
      }

      return new SelfArtistCollabGridItemBinding((ConstraintLayout) rootView, gridItemLayout,
          gridItemPic);
    }
    // Only grid_item_pic can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
