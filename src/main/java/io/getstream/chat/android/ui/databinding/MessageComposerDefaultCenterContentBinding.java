/*
 * Binds the composer's default center content: an attachment list, a text input, the container
 * around the input, and a reply preview. Like the composer frame, inflate places the layout into a
 * parent the caller must supply and binds that parent, so the root is the caller's view and no
 * root cast happens. bind looks up the four children in order and throws a NullPointerException
 * with the resource name of the first missing id.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.MessageReplyView;

public final class MessageComposerDefaultCenterContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView attachmentsRecyclerView;

  @NonNull
  public final AppCompatEditText messageEditText;

  /**
   * This container is found by id somewhere under the root; it is not the root itself, which keeps
   * the caller's type.
   */
  @NonNull
  public final ConstraintLayout messageInputContainer;

  @NonNull
  public final MessageReplyView messageReplyView;

  private MessageComposerDefaultCenterContentBinding(@NonNull View rootView,
      @NonNull RecyclerView attachmentsRecyclerView, @NonNull AppCompatEditText messageEditText,
      @NonNull ConstraintLayout messageInputContainer,
      @NonNull MessageReplyView messageReplyView) {
    this.rootView = rootView;
    this.attachmentsRecyclerView = attachmentsRecyclerView;
    this.messageEditText = messageEditText;
    this.messageInputContainer = messageInputContainer;
    this.messageReplyView = messageReplyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageComposerDefaultCenterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent is required because it both receives the inflated views and becomes the root of
    // the binding. Null is rejected here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the views are attached to it and inflate returns parent, so its
    // return value is not needed.
    inflater.inflate(R.layout.stream_ui_message_composer_default_center_content, parent);
    return bind(parent);
  }

  @NonNull
  public static MessageComposerDefaultCenterContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if messageEditText is missing, attachmentsRecyclerView is found, the second lookup
    // returns null, and the exception names messageEditText.
    missingId: {
      id = R.id.attachmentsRecyclerView;
      RecyclerView attachmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      AppCompatEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.messageInputContainer;
      ConstraintLayout messageInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageInputContainer == null) {
        break missingId;
      }

      id = R.id.messageReplyView;
      MessageReplyView messageReplyView = ViewBindings.findChildViewById(rootView, id);
      if (messageReplyView == null) {
        break missingId;
      }

      // All four children were found non-null before this point, which matches the @NonNull
      // fields.
      return new MessageComposerDefaultCenterContentBinding(rootView, attachmentsRecyclerView,
          messageEditText, messageInputContainer, messageReplyView);
    }
    // Only one id is reported even if several are missing, since the block exits at the first
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
