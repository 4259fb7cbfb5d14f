/*
 * Wraps a media attachment grid section made of a date label inside a FrameLayout and a
 * RecyclerView for the media items, under a ConstraintLayout root. The single inflate takes a
 * parent and attach flag and hands the new tree to bind. bind resolves the three children and
 * builds the binding only when all exist. A missing id ends in a NullPointerException that names
 * it.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class MediaAttachmentGridViewBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dateContainer;

  @NonNull
  public final TextView dateTextView;

  /**
   * Held as RecyclerView. A different class at this id fails with a ClassCastException in bind.
   */
  @NonNull
  public final RecyclerView mediaRecyclerView;

  private MediaAttachmentGridViewBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dateContainer,
      @NonNull TextView dateTextView,
      @NonNull RecyclerView mediaRecyclerView
  ) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.dateTextView = dateTextView;
    this.mediaRecyclerView = mediaRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so callers decide on the parent and attaching every
   * time.
   */
  @NonNull
  public static MediaAttachmentGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is this layout's root. The parent only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.stream_ui_media_attachment_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaAttachmentGridViewBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checked first. If dateContainer is missing, neither dateTextView nor the RecyclerView is
      // searched.
      id = R.id.dateContainer;
      FrameLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.mediaRecyclerView;
      RecyclerView mediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaRecyclerView == null) {
        break missingId;
      }

      // Built only after all three lookups succeed. The root cast is the last check.
      return new MediaAttachmentGridViewBinding((ConstraintLayout) rootView, dateContainer,
          dateTextView, mediaRecyclerView);
    }
    // id is the lookup that failed, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
