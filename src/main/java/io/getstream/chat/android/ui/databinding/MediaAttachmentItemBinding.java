/*
 * Holds typed references to the views of a single media attachment tile: an image, a play button
 * inside a card, a progress bar, and a user avatar inside its own card. inflate builds
 * R.layout.stream_ui_item_media_attachment without attaching it, optionally adds it to parent, and
 * passes the root to bind. bind treats the root itself as the container, then looks up six
 * children by id and stops at the first one that is missing.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class MediaAttachmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root rather than searching for a child, so container
   * and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView mediaImageView;

  @NonNull
  public final CardView playButtonCardView;

  @NonNull
  public final ImageView playButtonImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView userAvatarCardView;

  @NonNull
  public final UserAvatarView userAvatarView;

  private MediaAttachmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView mediaImageView,
      @NonNull CardView playButtonCardView, @NonNull ImageView playButtonImageView,
      @NonNull ProgressBar progressBar, @NonNull CardView userAvatarCardView,
      @NonNull UserAvatarView userAvatarView) {
    this.rootView = rootView;
    this.container = container;
    this.mediaImageView = mediaImageView;
    this.playButtonCardView = playButtonCardView;
    this.playButtonImageView = playButtonImageView;
    this.progressBar = progressBar;
    this.userAvatarCardView = userAvatarCardView;
    this.userAvatarView = userAvatarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since the root is added with
    // parent.addView after inflation.
    View root = inflater.inflate(R.layout.stream_ui_item_media_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaAttachmentItemBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so the error path can name the missing view.
    int id;
    missingId: {
      // Taken from the root by a cast before any lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException at once, ahead of any missing-view error. It needs no null check
      // because it is the argument itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.mediaImageView;
      ImageView mediaImageView = ViewBindings.findChildViewById(rootView, id);
      if (mediaImageView == null) {
        break missingId;
      }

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

      id = R.id.userAvatarCardView;
      CardView userAvatarCardView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarCardView == null) {
        break missingId;
      }

      id = R.id.userAvatarView;
      UserAvatarView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as container, so both fields refer to
      // the same ConstraintLayout.
      return new MediaAttachmentItemBinding((ConstraintLayout) rootView, container, mediaImageView,
          playButtonCardView, playButtonImageView, progressBar, userAvatarCardView, userAvatarView);
    }
    // Reached only through break; for example, a layout without progressBar leaves id at
    // R.id.progressBar, and getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
