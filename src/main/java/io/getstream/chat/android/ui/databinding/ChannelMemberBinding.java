/*
 * Gives typed access to a channel member row: a LinearLayout holding an avatar and a name text.
 * inflate creates the row without attaching it, adds it to a parent if asked, and then calls bind.
 * bind finds both children by id and throws a NullPointerException naming the first one it cannot
 * find.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class ChannelMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserAvatarView userAvatarView;

  @NonNull
  public final TextView userNameTextView;

  private ChannelMemberBinding(@NonNull LinearLayout rootView, @NonNull UserAvatarView userAvatarView,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.userAvatarView = userAvatarView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout params for
    // the row without adding it; the row is added below only on request. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.stream_ui_item_channel_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a missing child the block exits with id set to that child's id. For example, a row
    // without userNameTextView reaches the throw with id equal to R.id.userNameTextView.
    missingId: {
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

      // The root is cast to LinearLayout only after both lookups succeed, so a root of another
      // type fails with a ClassCastException at this point.
      return new ChannelMemberBinding((LinearLayout) rootView, userAvatarView, userNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
