/*
 * Holds typed references to the views of the mention item layout: an avatar, a username text, a
 * mention name text and an icon, under a ConstraintLayout root. inflate builds
 * R.layout.stream_ui_item_mention detached, optionally adds it to parent, and passes the root to
 * bind. bind finds the four children by id in order and only then constructs the binding, so none
 * of its fields is null.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class MentionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mentionNameTextView;

  @NonNull
  public final ImageView mentionsIcon;

  @NonNull
  public final UserAvatarView userAvatarView;

  @NonNull
  public final TextView usernameTextView;

  private MentionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mentionNameTextView, @NonNull ImageView mentionsIcon,
      @NonNull UserAvatarView userAvatarView, @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.mentionNameTextView = mentionNameTextView;
    this.mentionsIcon = mentionsIcon;
    this.userAvatarView = userAvatarView;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MentionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root; a true attachToParent with
    // a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.stream_ui_item_mention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MentionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id naming that view and jumps past the return to the error code;
    // for example, a missing usernameTextView is reported only after the other three were found.
    missingId: {
      id = R.id.mentionNameTextView;
      TextView mentionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (mentionNameTextView == null) {
        break missingId;
      }

      id = R.id.mentionsIcon;
      ImageView mentionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (mentionsIcon == null) {
        break missingId;
      }

      id = R.id.userAvatarView;
      UserAvatarView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after all lookups, so a root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new MentionItemBinding((ConstraintLayout) rootView, mentionNameTextView, mentionsIcon,
          userAvatarView, usernameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
