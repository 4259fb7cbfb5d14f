/*
 * Binds the preview row for a file attachment, exposing its file name and size texts, a thumbnail
 * image and a remove button. inflate creates the row and passes its root to bind. bind finds the
 * four children by id and fails on the first one that is absent.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class FileAttachmentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final TextView fileSizeText;

  @NonNull
  public final ImageView fileThumbImage;

  @NonNull
  public final ImageButton removeButton;

  private FileAttachmentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fileNameText, @NonNull TextView fileSizeText,
      @NonNull ImageView fileThumbImage, @NonNull ImageButton removeButton) {
    this.rootView = rootView;
    this.fileNameText = fileNameText;
    this.fileSizeText = fileSizeText;
    this.fileThumbImage = fileThumbImage;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater apply parent's layout parameters to the
    // row; if attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.stream_ui_file_attachment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileAttachmentPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Children are checked in the order name, size, thumbnail, remove button. id is updated
      // before each lookup, so the error names the child that was missing.
      id = R.id.fileNameTextView;
      TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.fileSizeTextView;
      TextView fileSizeText = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeText == null) {
        break missingId;
      }

      id = R.id.fileThumbImageView;
      ImageView fileThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (fileThumbImage == null) {
        break missingId;
      }

      id = R.id.removeButton;
      ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The root is only cast, not looked up, so a root of another type throws ClassCastException
      // even when all four children were found.
      return new FileAttachmentPreviewBinding((ConstraintLayout) rootView, fileNameText,
          fileSizeText, fileThumbImage, removeButton);
    }
    // Callers that handle this failure must catch NullPointerException, the type thrown here for a
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
