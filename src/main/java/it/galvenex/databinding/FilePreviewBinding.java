/*
 * Binds the layout_tenth_life_file_preview layout: a close button, two AppCompat image views and a
 * file-name text view under a ConstraintLayout root. inflate produces the tree without attaching
 * it and adds it to parent only on request. bind then resolves the four ids in a fixed order and
 * stops at the first missing one, throwing with its resource name.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class FilePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  /**
   * Typed as an AppCompatImageView and bound from the container id.
   */
  @NonNull
  public final AppCompatImageView container;

  @NonNull
  public final AppCompatImageView fileIcon;

  @NonNull
  public final AppCompatTextView fileName;

  private FilePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull AppCompatImageView container,
      @NonNull AppCompatImageView fileIcon, @NonNull AppCompatTextView fileName) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters. The returned value is the preview's own
    // root, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_tenth_life_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilePreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The close button is bound from button_close. If that id is absent, no later lookup runs
      // and the message names button_close.
      id = R.id.button_close;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      AppCompatImageView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.file_icon;
      AppCompatImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_name;
      AppCompatTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      // All four views have been found by this point, so the constructor receives non-null
      // references, as its annotations state.
      return new FilePreviewBinding((ConstraintLayout) rootView, closeButton, container, fileIcon,
          fileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
