/*
 * Holds the views of a recorded audio attachment row inside a FrameLayout root: an action button,
 * the file title, size and type icon, an audio player view, a progress bar and an uploading
 * container. inflate builds the row from its layout resource and passes the root to bind, which
 * looks up the seven children in declaration order. The binding is built only when every child is
 * found; otherwise bind throws a NullPointerException naming the first missing id.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.AudioRecordPlayerView;

public final class RecordingAttachmentItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView actionButton;

  public final TextView fileSize;

  public final TextView fileTitle;

  public final ImageView fileTypeIcon;

  public final AudioRecordPlayerView playerView;

  public final ProgressBar progressBar;

  public final ConstraintLayout uploadingContainer;

  private RecordingAttachmentItemBinding(FrameLayout rootView, ImageView actionButton,
      TextView fileSize, TextView fileTitle, ImageView fileTypeIcon,
      AudioRecordPlayerView playerView, ProgressBar progressBar,
      ConstraintLayout uploadingContainer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.fileSize = fileSize;
    this.fileTitle = fileTitle;
    this.fileTypeIcon = fileTypeIcon;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.uploadingContainer = uploadingContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RecordingAttachmentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without the inflater attaching the view; attaching happens
    // only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.stream_ui_item_recording_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecordingAttachmentItemBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup so that a break carries the failing id to the message below;
    // with progressBar missing, the message names progressBar even if uploadingContainer is
    // missing too.
    missingId: {
      id = R.id.actionButton;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.fileTitle;
      TextView fileTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileTitle == null) {
        break missingId;
      }

      id = R.id.fileTypeIcon;
      ImageView fileTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeIcon == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The custom player view is also matched by id and cast to its declared type, so the layout
      // must use this class or a subclass for that id.
      AudioRecordPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.uploadingContainer;
      ConstraintLayout uploadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadingContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here, after all
      // lookups have passed.
      return new RecordingAttachmentItemBinding((FrameLayout) rootView, actionButton, fileSize,
          fileTitle, fileTypeIcon, playerView, progressBar, uploadingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
