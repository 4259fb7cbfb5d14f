/*
 * Binds an attachment view made of an icon and a title text inside a ConstraintLayout root, which
 * bind also stores as rootLayout. inflate creates the tree from the layout resource. bind looks up
 * the two children and throws a NullPointerException naming the first missing id.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class UnsupportedAttachmentViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView iconImageView;

  public final ConstraintLayout rootLayout;

  /**
   * Typed as a TextView, so the view with this id must be a TextView or a subclass.
   */
  public final TextView titleImageView;

  private UnsupportedAttachmentViewBinding(ConstraintLayout rootView,
      ImageView iconImageView, ConstraintLayout rootLayout,
      TextView titleImageView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.rootLayout = rootLayout;
    this.titleImageView = titleImageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UnsupportedAttachmentViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; attaching is done by addView below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.stream_ui_unsupported_attachment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UnsupportedAttachmentViewBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast happens first, so a root of another type fails with ClassCastException before the
      // lookups.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // If iconImageView is missing, this lookup never runs and the message names iconImageView.
      id = R.id.titleImageView;
      TextView titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      return new UnsupportedAttachmentViewBinding((ConstraintLayout) rootView, iconImageView,
          rootLayout, titleImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
