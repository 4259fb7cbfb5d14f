/*
 * Gives typed access to the layout_my_account_profile_pic layout: a profile picture, a user name
 * label, a welcome label, a settings button and the welcome container. inflate builds the view
 * tree and passes its root to bind. bind finds each of the five children by id in that order and
 * returns them in one holder. A missing child makes bind throw, with the resource name of the
 * first id it could not find.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.imageview.CircleImageView;

public final class LayoutMyAccountProfilePicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CircleImageView is the project's own image type, returned as such by the lookup of
   * myAccountProfilePicIV.
   */
  @NonNull
  public final CircleImageView myAccountProfilePicIV;

  @NonNull
  public final TextView myAccountProfileUserNameTV;

  @NonNull
  public final TextView myAccountProfileWelcomeTV;

  @NonNull
  public final ImageButton myAccountSettingsBtn;

  /**
   * A LinearLayoutCompat. Its id, my_account_welcome_container, is written in snake_case, unlike
   * the camelCase ids of the other views here.
   */
  @NonNull
  public final LinearLayoutCompat myAccountWelcomeContainer;

  private LayoutMyAccountProfilePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView myAccountProfilePicIV,
      @NonNull TextView myAccountProfileUserNameTV,
      @NonNull TextView myAccountProfileWelcomeTV,
      @NonNull ImageButton myAccountSettingsBtn,
      @NonNull LinearLayoutCompat myAccountWelcomeContainer) {
    this.rootView = rootView;
    this.myAccountProfilePicIV = myAccountProfilePicIV;
    this.myAccountProfileUserNameTV = myAccountProfileUserNameTV;
    this.myAccountProfileWelcomeTV = myAccountProfileWelcomeTV;
    this.myAccountSettingsBtn = myAccountSettingsBtn;
    this.myAccountWelcomeContainer = myAccountWelcomeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static LayoutMyAccountProfilePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the inflater only uses parent for layout params, and the add stays in
    // the step below.
    View root = inflater.inflate(R.layout.layout_my_account_profile_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyAccountProfilePicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before it searches, so a break carries the failing id to the throw
    // below. For example, if the settings button is missing, id is R.id.myAccountSettingsBtn.
    missingId: {
      id = R.id.myAccountProfilePicIV;
      CircleImageView myAccountProfilePicIV = ViewBindings.findChildViewById(rootView, id);
      if (myAccountProfilePicIV == null) {
        break missingId;
      }

      id = R.id.myAccountProfileUserNameTV;
      TextView myAccountProfileUserNameTV = ViewBindings.findChildViewById(rootView, id);
      if (myAccountProfileUserNameTV == null) {
        break missingId;
      }

      id = R.id.myAccountProfileWelcomeTV;
      TextView myAccountProfileWelcomeTV = ViewBindings.findChildViewById(rootView, id);
      if (myAccountProfileWelcomeTV == null) {
        break missingId;
      }

      id = R.id.myAccountSettingsBtn;
      ImageButton myAccountSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (myAccountSettingsBtn == null) {
        break missingId;
      }

      id = R.id.my_account_welcome_container;
      LinearLayoutCompat myAccountWelcomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (myAccountWelcomeContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws a ClassCastException.
      return new LayoutMyAccountProfilePicBinding((ConstraintLayout) rootView, myAccountProfilePicIV,
          myAccountProfileUserNameTV, myAccountProfileWelcomeTV, myAccountSettingsBtn,
          myAccountWelcomeContainer);
    }
    // Reached only through a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
