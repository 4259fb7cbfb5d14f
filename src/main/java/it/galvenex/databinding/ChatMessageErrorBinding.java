/*
 * Binds the chat error-message layout: an error icon, an end-margin guideline, a card bubble and
 * two text views inside a ConstraintLayout root. inflate always goes through bind, which checks
 * the five ids in order and stops at the first one missing, so a returned instance has every field
 * non-null. There is no single-argument inflate, so callers pass a parent or null themselves.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import it.galvenex.R;

public final class ChatMessageErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final Guideline marginEndGuideline;

  @NonNull
  public final MaterialCardView messageBubble;

  @NonNull
  public final TextView messageErrorText;

  @NonNull
  public final TextView textLabel;

  private ChatMessageErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView errorIcon,
      @NonNull Guideline marginEndGuideline, @NonNull MaterialCardView messageBubble,
      @NonNull TextView messageErrorText, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.marginEndGuideline = marginEndGuideline;
    this.messageBubble = messageBubble;
    this.messageErrorText = messageErrorText;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params because attachToRoot is false. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_message_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageErrorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      // The guideline is looked up like any other view. Its id is marginEnd, not the field name,
      // so renaming the field does not change the lookup.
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

      id = R.id.message_error_text;
      TextView messageErrorText = ViewBindings.findChildViewById(rootView, id);
      if (messageErrorText == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top element must be a ConstraintLayout
      // or this throws ClassCastException.
      return new ChatMessageErrorBinding((ConstraintLayout) rootView, errorIcon, marginEndGuideline,
          messageBubble, messageErrorText, textLabel);
    }
    // Reports the id left in id by the failing step. If only textLabel is absent, the first four
    // lookups pass and the message names R.id.textLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
