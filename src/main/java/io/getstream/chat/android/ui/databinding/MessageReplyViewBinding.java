/*
 * Binds the reply preview layout: an avatar, the reply text, an additional-info text, an
 * attachment container and a nested reply container, all under a ConstraintLayout root. inflate
 * produces the view tree and passes its root to bind. bind finds five children by id, takes the
 * root by cast, and throws naming the first child it cannot find.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class MessageReplyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalInfoText;

  @NonNull
  public final FrameLayout attachmentContainer;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final UserAvatarView replyAvatarView;

  /**
   * A ConstraintLayout found among the descendants, and so a different object from the root, since
   * the lookup does not match the root itself.
   */
  @NonNull
  public final ConstraintLayout replyContainer;

  @NonNull
  public final TextView replyText;

  private MessageReplyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalInfoText, @NonNull FrameLayout attachmentContainer,
      @NonNull ConstraintLayout contentRoot, @NonNull UserAvatarView replyAvatarView,
      @NonNull ConstraintLayout replyContainer, @NonNull TextView replyText) {
    this.rootView = rootView;
    this.additionalInfoText = additionalInfoText;
    this.attachmentContainer = attachmentContainer;
    this.contentRoot = contentRoot;
    this.replyAvatarView = replyAvatarView;
    this.replyContainer = replyContainer;
    this.replyText = replyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageReplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here; with attachToParent true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.stream_ui_message_reply_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageReplyViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Order decides the reported id: with additionalInfo and replyText both absent, the message
      // names additionalInfo.
      id = R.id.additionalInfo;
      TextView additionalInfoText = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoText == null) {
        break missingId;
      }

      id = R.id.attachmentContainer;
      FrameLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      // Placed after the attachmentContainer lookup, so the root's type is checked only once the
      // first two children exist.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.replyAvatarView;
      UserAvatarView replyAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (replyAvatarView == null) {
        break missingId;
      }

      id = R.id.replyContainer;
      ConstraintLayout replyContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyContainer == null) {
        break missingId;
      }

      id = R.id.replyText;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once through contentRoot, so both
      // fields refer to the same view.
      return new MessageReplyViewBinding((ConstraintLayout) rootView, additionalInfoText,
          attachmentContainer, contentRoot, replyAvatarView, replyContainer, replyText);
    }
    // Example: a layout without replyContainer leaves id at R.id.replyContainer, and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
