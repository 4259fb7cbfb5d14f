/*
 * Binds the dialog shown for a moderated message, whose FrameLayout root holds three text actions:
 * delete, edit and send anyway. inflate builds it and passes the root to bind, which finds the
 * three texts by id and fails on the first one that is missing.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class ModeratedMessageDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, taken by cast in bind.
   */
  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final TextView deleteMessageText;

  @NonNull
  public final TextView editMessageText;

  @NonNull
  public final TextView sendAnywayText;

  private ModeratedMessageDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameRoot, @NonNull TextView deleteMessageText,
      @NonNull TextView editMessageText, @NonNull TextView sendAnywayText) {
    this.rootView = rootView;
    this.frameRoot = frameRoot;
    this.deleteMessageText = deleteMessageText;
    this.editMessageText = editMessageText;
    this.sendAnywayText = sendAnywayText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeratedMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.stream_ui_dialog_moderated_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeratedMessageDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type fails with ClassCastException before any
      // child is checked.
      FrameLayout frameRoot = (FrameLayout) rootView;

      // Order sets the reported id: with deleteMessage and sendAnyway both absent, the message
      // names deleteMessage.
      id = R.id.deleteMessage;
      TextView deleteMessageText = ViewBindings.findChildViewById(rootView, id);
      if (deleteMessageText == null) {
        break missingId;
      }

      id = R.id.editMessage;
      TextView editMessageText = ViewBindings.findChildViewById(rootView, id);
      if (editMessageText == null) {
        break missingId;
      }

      id = R.id.sendAnyway;
      TextView sendAnywayText = ViewBindings.findChildViewById(rootView, id);
      if (sendAnywayText == null) {
        break missingId;
      }

      return new ModeratedMessageDialogBinding((FrameLayout) rootView, frameRoot, deleteMessageText,
          editMessageText, sendAnywayText);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
