/*
 * Binds layout_registration_login_invitation_item. Its root ConstraintLayout is exposed both
 * through getRoot and as itemLayout, next to one image and two text views. bind looks up the
 * image, casts the root, then looks up the feature and title texts. It throws NullPointerException
 * with the first absent ID, so the binding exists only when all three children were found.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class RegistrationLoginInvitationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView invitationImage;

  /**
   * The same object as rootView. bind assigns it with a cast rather than an ID lookup, so it never
   * triggers the missing-ID path.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView itemFeature;

  @NonNull
  public final TextView itemTitle;

  private RegistrationLoginInvitationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView invitationImage, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView itemFeature, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.invitationImage = invitationImage;
    this.itemLayout = itemLayout;
    this.itemFeature = itemFeature;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationLoginInvitationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_registration_login_invitation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationLoginInvitationItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.registration_login_invitation_image_view;
      ImageView invitationImage = ViewBindings.findChildViewById(rootView, id);
      if (invitationImage == null) {
        break missingId;
      }

      // This cast sits between lookups. A root of another type passes the image check but throws
      // ClassCastException before the text views are looked up; if the image is missing, the
      // NullPointerException comes first.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.registration_login_invitation_item_feature;
      TextView itemFeature = ViewBindings.findChildViewById(rootView, id);
      if (itemFeature == null) {
        break missingId;
      }

      id = R.id.registration_login_invitation_item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Example: with only the title missing, the first two lookups succeed, id is left as
      // R.id.registration_login_invitation_item_title, and that name goes into the message.
      return new RegistrationLoginInvitationItemBinding((ConstraintLayout) rootView, invitationImage,
          itemLayout, itemFeature, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
