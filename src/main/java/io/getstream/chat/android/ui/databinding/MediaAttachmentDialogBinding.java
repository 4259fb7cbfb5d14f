/*
 * Holds typed references to the close button, media grid and title of the media attachment dialog
 * layout, which is rooted in a LinearLayout. inflate builds
 * R.layout.stream_ui_dialog_media_attachment detached, optionally adds it to parent, and hands the
 * root to bind. bind resolves the three children by id and builds the binding only when all of
 * them are found.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.gallery.overview.MediaAttachmentGridView;

public final class MediaAttachmentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MediaAttachmentGridView mediaAttachmentGridView;

  @NonNull
  public final TextView title;

  private MediaAttachmentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull MediaAttachmentGridView mediaAttachmentGridView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.mediaAttachmentGridView = mediaAttachmentGridView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaAttachmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned View is the layout root; passing attachToParent as true
    // with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.stream_ui_dialog_media_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaAttachmentDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order closeButton, mediaAttachmentGridView, title; the first null breaks
    // out here with id still naming that view.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.mediaAttachmentGridView;
      MediaAttachmentGridView mediaAttachmentGridView = ViewBindings.findChildViewById(rootView, id);
      if (mediaAttachmentGridView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed, so a wrong root
      // type throws ClassCastException instead of the missing-view error.
      return new MediaAttachmentDialogBinding((LinearLayout) rootView, closeButton,
          mediaAttachmentGridView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
