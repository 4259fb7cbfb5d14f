/*
 * Wraps a media attachment tile that shows a shaped image, a loading overlay with a progress bar,
 * a more-count overlay with a label, and a play icon. Besides the child views, it exposes the root
 * itself as the container field. The inflate overloads create the tree and call bind. bind casts
 * the root first, resolves seven ids, and creates the binding only when all of them are found. A
 * missing child ends in a NullPointerException naming its id.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import io.getstream.chat.android.ui.R;

public final class MediaAttachmentViewBinding implements ViewBinding {

  /**
   * rootView and container end up as the same object, because bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView imageView;

  /**
   * loadImage and moreCount are FrameLayouts. Their inner loadingProgressBar and moreCountLabel
   * are found from the root, not through them.
   */
  @NonNull
  public final FrameLayout loadImage;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final FrameLayout moreCount;

  @NonNull
  public final TextView moreCountLabel;

  @NonNull
  public final CardView playIconCardView;

  @NonNull
  public final ImageView playIconImageView;

  private MediaAttachmentViewBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull ShapeableImageView imageView,
      @NonNull FrameLayout loadImage,
      @NonNull ProgressBar loadingProgressBar,
      @NonNull FrameLayout moreCount,
      @NonNull TextView moreCountLabel,
      @NonNull CardView playIconCardView,
      @NonNull ImageView playIconImageView
  ) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.loadImage = loadImage;
    this.loadingProgressBar = loadingProgressBar;
    this.moreCount = moreCount;
    this.moreCountLabel = moreCountLabel;
    this.playIconCardView = playIconCardView;
    this.playIconImageView = playIconImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaAttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the tile gets default layout parameters when later added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the tile's root, which bind needs to cast as
    // its container.
    View root = inflater.inflate(R.layout.stream_ui_media_attachment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaAttachmentViewBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-ConstraintLayout root throws a
      // ClassCastException at once and never reaches the missing-id message. The root needs no
      // null check because bind's argument is required to be non-null.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in this order. With both imageView and moreCountLabel missing, the error names
      // imageView and the rest are skipped.
      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loadImage;
      FrameLayout loadImage = ViewBindings.findChildViewById(rootView, id);
      if (loadImage == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.moreCount;
      FrameLayout moreCount = ViewBindings.findChildViewById(rootView, id);
      if (moreCount == null) {
        break missingId;
      }

      id = R.id.moreCountLabel;
      TextView moreCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (moreCountLabel == null) {
        break missingId;
      }

      id = R.id.playIconCardView;
      CardView playIconCardView = ViewBindings.findChildViewById(rootView, id);
      if (playIconCardView == null) {
        break missingId;
      }

      id = R.id.playIconImageView;
      ImageView playIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (playIconImageView == null) {
        break missingId;
      }

      // rootView is cast again here. Both constructor arguments receive the same root instance, so
      // container and getRoot always agree.
      return new MediaAttachmentViewBinding((ConstraintLayout) rootView, container, imageView,
          loadImage, loadingProgressBar, moreCount, moreCountLabel, playIconCardView,
          playIconImageView);
    }
    // id holds the last id assigned, which is the failed one. Its resource name completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
