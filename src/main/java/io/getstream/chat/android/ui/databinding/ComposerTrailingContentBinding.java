/*
 * Binds the composer's trailing content: a cooldown badge text, a record-audio button and a send
 * button. Unlike the other bindings, inflate adds the layout straight into the caller's parent and
 * then binds parent itself. As a result, getRoot returns that parent rather than a view created
 * here. bind finds the three views by id and throws an exception naming the first one it cannot
 * find.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class ComposerTrailingContentBinding implements ViewBinding {
  /**
   * This is typed as a plain View because the root is whatever view bind receives, which is the
   * caller's parent when the binding is built through inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cooldownBadgeTextView;

  @NonNull
  public final ImageView recordAudioButton;

  @NonNull
  public final ImageView sendMessageButton;

  private ComposerTrailingContentBinding(@NonNull View rootView,
      @NonNull TextView cooldownBadgeTextView, @NonNull ImageView recordAudioButton,
      @NonNull ImageView sendMessageButton) {
    this.rootView = rootView;
    this.cooldownBadgeTextView = cooldownBadgeTextView;
    this.recordAudioButton = recordAudioButton;
    this.sendMessageButton = sendMessageButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposerTrailingContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a clear message
    // instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate always attaches to parent, so no attachToParent flag is offered,
    // and the lookups in bind then run under parent.
    inflater.inflate(R.layout.stream_ui_message_composer_default_trailing_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ComposerTrailingContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.cooldownBadgeTextView;
      TextView cooldownBadgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (cooldownBadgeTextView == null) {
        break missingId;
      }

      id = R.id.recordAudioButton;
      ImageView recordAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioButton == null) {
        break missingId;
      }

      id = R.id.sendMessageButton;
      ImageView sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      return new ComposerTrailingContentBinding(rootView, cooldownBadgeTextView, recordAudioButton,
          sendMessageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
