/*
 * Gives typed access to the camera screen's views: a CameraView, a button area and four buttons
 * (cancel, gallery, snap, switch camera) in a ConstraintLayout root. inflate builds the view tree,
 * then delegates to bind. bind resolves the six child ids in order and throws on the first missing
 * one, so no field of a built instance is null.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class FragmentCameraViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonArea;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ImageButton galleryButton;

  @NonNull
  public final SlButton snapButton;

  @NonNull
  public final ImageButton switchCameraButton;

  private FragmentCameraViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonArea, @NonNull CameraView cameraView,
      @NonNull ImageButton cancelButton, @NonNull ImageButton galleryButton,
      @NonNull SlButton snapButton, @NonNull ImageButton switchCameraButton) {
    this.rootView = rootView;
    this.buttonArea = buttonArea;
    this.cameraView = cameraView;
    this.cancelButton = cancelButton;
    this.galleryButton = galleryButton;
    this.snapButton = snapButton;
    this.switchCameraButton = switchCameraButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens in the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.button_area;
      ConstraintLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.gallery_button;
      ImageButton galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.snapButton;
      // findChildViewById has a generic return type that is cast on assignment. An element with id
      // snapButton that is not an SlButton therefore fails here with ClassCastException, not later
      // at use.
      SlButton snapButton = ViewBindings.findChildViewById(rootView, id);
      if (snapButton == null) {
        break missingId;
      }

      id = R.id.switch_camera_button;
      ImageButton switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      // Only reached when all six lookups succeed; the root cast requires a ConstraintLayout top
      // element.
      return new FragmentCameraViewBinding((ConstraintLayout) rootView, buttonArea, cameraView,
          cancelButton, galleryButton, snapButton, switchCameraButton);
    }
    // getResourceName turns the failing id back into its full resource name. For example, it gives
    // the name for R.id.gallery_button when cancel_button was found but gallery_button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
