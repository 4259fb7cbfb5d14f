/*
 * Holds typed references to the views of the Giphy media attachment layout. inflate creates the
 * layout and passes its root to bind. bind finds the label, image, loading overlay and progress
 * bar by id, and throws a NullPointerException naming the first id it cannot find. rootContainer
 * is not looked up: it is the root itself, so rootContainer and getRoot() return the same object.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import io.getstream.chat.android.ui.R;

public final class GiphyMediaAttachmentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giphyLabel;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final FrameLayout loadImage;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ConstraintLayout rootContainer;

  private GiphyMediaAttachmentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView giphyLabel, @NonNull ShapeableImageView imageView,
      @NonNull FrameLayout loadImage, @NonNull ProgressBar loadingProgressBar,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.giphyLabel = giphyLabel;
    this.imageView = imageView;
    this.loadImage = loadImage;
    this.loadingProgressBar = loadingProgressBar;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiphyMediaAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but with attach set to false, and addView is called
    // afterwards, so the return value stays the inflated root. Passing attachToParent true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.stream_ui_giphy_media_attachment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiphyMediaAttachmentViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so the error path after the block can report which view
    // was absent.
    missingId: {
      id = R.id.giphyLabel;
      ImageView giphyLabel = ViewBindings.findChildViewById(rootView, id);
      if (giphyLabel == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loadImage;
      FrameLayout loadImage = ViewBindings.findChildViewById(rootView, id);
      if (loadImage == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // The root view also serves as rootContainer, cast to ConstraintLayout; a root of another
      // type fails with ClassCastException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new GiphyMediaAttachmentViewBinding((ConstraintLayout) rootView, giphyLabel, imageView, loadImage, loadingProgressBar, rootContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message, and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
