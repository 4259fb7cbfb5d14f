/*
 * Wraps the attachment media screen layout, which has a header with a back-style button and title,
 * a content container, a video view, an audio image and a progress bar. Callers use the inflate
 * overloads, or bind for an existing view, to get an instance whose seven child fields are all
 * resolved and non-null. bind stops at the first id it cannot find and reports it by resource
 * name. Nothing is built in that case.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class ActivityAttachmentMediaBinding implements ViewBinding {

  /**
   * Top view of the layout, cast from the View given to bind. getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioImageView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * headerLeftActionButton and headerTitleTextView are found from the root, not through this
   * header, so moving them out of the header keeps bind working as long as their ids stay under
   * the root.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView headerLeftActionButton;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as VideoView. A different widget type under this id makes the implicit cast in bind
   * throw a ClassCastException rather than return null.
   */
  @NonNull
  public final VideoView videoView;

  private ActivityAttachmentMediaBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView audioImageView,
      @NonNull FrameLayout contentContainer,
      @NonNull ConstraintLayout header,
      @NonNull ImageView headerLeftActionButton,
      @NonNull TextView headerTitleTextView,
      @NonNull ProgressBar progressBar,
      @NonNull VideoView videoView
  ) {
    this.rootView = rootView;
    this.audioImageView = audioImageView;
    this.contentContainer = contentContainer;
    this.header = header;
    this.headerLeftActionButton = headerLeftActionButton;
    this.headerTitleTextView = headerTitleTextView;
    this.progressBar = progressBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent. With attachToParent false, the parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated view itself comes back. The parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.stream_ui_activity_attachment_media, parent, false);
    if (attachToParent) {
      // Added to the parent before bind runs. If bind then throws, the incomplete layout stays
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentMediaBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Ids are checked in this order. If audioImageView and videoView are both missing, only
      // audioImageView is reported, since the block is left at the first failure.
      id = R.id.audioImageView;
      ImageView audioImageView = ViewBindings.findChildViewById(rootView, id);
      if (audioImageView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerLeftActionButton;
      ImageView headerLeftActionButton = ViewBindings.findChildViewById(rootView, id);
      if (headerLeftActionButton == null) {
        break missingId;
      }

      id = R.id.headerTitleTextView;
      TextView headerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Only reachable with all seven views found, which lets the constructor take them all as
      // non-null.
      return new ActivityAttachmentMediaBinding((ConstraintLayout) rootView, audioImageView,
          contentContainer, header, headerLeftActionButton, headerTitleTextView, progressBar,
          videoView);
    }
    // id holds the id whose lookup failed. Its resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
