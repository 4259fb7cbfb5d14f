/*
 * Binds the preview of an attachment, with an icon, a title text and a remove button inside a
 * ConstraintLayout root. bind takes the root itself as messageContainer, so that field and
 * rootView are the same object. It then looks up the three children and throws a
 * NullPointerException naming the first missing id.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class UnsupportedAttachmentPreviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView iconImageView;

  public final ConstraintLayout messageContainer;

  public final ImageButton removeButton;

  /**
   * Typed as a TextView, so the view with id titleImageView must be a TextView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  public final TextView titleImageView;

  private UnsupportedAttachmentPreviewBinding(ConstraintLayout rootView,
      ImageView iconImageView, ConstraintLayout messageContainer,
      ImageButton removeButton, TextView titleImageView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.messageContainer = messageContainer;
    this.removeButton = removeButton;
    this.titleImageView = titleImageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UnsupportedAttachmentPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent gives the inflated root its layout params, while attaching is left to addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.stream_ui_unsupported_attachment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UnsupportedAttachmentPreviewBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // before any id is checked.
      ConstraintLayout messageContainer = (ConstraintLayout) rootView;

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.removeButton;
      ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.titleImageView;
      TextView titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      return new UnsupportedAttachmentPreviewBinding((ConstraintLayout) rootView, iconImageView,
          messageContainer, removeButton, titleImageView);
    }
    // Reached only by a break, so id names the missing view; with only removeButton absent, the
    // message names removeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
