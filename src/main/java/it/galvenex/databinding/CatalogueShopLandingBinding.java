/*
 * Holds references to the three required children of the fragment_catalogue_shop_landing layout: a
 * guideline, a top-cropping cover image and an ExoPlayer PlayerView. inflate builds the tree
 * without attaching it, adds it to the parent if asked, then calls bind. bind finds the children
 * by id in order and throws if one is absent.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import it.galvenex.R;
import it.galvenex.sl.views.imageview.TopCropImageView;

public final class CatalogueShopLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline animationGuideline;

  @NonNull
  public final TopCropImageView coverImage;

  @NonNull
  public final PlayerView playerView;

  private CatalogueShopLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline animationGuideline, @NonNull TopCropImageView coverImage,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.animationGuideline = animationGuideline;
    this.coverImage = coverImage;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogueShopLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout's own root, which bind must
    // receive; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_catalogue_shop_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogueShopLandingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The guideline field is bound from the categories_animation_commander id, so the field name
      // and the layout id differ. Any change to this view's id must be made here too.
      id = R.id.categories_animation_commander;
      Guideline animationGuideline = ViewBindings.findChildViewById(rootView, id);
      if (animationGuideline == null) {
        break missingId;
      }

      id = R.id.cover_image;
      TopCropImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.player_view;
      // Reached only after the guideline and cover image were found. A missing player view leaves
      // id set to player_view for the message below.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top element must be a ConstraintLayout.
      return new CatalogueShopLandingBinding((ConstraintLayout) rootView, animationGuideline,
          coverImage, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
