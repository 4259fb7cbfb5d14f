/*
 * Binds layout_settings_about_me_profile_pic by resolving a divider, an edit button, a
 * CircleImageView and a text view by ID, in that order. inflate creates the view tree detached,
 * attaches it only on request, and defers to bind. bind builds the binding only when all four
 * views are present; otherwise it throws NullPointerException naming the first missing one.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.imageview.CircleImageView;

public final class SettingsAboutMeProfilePicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so the lookup accepts any view class under the ID divider.
   */
  @NonNull
  public final View divider;

  /**
   * Looked up by profile_edit_button. Because the field is typed Button, a non-Button view under
   * that ID fails with ClassCastException in bind.
   */
  @NonNull
  public final Button editProfileButton;

  /**
   * A CircleImageView looked up by settings_about_me_profile_pic; its caption is found by the same
   * ID with a _text suffix.
   */
  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final TextView profilePicText;

  private SettingsAboutMeProfilePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull Button editProfileButton,
      @NonNull CircleImageView profilePicture, @NonNull TextView profilePicText) {
    this.rootView = rootView;
    this.divider = divider;
    this.editProfileButton = editProfileButton;
    this.profilePicture = profilePicture;
    this.profilePicText = profilePicText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static SettingsAboutMeProfilePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_settings_about_me_profile_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAboutMeProfilePicBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.profile_edit_button;
      Button editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      id = R.id.settings_about_me_profile_pic;
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.settings_about_me_profile_pic_text;
      TextView profilePicText = ViewBindings.findChildViewById(rootView, id);
      if (profilePicText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four lookups have succeeded, so
      // missing views are reported first.
      return new SettingsAboutMeProfilePicBinding((ConstraintLayout) rootView, divider,
          editProfileButton, profilePicture, profilePicText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
