/*
 * Wraps the preview tile of a picked media attachment: a shaped thumbnail, a remove button and a
 * play icon made of a CardView around an ImageView. Only the three-argument inflate exists. It
 * inflates the tree, optionally attaches it, and passes it to bind. bind finds the four children
 * by id and creates the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import io.getstream.chat.android.ui.R;

public final class MediaAttachmentPreviewBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView playIconCardView;

  @NonNull
  public final ImageView playIconImageView;

  /**
   * Typed as ImageButton, so the layout must use that class, or a subclass of it, at this id.
   */
  @NonNull
  public final ImageButton removeButton;

  /**
   * Uses the Material ShapeableImageView class. A plain ImageView under this id fails the implicit
   * cast in bind.
   */
  @NonNull
  public final ShapeableImageView thumbImageView;

  private MediaAttachmentPreviewBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CardView playIconCardView,
      @NonNull ImageView playIconImageView,
      @NonNull ImageButton removeButton,
      @NonNull ShapeableImageView thumbImageView
  ) {
    this.rootView = rootView;
    this.playIconCardView = playIconCardView;
    this.playIconImageView = playIconImageView;
    this.removeButton = removeButton;
    this.thumbImageView = thumbImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers must pass a parent argument, possibly null. There is no overload without one.
   */
  @NonNull
  public static MediaAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so the inflater returns the tile's own root, not the parent.
    View root = inflater.inflate(R.layout.stream_ui_media_attachment_preview, parent, false);
    if (attachToParent) {
      // Done before bind, so the tile remains in the parent even if binding then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaAttachmentPreviewBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Ids are tried in this order. With both playIconCardView and thumbImageView missing, only
      // playIconCardView appears in the error.
      id = R.id.playIconCardView;
      CardView playIconCardView = ViewBindings.findChildViewById(rootView, id);
      if (playIconCardView == null) {
        break missingId;
      }

      id = R.id.playIconImageView;
      ImageView playIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (playIconImageView == null) {
        break missingId;
      }

      id = R.id.removeButton;
      ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.thumbImageView;
      ShapeableImageView thumbImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbImageView == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast then checks that the root is a
      // ConstraintLayout.
      return new MediaAttachmentPreviewBinding((ConstraintLayout) rootView, playIconCardView,
          playIconImageView, removeButton, thumbImageView);
    }
    // id holds the failed id, and getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
