/*
 * Gives typed access to the six required children of the login welcome layout: a divider, a
 * guideline, the logo image, the sign-in and sign-up buttons, and a skip button. inflate creates
 * fragment_login_welcome and may attach it. bind then looks up each id in order and casts the root
 * to ConstraintLayout once all six are found. The first missing id ends the binding with a
 * NullPointerException that names it.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class LoginWelcomeFragmentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing, yet it must still be present as a
   * child for bind to succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final ImageButton skipButton;

  private LoginWelcomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Guideline guideline, @NonNull ImageView logoImageView,
      @NonNull Button signInButton, @NonNull Button signUpButton,
      @NonNull ImageButton skipButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideline = guideline;
    this.logoImageView = logoImageView;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing attachToParent as true with a null parent fails inside parent.addView.
   */
  @NonNull
  public static LoginWelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginWelcomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is checked first, so a layout that lacks both the divider and a button reports
      // only the divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.login_welcome_logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.login_welcome_sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.login_welcome_sign_up_button;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.login_welcome_skip_button;
      ImageButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // Construction happens only on this path, so every field of any existing instance is
      // non-null.
      return new LoginWelcomeFragmentBinding((ConstraintLayout) rootView, divider, guideline,
          logoImageView, signInButton, signUpButton, skipButton);
    }
    // The message appends the full resource name of the failed id after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
