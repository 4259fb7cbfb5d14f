/*
 * Gives typed access to the views of the fragment_chat_channel layout: a MessageListView and a
 * MessageComposerView, a header with title and status text, a back button, a progress bar and a
 * container frame. inflate builds the tree and passes its root to bind. bind checks nine ids in
 * order and either builds the binding or throws with the resource name of the first id it did not
 * find. The root must be a ConstraintLayout because bind casts to it.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerView;
import io.getstream.chat.android.ui.feature.messages.list.MessageListView;

import it.galvenex.R;

public final class ChatChannelBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton chatBackButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView headerStatusText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final MessageComposerView messageComposerView;

  /**
   * bind finds headerText and headerStatusText from the root on their own, not through this view,
   * so their place in the tree does not matter to bind.
   */
  @NonNull
  public final ConstraintLayout messageListHeaderView;

  @NonNull
  public final MessageListView messageListView;

  @NonNull
  public final TextView saNotAvailable;

  /**
   * Private, so bind is the only way to build an instance; every field is final and set only here.
   */
  private ChatChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton chatBackButton, @NonNull FrameLayout container,
      @NonNull TextView headerStatusText, @NonNull TextView headerText,
      @NonNull ProgressBar indeterminateBar, @NonNull MessageComposerView messageComposerView,
      @NonNull ConstraintLayout messageListHeaderView, @NonNull MessageListView messageListView,
      @NonNull TextView saNotAvailable) {
    this.rootView = rootView;
    this.chatBackButton = chatBackButton;
    this.container = container;
    this.headerStatusText = headerStatusText;
    this.headerText = headerText;
    this.indeterminateBar = indeterminateBar;
    this.messageComposerView = messageComposerView;
    this.messageListHeaderView = messageListHeaderView;
    this.messageListView = messageListView;
    this.saNotAvailable = saNotAvailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with no parent and no attach, so the root gets no
   * parent-based layout parameters and stays detached until the caller adds it.
   */
  @NonNull
  public static ChatChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs; attaching,
    // when asked, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Later views are not checked once one lookup fails.
    missingId: {
      id = R.id.chat_back_button;
      ImageButton chatBackButton = ViewBindings.findChildViewById(rootView, id);
      if (chatBackButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Ids in this layout mix camelCase and snake_case; each lookup names its id exactly, so an
      // id renamed in the layout must be renamed on its line here.
      id = R.id.headerStatusText;
      TextView headerStatusText = ViewBindings.findChildViewById(rootView, id);
      if (headerStatusText == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.indeterminate_bar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.messageComposerView;
      MessageComposerView messageComposerView = ViewBindings.findChildViewById(rootView, id);
      if (messageComposerView == null) {
        break missingId;
      }

      id = R.id.messageListHeaderView;
      ConstraintLayout messageListHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (messageListHeaderView == null) {
        break missingId;
      }

      id = R.id.messageListView;
      MessageListView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.sa_not_available;
      TextView saNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (saNotAvailable == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ChatChannelBinding((ConstraintLayout) rootView, chatBackButton, container,
          headerStatusText, headerText, indeterminateBar, messageComposerView,
          messageListHeaderView, messageListView, saNotAvailable);
    }
    // getResourceName gives the package-qualified name of the failing id, such as one ending in
    // id/sa_not_available, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
