/*
 * Wraps the layout of one image page in the attachment gallery: a zoomable image view from the
 * chrisbanes PhotoView library, a placeholder image and a progress bar. inflate creates the view
 * tree and passes it to bind, which resolves the three children and builds the binding. bind
 * throws a NullPointerException naming the first missing id, or a ClassCastException if the root
 * is not a ConstraintLayout.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import io.getstream.chat.android.ui.R;

public final class ItemAttachmentGalleryImageBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the PhotoView class, so the layout must declare that class under this id. A plain
   * ImageView there fails with a ClassCastException during bind.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ImageView placeHolderImageView;

  @NonNull
  public final ProgressBar progressBar;

  private ItemAttachmentGalleryImageBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull PhotoView photoView,
      @NonNull ImageView placeHolderImageView,
      @NonNull ProgressBar progressBar
  ) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.placeHolderImageView = placeHolderImageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The page then gets default layout parameters until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Returning the inflated view, not the parent,
    // needs attach to be false here.
    View root = inflater.inflate(R.layout.stream_ui_item_attachment_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentGalleryImageBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checked first. If photoView is missing, the placeholder and progress bar are not looked up
      // at all.
      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.placeHolderImageView;
      ImageView placeHolderImageView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Built only when all three lookups succeeded. The cast then throws if the root type
      // differs.
      return new ItemAttachmentGalleryImageBinding((ConstraintLayout) rootView, photoView,
          placeHolderImageView, progressBar);
    }
    // getResourceName maps the failed id to its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
