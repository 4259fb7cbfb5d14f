/*
 * Wraps the layout of one video page in the attachment gallery. The page holds a video view, a
 * thumbnail image, a progress bar and a play button made of a CardView around an ImageView, all
 * inside a FrameLayout root. The inflate overloads produce the tree and hand it to bind, which
 * resolves all five children. Only then is the binding created. bind throws a NullPointerException
 * naming the first missing id, and a root that is not a FrameLayout makes the final cast throw.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class ItemAttachmentGalleryVideoBinding implements ViewBinding {

  /**
   * This root is a FrameLayout, unlike most bindings here, so getRoot returns FrameLayout as a
   * covariant override of ViewBinding's View-returning method.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The card and the image inside it are separate fields, each found by its own id under the root.
   */
  @NonNull
  public final CardView playButtonCardView;

  @NonNull
  public final ImageView playButtonImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final VideoView videoView;

  private ItemAttachmentGalleryVideoBinding(
      @NonNull FrameLayout rootView,
      @NonNull CardView playButtonCardView,
      @NonNull ImageView playButtonImageView,
      @NonNull ProgressBar progressBar,
      @NonNull ImageView thumbnailImageView,
      @NonNull VideoView videoView
  ) {
    this.rootView = rootView;
    this.playButtonCardView = playButtonCardView;
    this.playButtonImageView = playButtonImageView;
    this.progressBar = progressBar;
    this.thumbnailImageView = thumbnailImageView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentGalleryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so default layout parameters apply later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentGalleryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the result is the video page's own root and never the parent.
    View root = inflater.inflate(R.layout.stream_ui_item_attachment_gallery_video, parent, false);
    if (attachToParent) {
      // Added by hand before binding. A failed bind afterwards leaves the view attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentGalleryVideoBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in this order. With both the card and videoView missing, the message names
      // playButtonCardView and videoView is never searched.
      id = R.id.playButtonCardView;
      CardView playButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (playButtonCardView == null) {
        break missingId;
      }

      id = R.id.playButtonImageView;
      ImageView playButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (playButtonImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.videoView;
      // VideoView is assumed at this id. Another widget type here causes a ClassCastException at
      // this assignment instead of a null result.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only with every child present. The cast to FrameLayout then decides whether the
      // root type fits.
      return new ItemAttachmentGalleryVideoBinding((FrameLayout) rootView, playButtonCardView,
          playButtonImageView, progressBar, thumbnailImageView, videoView);
    }
    // id is the one that failed, and its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
