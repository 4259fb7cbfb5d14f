/*
 * Binds the thread footnote under a message: a replies button, four avatar views in first and
 * second, mine and their variants, two ornament images and a bottom guideline, all in a
 * ConstraintLayout root. The one-argument inflate defers to the three-argument form with no
 * parent, and either way the new root reaches bind. bind looks up eight children by id, takes the
 * root by cast, and returns only when all are present. Otherwise it throws, naming the first
 * missing id.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class MessageThreadsFootnoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A guideline looked up like any other child; it must be present even though it is not a drawn
   * widget.
   */
  @NonNull
  public final Guideline bottomLine;

  /**
   * All four avatar ids are required together, so a layout that has only the mine pair or only the
   * their pair cannot be bound.
   */
  @NonNull
  public final UserAvatarView firstMineUserImage;

  @NonNull
  public final UserAvatarView firstTheirUserImage;

  @NonNull
  public final UserAvatarView secondMineUserImage;

  @NonNull
  public final UserAvatarView secondTheirUserImage;

  @NonNull
  public final TextView threadRepliesButton;

  /**
   * Same object as rootView; bind obtains it by cast.
   */
  @NonNull
  public final ConstraintLayout threadsLayout;

  @NonNull
  public final AppCompatImageView threadsOrnamentLeft;

  @NonNull
  public final AppCompatImageView threadsOrnamentRight;

  private MessageThreadsFootnoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomLine, @NonNull UserAvatarView firstMineUserImage,
      @NonNull UserAvatarView firstTheirUserImage, @NonNull UserAvatarView secondMineUserImage,
      @NonNull UserAvatarView secondTheirUserImage, @NonNull TextView threadRepliesButton,
      @NonNull ConstraintLayout threadsLayout, @NonNull AppCompatImageView threadsOrnamentLeft,
      @NonNull AppCompatImageView threadsOrnamentRight) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.firstMineUserImage = firstMineUserImage;
    this.firstTheirUserImage = firstTheirUserImage;
    this.secondMineUserImage = secondMineUserImage;
    this.secondTheirUserImage = secondTheirUserImage;
    this.threadRepliesButton = threadRepliesButton;
    this.threadsLayout = threadsLayout;
    this.threadsOrnamentLeft = threadsOrnamentLeft;
    this.threadsOrnamentRight = threadsOrnamentRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageThreadsFootnoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout parameters for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageThreadsFootnoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so bind receives the footnote root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.stream_ui_message_threads_footnote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageThreadsFootnoteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checks run bottomLine, the four avatars, the replies button, then the two ornaments; with
      // both ornaments absent, the error names threadsOrnamentLeft.
      id = R.id.bottomLine;
      Guideline bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.firstMineUserImage;
      UserAvatarView firstMineUserImage = ViewBindings.findChildViewById(rootView, id);
      if (firstMineUserImage == null) {
        break missingId;
      }

      id = R.id.firstTheirUserImage;
      UserAvatarView firstTheirUserImage = ViewBindings.findChildViewById(rootView, id);
      if (firstTheirUserImage == null) {
        break missingId;
      }

      id = R.id.secondMineUserImage;
      UserAvatarView secondMineUserImage = ViewBindings.findChildViewById(rootView, id);
      if (secondMineUserImage == null) {
        break missingId;
      }

      id = R.id.secondTheirUserImage;
      UserAvatarView secondTheirUserImage = ViewBindings.findChildViewById(rootView, id);
      if (secondTheirUserImage == null) {
        break missingId;
      }

      id = R.id.threadRepliesButton;
      TextView threadRepliesButton = ViewBindings.findChildViewById(rootView, id);
      if (threadRepliesButton == null) {
        break missingId;
      }

      // The root's type is checked only after the first six lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout threadsLayout = (ConstraintLayout) rootView;

      id = R.id.threadsOrnamentLeft;
      AppCompatImageView threadsOrnamentLeft = ViewBindings.findChildViewById(rootView, id);
      if (threadsOrnamentLeft == null) {
        break missingId;
      }

      id = R.id.threadsOrnamentRight;
      AppCompatImageView threadsOrnamentRight = ViewBindings.findChildViewById(rootView, id);
      if (threadsOrnamentRight == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as threadsLayout.
      return new MessageThreadsFootnoteBinding((ConstraintLayout) rootView, bottomLine,
          firstMineUserImage, firstTheirUserImage, secondMineUserImage, secondTheirUserImage,
          threadRepliesButton, threadsLayout, threadsOrnamentLeft, threadsOrnamentRight);
    }
    // Example: if secondTheirUserImage is missing, id still holds R.id.secondTheirUserImage and
    // the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
