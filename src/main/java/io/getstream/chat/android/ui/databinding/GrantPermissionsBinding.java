/*
 * Binds a permission prompt whose root is a LinearLayout holding an image and a text. This binding
 * has no inflate method, so the caller must pass an already inflated view to bind. bind casts the
 * root, finds both children, and throws a NullPointerException naming the first missing id.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class GrantPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds the root view again, not a child, so rootView and layout always refer to the
   * same object.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView grantPermissionsImageView;

  @NonNull
  public final TextView grantPermissionsTextView;

  private GrantPermissionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ImageView grantPermissionsImageView, @NonNull TextView grantPermissionsTextView) {
    this.rootView = rootView;
    this.layout = layout;
    this.grantPermissionsImageView = grantPermissionsImageView;
    this.grantPermissionsTextView = grantPermissionsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrantPermissionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken by cast rather than by id lookup, so it never reaches the missing-id
      // path. A root that is not a LinearLayout throws a ClassCastException before any lookup
      // runs.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.grantPermissionsImageView;
      ImageView grantPermissionsImageView = ViewBindings.findChildViewById(rootView, id);
      if (grantPermissionsImageView == null) {
        break missingId;
      }

      id = R.id.grantPermissionsTextView;
      TextView grantPermissionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (grantPermissionsTextView == null) {
        break missingId;
      }

      return new GrantPermissionsBinding((LinearLayout) rootView, layout,
          grantPermissionsImageView, grantPermissionsTextView);
    }
    // This line is reached only after a failed child lookup, and each break follows an assignment
    // to id, so id always names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
