/*
 * Binds the layout for a message from the other party, exposing its child views, including a
 * guideline and a separator view, as final fields. inflate creates the tree detached, attaches it
 * only on request and delegates to bind. bind resolves the children one by one, stopping at the
 * first missing ID and reporting it by resource name.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import it.galvenex.R;
import it.galvenex.sl.views.imageview.CircleImageView;

public final class ChatMessageTheirItemBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the marginEnd ID; a Guideline only positions other views and draws nothing.
   */
  @NonNull
  public final Guideline marginEndGuideline;

  @NonNull
  public final MaterialCardView messageBubble;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView newMessageLabel;

  /**
   * Typed as plain View, so bind accepts any view class carrying the separator_new_message_label
   * ID.
   */
  @NonNull
  public final View newMessageSeparator;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final CircleImageView userImage;

  private ChatMessageTheirItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline marginEndGuideline, @NonNull MaterialCardView messageBubble,
      @NonNull TextView messageTime, @NonNull TextView newMessageLabel,
      @NonNull View newMessageSeparator, @NonNull TextView textLabel,
      @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.marginEndGuideline = marginEndGuideline;
    this.messageBubble = messageBubble;
    this.messageTime = messageTime;
    this.newMessageLabel = newMessageLabel;
    this.newMessageSeparator = newMessageSeparator;
    this.textLabel = textLabel;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageTheirItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the root gets matching layout params, but not attached here;
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.chat_message_their_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageTheirItemBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order of the fields, and each null breaks out with id naming that
    // view, so when message_time and textLabel are both absent only message_time is reported.
    missingId: {
      id = R.id.marginEnd;
      Guideline marginEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (marginEndGuideline == null) {
        break missingId;
      }

      id = R.id.message_bubble;
      MaterialCardView messageBubble = ViewBindings.findChildViewById(rootView, id);
      if (messageBubble == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.new_message;
      TextView newMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (newMessageLabel == null) {
        break missingId;
      }

      id = R.id.separator_new_message_label;
      View newMessageSeparator = ViewBindings.findChildViewById(rootView, id);
      if (newMessageSeparator == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Constructor argument order matches the field order; the root cast fails with
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ChatMessageTheirItemBinding((ConstraintLayout) rootView, marginEndGuideline,
          messageBubble, messageTime, newMessageLabel, newMessageSeparator, textLabel, userImage);
    }
    // getResourceName gives the package:type/name form of the numeric ID, which the exception
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
