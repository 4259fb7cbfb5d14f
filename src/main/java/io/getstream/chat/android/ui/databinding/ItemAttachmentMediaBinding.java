/*
 * Wraps the layout of one media grid cell: a thumbnail, a selection mark with an overlay, and a
 * video information strip with logo and length text. The only inflate here takes a parent and an
 * attach flag, and it always finishes in bind. bind resolves the six children by id and builds the
 * binding only when all of them are found. It throws a NullPointerException naming the first
 * missing id, or a ClassCastException when the root is not a ConstraintLayout.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class ItemAttachmentMediaBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mediaThumbnailImageView;

  @NonNull
  public final ImageView selectionMarkImageView;

  /**
   * Typed as plain View, so any widget under this id passes the lookup. The other fields need
   * their exact declared class.
   */
  @NonNull
  public final View selectionOverlayView;

  /**
   * The video logo and length text are found from the root, not through this layout, so bind does
   * not depend on where they sit in the tree.
   */
  @NonNull
  public final ConstraintLayout videoInformationConstraintLayout;

  @NonNull
  public final TextView videoLengthTextView;

  @NonNull
  public final ImageView videoLogoImageView;

  private ItemAttachmentMediaBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView mediaThumbnailImageView,
      @NonNull ImageView selectionMarkImageView,
      @NonNull View selectionOverlayView,
      @NonNull ConstraintLayout videoInformationConstraintLayout,
      @NonNull TextView videoLengthTextView,
      @NonNull ImageView videoLogoImageView
  ) {
    this.rootView = rootView;
    this.mediaThumbnailImageView = mediaThumbnailImageView;
    this.selectionMarkImageView = selectionMarkImageView;
    this.selectionOverlayView = selectionOverlayView;
    this.videoInformationConstraintLayout = videoInformationConstraintLayout;
    this.videoLengthTextView = videoLengthTextView;
    this.videoLogoImageView = videoLogoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload, so callers must pass a parent, or null with attach false.
   * Passing the parent lets a list item get layout parameters from its container.
   */
  @NonNull
  public static ItemAttachmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater returns the cell's own root. Attaching is left to
    // the flag below.
    View root = inflater.inflate(R.layout.stream_ui_item_attachment_media, parent, false);
    if (attachToParent) {
      // Adds the cell to the parent only when asked. This happens before bind, so a bind failure
      // still leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentMediaBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Ids are checked in this order. If mediaThumbnailImageView and videoLengthTextView are both
      // absent, only the thumbnail is reported.
      id = R.id.mediaThumbnailImageView;
      ImageView mediaThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (mediaThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.selectionMarkImageView;
      ImageView selectionMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectionMarkImageView == null) {
        break missingId;
      }

      id = R.id.selectionOverlayView;
      View selectionOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (selectionOverlayView == null) {
        break missingId;
      }

      id = R.id.videoInformationConstraintLayout;
      ConstraintLayout videoInformationConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoInformationConstraintLayout == null) {
        break missingId;
      }

      id = R.id.videoLengthTextView;
      TextView videoLengthTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoLengthTextView == null) {
        break missingId;
      }

      id = R.id.videoLogoImageView;
      ImageView videoLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoLogoImageView == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null, so no public field is ever null.
      return new ItemAttachmentMediaBinding((ConstraintLayout) rootView, mediaThumbnailImageView,
          selectionMarkImageView, selectionOverlayView, videoInformationConstraintLayout,
          videoLengthTextView, videoLogoImageView);
    }
    // id still holds the failed id. Its resource name is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
