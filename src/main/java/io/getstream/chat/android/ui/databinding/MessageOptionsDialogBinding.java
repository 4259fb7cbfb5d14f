/*
 * Holds typed references to the message options dialog views: a LinearLayout container, a
 * TouchInterceptingFrameLayout message holder, an options view, and views for editing and listing
 * reactions, all under a ScrollView root. inflate builds R.layout.stream_ui_dialog_message_options
 * detached, adds it to parent only when asked, and hands the root to bind. bind resolves the five
 * children by id in field order and builds the binding only when every one is present. The first
 * missing one ends the search with a NullPointerException that names it.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.list.options.message.internal.MessageOptionsView;
import io.getstream.chat.android.ui.feature.messages.list.reactions.edit.internal.EditReactionsView;
import io.getstream.chat.android.ui.feature.messages.list.reactions.user.internal.UserReactionsView;
import io.getstream.chat.android.ui.widgets.internal.TouchInterceptingFrameLayout;

public final class MessageOptionsDialogBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that type; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final EditReactionsView editReactionsView;

  @NonNull
  public final TouchInterceptingFrameLayout messageContainer;

  @NonNull
  public final MessageOptionsView messageOptionsView;

  @NonNull
  public final UserReactionsView userReactionsView;

  private MessageOptionsDialogBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout containerView, @NonNull EditReactionsView editReactionsView,
      @NonNull TouchInterceptingFrameLayout messageContainer,
      @NonNull MessageOptionsView messageOptionsView, @NonNull UserReactionsView userReactionsView) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.editReactionsView = editReactionsView;
    this.messageContainer = messageContainer;
    this.messageOptionsView = messageOptionsView;
    this.userReactionsView = userReactionsView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the layout root is returned; passing attachToParent as true with a null
    // parent fails at parent.addView.
    View root = inflater.inflate(R.layout.stream_ui_dialog_message_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageOptionsDialogBinding bind(@NonNull View rootView) {
    int id;
    // The block exits either by returning with all five views or by breaking on the first null,
    // with id then naming that view, for example R.id.messageContainer when the message holder is
    // absent.
    missingId: {
      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.editReactionsView;
      EditReactionsView editReactionsView = ViewBindings.findChildViewById(rootView, id);
      if (editReactionsView == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      TouchInterceptingFrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageOptionsView;
      MessageOptionsView messageOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (messageOptionsView == null) {
        break missingId;
      }

      id = R.id.userReactionsView;
      UserReactionsView userReactionsView = ViewBindings.findChildViewById(rootView, id);
      if (userReactionsView == null) {
        break missingId;
      }

      // Cast to ScrollView only after all lookups succeed; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new MessageOptionsDialogBinding((ScrollView) rootView, containerView, editReactionsView,
          messageContainer, messageOptionsView, userReactionsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
