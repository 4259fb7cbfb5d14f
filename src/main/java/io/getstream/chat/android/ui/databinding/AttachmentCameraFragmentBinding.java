/*
 * Binds the camera attachment screen's layout, whose only required child is an included
 * permission-request layout, to typed fields. Callers either call inflate, which creates the view
 * tree and hands its root to bind, or call bind on a tree they already hold. bind finds the
 * included view and wraps it in its own binding.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class AttachmentCameraFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GrantPermissionsBinding grantPermissionsBinding;

  private AttachmentCameraFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GrantPermissionsBinding grantPermissionsBinding) {
    this.rootView = rootView;
    this.grantPermissionsBinding = grantPermissionsBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching turned off even when attachToParent is true, so parent only supplies
    // layout parameters and bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.stream_ui_fragment_attachment_camera, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentCameraFragmentBinding bind(@NonNull View rootView) {
    // Looks up the required included layout; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.grantPermissionsInclude;
      View grantPermissionsInclude = ViewBindings.findChildViewById(rootView, id);
      if (grantPermissionsInclude == null) {
        break missingId;
      }
      // The included view is handed to the nested binding, so its children are reached through
      // grantPermissionsBinding rather than through fields of this class.
      GrantPermissionsBinding grantPermissionsBinding = GrantPermissionsBinding.bind(grantPermissionsInclude);

      // A root that is not a ConstraintLayout throws ClassCastException here, after the included
      // view was found.
      return new AttachmentCameraFragmentBinding((ConstraintLayout) rootView,
          grantPermissionsBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
