/*
 * Binds the love wall item layout's seven required children to typed fields, one of them a
 * LikeView from the app's own view package. inflate builds the layout and passes its root to bind,
 * and bind can also be called on a root that already exists. bind checks the children in
 * declaration order and stops at the first missing one, throwing a NullPointerException named
 * after its resource. Only when all seven are present does it construct the binding, so a returned
 * binding never holds a null child field.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.likeImageView.LikeView;

public final class LoveWallItemBinding implements ViewBinding {
  /**
   * Named root here, unlike the rootView fields of the other bindings; getRoot returns it.
   */
  private final ConstraintLayout root;

  public final LikeView like;

  public final TextView loveWallFallbackTitle;

  public final ImageView loveWallImageView;

  public final ImageButton loveWallLike;

  public final ImageView loveWallSelectionImage;

  public final ConstraintLayout productLayout;

  public final ProgressBar progress;

  private LoveWallItemBinding(ConstraintLayout rootView, LikeView like,
      TextView loveWallFallbackTitle, ImageView loveWallImageView, ImageButton loveWallLike,
      ImageView loveWallSelectionImage, ConstraintLayout productLayout, ProgressBar progress) {
    this.root = rootView;
    this.like = like;
    this.loveWallFallbackTitle = loveWallFallbackTitle;
    this.loveWallImageView = loveWallImageView;
    this.loveWallLike = loveWallLike;
    this.loveWallSelectionImage = loveWallSelectionImage;
    this.productLayout = productLayout;
    this.progress = progress;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static LoveWallItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached so the returned view is the item's own root, which bind requires;
    // attaching happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_love_wall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoveWallItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If like and love_wall_fallback_title are both missing, the message names like, because it
      // is checked first.
      id = R.id.like;
      LikeView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.love_wall_fallback_title;
      TextView loveWallFallbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (loveWallFallbackTitle == null) {
        break missingId;
      }

      id = R.id.love_wall_image_view;
      ImageView loveWallImageView = ViewBindings.findChildViewById(rootView, id);
      if (loveWallImageView == null) {
        break missingId;
      }

      id = R.id.love_wall_like;
      ImageButton loveWallLike = ViewBindings.findChildViewById(rootView, id);
      if (loveWallLike == null) {
        break missingId;
      }

      id = R.id.love_wall_selection_image;
      ImageView loveWallSelectionImage = ViewBindings.findChildViewById(rootView, id);
      if (loveWallSelectionImage == null) {
        break missingId;
      }

      id = R.id.product_layout;
      ConstraintLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // children were found.
      return new LoveWallItemBinding((ConstraintLayout) rootView, like, loveWallFallbackTitle,
          loveWallImageView, loveWallLike, loveWallSelectionImage, productLayout, progress);
    }
    // id still holds the value set just before the failing lookup, which gives the message the
    // right view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
