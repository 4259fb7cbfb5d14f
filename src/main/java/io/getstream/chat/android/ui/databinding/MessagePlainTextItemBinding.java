/*
 * Holds the views of a plain text message row: a ConstraintLayout root with the message text, two
 * avatars, reply and reactions views, a footnote, a delivery failure icon, guidelines and spacers.
 * inflate creates the row from its layout resource, and bind resolves fourteen children by id in a
 * fixed order. The root itself becomes messageContainer2, so that field and rootView name the same
 * object. Any missing child aborts with a NullPointerException naming its resource, so every id
 * looked up here must stay in the layout for the row to bind.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.MessageReplyView;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.FootnoteView;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.GapView;
import io.getstream.chat.android.ui.feature.messages.list.reactions.view.internal.ViewReactionsView;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class MessagePlainTextItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as messageContainer2.
   */
  private final ConstraintLayout rootView;

  public final ImageView deliveryFailedIcon;

  public final FootnoteView footnote;

  public final GapView gapView;

  /**
   * Guidelines are bound like any other child, so removing one from the layout breaks binding even
   * if no code reads the field.
   */
  public final Guideline marginEnd;

  public final Guideline marginStart;

  public final LinearLayout messageContainer;

  /**
   * Not found by id: it is the root view itself, cast in bind.
   */
  public final ConstraintLayout messageContainer2;

  public final TextView messageText;

  public final TextView pinIndicatorTextView;

  public final Space reactionsSpace;

  public final ViewReactionsView reactionsView;

  public final MessageReplyView replyView;

  public final Space threadGuideline;

  /**
   * Both avatar views are looked up separately, and each is a required child of the layout.
   */
  public final UserAvatarView userAvatarMineView;

  public final UserAvatarView userAvatarView;

  private MessagePlainTextItemBinding(ConstraintLayout rootView,
      ImageView deliveryFailedIcon, FootnoteView footnote, GapView gapView,
      Guideline marginEnd, Guideline marginStart, LinearLayout messageContainer,
      ConstraintLayout messageContainer2, TextView messageText,
      TextView pinIndicatorTextView, Space reactionsSpace,
      ViewReactionsView reactionsView, MessageReplyView replyView,
      Space threadGuideline, UserAvatarView userAvatarMineView,
      UserAvatarView userAvatarView) {
    this.rootView = rootView;
    this.deliveryFailedIcon = deliveryFailedIcon;
    this.footnote = footnote;
    this.gapView = gapView;
    this.marginEnd = marginEnd;
    this.marginStart = marginStart;
    this.messageContainer = messageContainer;
    this.messageContainer2 = messageContainer2;
    this.messageText = messageText;
    this.pinIndicatorTextView = pinIndicatorTextView;
    this.reactionsSpace = reactionsSpace;
    this.reactionsView = reactionsView;
    this.replyView = replyView;
    this.threadGuideline = threadGuideline;
    this.userAvatarMineView = userAvatarMineView;
    this.userAvatarView = userAvatarView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MessagePlainTextItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params from the parent; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.stream_ui_item_message_plain_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessagePlainTextItemBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing view in this
    // order; with both footnote and replyView absent, the exception names footnote.
    missingId: {
      id = R.id.deliveryFailedIcon;
      ImageView deliveryFailedIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFailedIcon == null) {
        break missingId;
      }

      id = R.id.footnote;
      FootnoteView footnote = ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      id = R.id.gapView;
      GapView gapView = ViewBindings.findChildViewById(rootView, id);
      if (gapView == null) {
        break missingId;
      }

      id = R.id.marginEnd;
      Guideline marginEnd = ViewBindings.findChildViewById(rootView, id);
      if (marginEnd == null) {
        break missingId;
      }

      id = R.id.marginStart;
      Guideline marginStart = ViewBindings.findChildViewById(rootView, id);
      if (marginStart == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      // The root is cast in the middle of the sequence, so a root that is not a ConstraintLayout
      // throws ClassCastException only after the first six lookups have passed.
      ConstraintLayout messageContainer2 = (ConstraintLayout) rootView;

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.pinIndicatorTextView;
      TextView pinIndicatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinIndicatorTextView == null) {
        break missingId;
      }

      id = R.id.reactionsSpace;
      Space reactionsSpace = ViewBindings.findChildViewById(rootView, id);
      if (reactionsSpace == null) {
        break missingId;
      }

      id = R.id.reactionsView;
      ViewReactionsView reactionsView = ViewBindings.findChildViewById(rootView, id);
      if (reactionsView == null) {
        break missingId;
      }

      id = R.id.replyView;
      MessageReplyView replyView = ViewBindings.findChildViewById(rootView, id);
      if (replyView == null) {
        break missingId;
      }

      id = R.id.threadGuideline;
      // Declared here as a Space, so the view with this id must be a Space or a subclass, or the
      // assignment throws ClassCastException.
      Space threadGuideline = ViewBindings.findChildViewById(rootView, id);
      if (threadGuideline == null) {
        break missingId;
      }

      id = R.id.userAvatarMineView;
      UserAvatarView userAvatarMineView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarMineView == null) {
        break missingId;
      }

      id = R.id.userAvatarView;
      UserAvatarView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      return new MessagePlainTextItemBinding((ConstraintLayout) rootView, deliveryFailedIcon,
          footnote, gapView, marginEnd, marginStart, messageContainer, messageContainer2, messageText,
          pinIndicatorTextView, reactionsSpace, reactionsView, replyView, threadGuideline,
          userAvatarMineView, userAvatarView);
    }
    // Reached only through a break, so id is always the id of a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
