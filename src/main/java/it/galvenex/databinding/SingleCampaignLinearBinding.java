/*
 * Binds a single campaign item: a like view, a progress bar and an image inside a ConstraintLayout
 * root. bind checks the three ids in order and throws naming the first one not found. The root
 * itself needs no lookup and is exposed both through getRoot and the public rootLayout field.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.likeImageView.CollectionsLikeView;

public final class SingleCampaignLinearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CollectionsLikeView likeView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView singleCampaignImage;

  /**
   * Refers to the same object as rootView, because bind passes one reference for both. Changes
   * made through either are visible through the other.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private SingleCampaignLinearBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollectionsLikeView likeView, @NonNull ProgressBar progressBar,
      @NonNull ImageView singleCampaignImage, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.likeView = likeView;
    this.progressBar = progressBar;
    this.singleCampaignImage = singleCampaignImage;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCampaignLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_single_campaign_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCampaignLinearBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.like;
      CollectionsLikeView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // progress_bar is taken as a ProgressBar here, so the layout element must be that class or a
      // subclass, or the assignment throws ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.single_campaign_linear_image_view;
      ImageView singleCampaignImage = ViewBindings.findChildViewById(rootView, id);
      if (singleCampaignImage == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast throws ClassCastException if the root
      // element is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      return new SingleCampaignLinearBinding(rootLayout, likeView, progressBar,
          singleCampaignImage, rootLayout);
    }
    // Names the failing id. If single_campaign_linear_image_view is absent, like and progress_bar
    // were already found and the message names the image view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
