/*
 * Binds the fragment_about_me_change_profile_pic layout: a profile image, its title, two buttons,
 * a footer and an included toolbar, all held as public final fields. inflate builds the view tree
 * detached, attaches it if asked, and passes the root to bind. bind looks up every required child
 * in a fixed order and throws a NullPointerException naming the first one missing. The toolbar is
 * wrapped in AppointmentsToolbarBinding, which resolves that layout's own children.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;
import it.galvenex.sl.views.imageview.CircleImageView;

public final class FragmentAboutMeChangeProfilePicBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final ConstraintLayout footer;

  public final SlButton loadPhotoButton;

  public final SlButton lookMoreButton;

  public final TextView profilePicTitle;

  /**
   * Same object as the root. bind assigns the cast root here instead of looking it up, so
   * getRoot() and this field are interchangeable.
   */
  public final ConstraintLayout settingsContainer;

  public final CircleImageView profilePic;

  public final AppointmentsToolbarBinding toolbar;

  private FragmentAboutMeChangeProfilePicBinding(
      ConstraintLayout rootView,
      ConstraintLayout footer,
      SlButton loadPhotoButton,
      SlButton lookMoreButton,
      TextView profilePicTitle,
      ConstraintLayout settingsContainer,
      CircleImageView profilePic,
      AppointmentsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.footer = footer;
    this.loadPhotoButton = loadPhotoButton;
    this.lookMoreButton = lookMoreButton;
    this.profilePicTitle = profilePicTitle;
    this.settingsContainer = settingsContainer;
    this.profilePic = profilePic;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAboutMeChangeProfilePicBinding bind(View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Lookups follow the IDs' alphabetical order, and the first missing ID ends the block. If
    // footer and load_photo were both absent, the message would name only footer.
    missingId: {
      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.load_photo;
      SlButton loadPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (loadPhotoButton == null) {
        break missingId;
      }

      id = R.id.look_more;
      SlButton lookMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreButton == null) {
        break missingId;
      }

      id = R.id.settings_about_me_change_profile_pic_title;
      TextView profilePicTitle = ViewBindings.findChildViewById(rootView, id);
      if (profilePicTitle == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants and never the root
      // itself. Because of that, the container that is the root is taken directly rather than
      // looked up by ID.
      ConstraintLayout settingsContainer = (ConstraintLayout) rootView;

      id = R.id.settings_about_me_profile_pic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a bare View, so any root class of the included layout satisfies
      // this check. Only its presence is tested here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppointmentsToolbarBinding binding_toolbar = AppointmentsToolbarBinding.bind(toolbar);

      // Argument order must match the constructor's parameter order. loadPhotoButton and
      // lookMoreButton are both SlButton, so swapping them would still compile and would bind each
      // field to the wrong button.
      return new FragmentAboutMeChangeProfilePicBinding((ConstraintLayout) rootView, footer,
          loadPhotoButton, lookMoreButton, profilePicTitle, settingsContainer, profilePic,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentAboutMeChangeProfilePicBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Only this three-argument form exists, so the caller always states the parent. With
    // attachToParent true the parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_about_me_change_profile_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
