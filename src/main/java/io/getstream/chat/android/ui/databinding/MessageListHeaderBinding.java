/*
 * Binds the message list header layout: a back button with its badge and container, the channel
 * avatar, the title, the online, connecting and offline subtitle views, a typing indicator and a
 * separator, fifteen child views in all. inflate creates the layout unattached, then bind looks up
 * each view by id in a fixed order. It builds the binding only if all fifteen are found and
 * otherwise throws naming the first missing id. Fields are final and never null on a built
 * instance.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.widgets.avatar.ChannelAvatarView;
import io.getstream.chat.android.ui.widgets.typing.TypingIndicatorView;

public final class MessageListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView backButtonBadge;

  /**
   * This has the same type as the root but is a separate child found by its own id, so it and
   * getRoot() are different objects.
   */
  @NonNull
  public final ConstraintLayout backButtonContainer;

  @NonNull
  public final ChannelAvatarView channelAvatarView;

  @NonNull
  public final LinearLayout connectingContainer;

  @NonNull
  public final ProgressBar connectingProgressBar;

  @NonNull
  public final TextView connectingTextView;

  /**
   * connectingContainer and offlineContainer are both LinearLayouts, so the compiler will not flag
   * them being swapped in the constructor call.
   */
  @NonNull
  public final LinearLayout offlineContainer;

  /**
   * This is declared as a TextView, not a Button, so callers get TextView methods only.
   */
  @NonNull
  public final TextView offlineRetryButton;

  @NonNull
  public final TextView offlineTextView;

  @NonNull
  public final TextView onlineTextView;

  /**
   * This is declared as a plain View, so any view class under this id satisfies the lookup, and no
   * cast can fail for it.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final FrameLayout subtitleContainer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TypingIndicatorView typingIndicatorView;

  /**
   * The constructor is private and called only from bind. Six of its parameters are TextViews
   * (backButtonBadge, connectingTextView, offlineRetryButton, offlineTextView, onlineTextView and
   * titleTextView), so keeping their order matched with bind is what stops views landing in the
   * wrong fields.
   */
  private MessageListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView backButtonBadge,
      @NonNull ConstraintLayout backButtonContainer, @NonNull ChannelAvatarView channelAvatarView,
      @NonNull LinearLayout connectingContainer, @NonNull ProgressBar connectingProgressBar,
      @NonNull TextView connectingTextView, @NonNull LinearLayout offlineContainer,
      @NonNull TextView offlineRetryButton, @NonNull TextView offlineTextView,
      @NonNull TextView onlineTextView, @NonNull View separator,
      @NonNull FrameLayout subtitleContainer, @NonNull TextView titleTextView,
      @NonNull TypingIndicatorView typingIndicatorView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonBadge = backButtonBadge;
    this.backButtonContainer = backButtonContainer;
    this.channelAvatarView = channelAvatarView;
    this.connectingContainer = connectingContainer;
    this.connectingProgressBar = connectingProgressBar;
    this.connectingTextView = connectingTextView;
    this.offlineContainer = offlineContainer;
    this.offlineRetryButton = offlineRetryButton;
    this.offlineTextView = offlineTextView;
    this.onlineTextView = onlineTextView;
    this.separator = separator;
    this.subtitleContainer = subtitleContainer;
    this.titleTextView = titleTextView;
    this.typingIndicatorView = typingIndicatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the header's own root with parent's layout
    // params. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.stream_ui_message_list_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view, leaving its id for the error below.
    int id;
    missingId: {
      // The fixed order decides what is reported. With both backButton and titleTextView missing,
      // the search stops at backButton and only that id appears in the message.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backButtonBadge;
      TextView backButtonBadge = ViewBindings.findChildViewById(rootView, id);
      if (backButtonBadge == null) {
        break missingId;
      }

      id = R.id.backButtonContainer;
      // The variable's type drives the inferred cast, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException rather than reaching the null check.
      ConstraintLayout backButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (backButtonContainer == null) {
        break missingId;
      }

      id = R.id.channelAvatarView;
      ChannelAvatarView channelAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (channelAvatarView == null) {
        break missingId;
      }

      id = R.id.connectingContainer;
      LinearLayout connectingContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectingContainer == null) {
        break missingId;
      }

      id = R.id.connectingProgressBar;
      ProgressBar connectingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (connectingProgressBar == null) {
        break missingId;
      }

      id = R.id.connectingTextView;
      TextView connectingTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectingTextView == null) {
        break missingId;
      }

      id = R.id.offlineContainer;
      LinearLayout offlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (offlineContainer == null) {
        break missingId;
      }

      id = R.id.offlineRetryButton;
      TextView offlineRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (offlineRetryButton == null) {
        break missingId;
      }

      id = R.id.offlineTextView;
      TextView offlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (offlineTextView == null) {
        break missingId;
      }

      id = R.id.onlineTextView;
      TextView onlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (onlineTextView == null) {
        break missingId;
      }

      id = R.id.separator;
      // The target type is plain View, so this lookup fails only when the id is absent, never
      // because of the view's class.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subtitleContainer;
      FrameLayout subtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtitleContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.typingIndicatorView;
      TypingIndicatorView typingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (typingIndicatorView == null) {
        break missingId;
      }

      // rootView is cast only here, after all fifteen lookups have passed, so a header root of
      // another type fails with ClassCastException at this step.
      return new MessageListHeaderBinding((ConstraintLayout) rootView, backButton, backButtonBadge,
          backButtonContainer, channelAvatarView, connectingContainer, connectingProgressBar,
          connectingTextView, offlineContainer, offlineRetryButton, offlineTextView, onlineTextView,
          separator, subtitleContainer, titleTextView, typingIndicatorView);
    }
    // id is left at the id whose lookup failed. For example, a missing typingIndicatorView yields
    // a message ending in package:id/typingIndicatorView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
