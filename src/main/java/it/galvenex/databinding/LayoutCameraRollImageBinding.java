/*
 * Binds layout_camera_roll_image, a ConstraintLayout root holding three ImageViews, into a holder
 * with typed fields. inflate builds the views without attaching them, optionally adds them to the
 * parent, then calls bind. bind looks up each child id in turn and either returns a complete
 * binding or throws, naming the first id it could not find.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class LayoutCameraRollImageBinding implements ViewBinding {
  @NonNull
  public final ImageView cameraRollImage;

  @NonNull
  public final ImageView cameraRollImageSelector;

  /**
   * This is the same object as rootView, because bind passes the cast root for both constructor
   * parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageSelector;

  @NonNull
  private final ConstraintLayout rootView;

  private LayoutCameraRollImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraRollImage, @NonNull ImageView cameraRollImageSelector,
      @NonNull ConstraintLayout container, @NonNull ImageView imageSelector) {
    this.rootView = rootView;
    this.cameraRollImage = cameraRollImage;
    this.cameraRollImageSelector = cameraRollImageSelector;
    this.container = container;
    this.imageSelector = imageSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraRollImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but no attachment lets parent supply the root's layout params. A true
    // flag with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_camera_roll_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraRollImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.camera_roll_image;
      ImageView cameraRollImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraRollImage == null) {
        break missingId;
      }

      id = R.id.camera_roll_image_selector;
      ImageView cameraRollImageSelector = ViewBindings.findChildViewById(rootView, id);
      if (cameraRollImageSelector == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root itself, so it can never take the
      // missing-id path. A root that is not a ConstraintLayout fails here with a
      // ClassCastException instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.image_selector;
      ImageView imageSelector = ViewBindings.findChildViewById(rootView, id);
      if (imageSelector == null) {
        break missingId;
      }

      return new LayoutCameraRollImageBinding((ConstraintLayout) rootView, cameraRollImage,
          cameraRollImageSelector, container, imageSelector);
    }
    // getResourceName turns the integer id into its full resource name, so the message names the
    // view that failed rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
