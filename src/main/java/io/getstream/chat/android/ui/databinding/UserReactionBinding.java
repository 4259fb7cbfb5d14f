/*
 * Gives typed access to a user reaction row: the user's avatar, name and single reaction view
 * inside a ConstraintLayout root. inflate builds the layout and hands the root to bind. bind finds
 * the three children by id and throws a NullPointerException naming the first missing one.
 * rootLayout is the root view itself, so rootLayout and getRoot() return the same object.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.list.reactions.user.internal.SingleReactionView;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class UserReactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final UserAvatarView userAvatarView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final SingleReactionView userReactionView;

  private UserReactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull UserAvatarView userAvatarView,
      @NonNull TextView userNameTextView, @NonNull SingleReactionView userReactionView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.userAvatarView = userAvatarView;
    this.userNameTextView = userNameTextView;
    this.userReactionView = userReactionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only if asked, so the binding always
    // wraps the new root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.stream_ui_item_user_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserReactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any id lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if all children exist.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.userAvatarView;
      UserAvatarView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.userReactionView;
      SingleReactionView userReactionView = ViewBindings.findChildViewById(rootView, id);
      if (userReactionView == null) {
        break missingId;
      }

      return new UserReactionBinding((ConstraintLayout) rootView, rootLayout, userAvatarView, userNameTextView, userReactionView);
    }
    // id holds the last value assigned before the break, which is the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
