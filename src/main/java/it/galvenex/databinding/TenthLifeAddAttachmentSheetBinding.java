/*
 * Binds an add-attachment sheet with a LinearLayout root: a handle image, a cancel button and
 * three option rows (camera roll, files, take photo). Each option row is a LinearLayout paired
 * with its own text view. inflate delegates to bind, which resolves eight ids in a fixed order and
 * constructs the binding only when all are found. The first missing id ends the search and is
 * reported in a NullPointerException. The fields are public and final, so callers reach the views
 * directly and cannot swap them.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;

public final class TenthLifeAddAttachmentSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlButton cancelButton;

  @NonNull
  public final AppCompatImageView handler;

  @NonNull
  public final LinearLayout shareFromCameraRollLayout;

  @NonNull
  public final AppCompatTextView shareFromCameraRollText;

  @NonNull
  public final LinearLayout shareFromFilesLayout;

  @NonNull
  public final AppCompatTextView shareFromFilesText;

  @NonNull
  public final LinearLayout takePhotoLayout;

  @NonNull
  public final AppCompatTextView takePhotoText;

  private TenthLifeAddAttachmentSheetBinding(@NonNull LinearLayout rootView,
      @NonNull SlButton cancelButton, @NonNull AppCompatImageView handler,
      @NonNull LinearLayout shareFromCameraRollLayout,
      @NonNull AppCompatTextView shareFromCameraRollText,
      @NonNull LinearLayout shareFromFilesLayout, @NonNull AppCompatTextView shareFromFilesText,
      @NonNull LinearLayout takePhotoLayout, @NonNull AppCompatTextView takePhotoText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.handler = handler;
    this.shareFromCameraRollLayout = shareFromCameraRollLayout;
    this.shareFromCameraRollText = shareFromCameraRollText;
    this.shareFromFilesLayout = shareFromFilesLayout;
    this.shareFromFilesText = shareFromFilesText;
    this.takePhotoLayout = takePhotoLayout;
    this.takePhotoText = takePhotoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenthLifeAddAttachmentSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a given parent only contributes layout params. attachToParent
    // then adds the root explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.tenth_life_add_attachment_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenthLifeAddAttachmentSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.cancel_button;
      // cancel_button is looked up first, so it is the reported id when none of the sheet's
      // children are present.
      SlButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.handler;
      AppCompatImageView handler = ViewBindings.findChildViewById(rootView, id);
      if (handler == null) {
        break missingId;
      }

      id = R.id.share_from_camera_roll_layout;
      LinearLayout shareFromCameraRollLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareFromCameraRollLayout == null) {
        break missingId;
      }

      // The ids mix naming styles: the layouts use snake_case and the texts camelCase. Each lookup
      // must match the id exactly as declared.
      id = R.id.shareFromCameraRollText;
      AppCompatTextView shareFromCameraRollText = ViewBindings.findChildViewById(rootView, id);
      if (shareFromCameraRollText == null) {
        break missingId;
      }

      id = R.id.share_from_files_layout;
      LinearLayout shareFromFilesLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareFromFilesLayout == null) {
        break missingId;
      }

      id = R.id.shareFromFilesText;
      AppCompatTextView shareFromFilesText = ViewBindings.findChildViewById(rootView, id);
      if (shareFromFilesText == null) {
        break missingId;
      }

      id = R.id.take_photo_layout;
      LinearLayout takePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoLayout == null) {
        break missingId;
      }

      id = R.id.takePhotoText;
      AppCompatTextView takePhotoText = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoText == null) {
        break missingId;
      }

      // The root cast requires the sheet's top element to be a LinearLayout; any other class
      // throws ClassCastException.
      return new TenthLifeAddAttachmentSheetBinding((LinearLayout) rootView, cancelButton, handler,
          shareFromCameraRollLayout, shareFromCameraRollText, shareFromFilesLayout,
          shareFromFilesText, takePhotoLayout, takePhotoText);
    }
    // id holds the last id tried. If only takePhotoText is absent, seven lookups pass and the
    // message names takePhotoText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
