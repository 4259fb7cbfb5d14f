/*
 * Binds the sign-in layout, whose root is a FrameLayout, unlike the ConstraintLayout roots of the
 * other bindings here. inflate creates the layout detached, optionally adds it to the given
 * parent, and then calls bind. bind walks eleven required IDs in alphabetical order and throws a
 * NullPointerException naming the first one absent. A binding therefore exists only when every
 * field is non-null.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;
import it.galvenex.sl.views.layout.SlUnderlinedBtnLayout;
import it.galvenex.sl.views.textinputedittext.SLTextInputEditText;
import it.galvenex.sl.views.textinputlayout.SLTextInputLayout;

/**
 * Binding for fragment_login_sign_in, rooted at a FrameLayout. The toolbar is an included layout
 * exposed through ToolbarBackBinding, and all other fields are direct views. Email and password each
 * come as a text input layout plus its edit text, and every one of them is required.
 */
public final class FragmentLoginSignInBinding implements ViewBinding {

  private final FrameLayout rootView;

  /**
   * Backed by R.id.guideline_top. A ConstraintLayout Guideline positions the views constrained to
   * it but draws nothing itself.
   */
  public final Guideline guideline;

  public final SlUnderlinedBtnLayout forgotPasswordButton;

  public final SlButton signInButton;

  public final ConstraintLayout signInContainer;

  public final SLTextInputEditText emailEditText;

  public final SLTextInputLayout emailLayout;

  public final SLTextInputEditText passwordEditText;

  public final SLTextInputLayout passwordLayout;

  public final ProgressBar progressBar;

  public final TextView title;

  public final ToolbarBackBinding toolbar;

  private FragmentLoginSignInBinding(
      FrameLayout rootView,
      Guideline guideline,
      SlUnderlinedBtnLayout forgotPasswordButton,
      SlButton signInButton,
      ConstraintLayout signInContainer,
      SLTextInputEditText emailEditText,
      SLTextInputLayout emailLayout,
      SLTextInputEditText passwordEditText,
      SLTextInputLayout passwordLayout,
      ProgressBar progressBar,
      TextView title,
      ToolbarBackBinding toolbar) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.forgotPasswordButton = forgotPasswordButton;
    this.signInButton = signInButton;
    this.signInContainer = signInContainer;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.passwordEditText = passwordEditText;
    this.passwordLayout = passwordLayout;
    this.progressBar = progressBar;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * findChildViewById searches only the root's descendants. A view found under the right ID but of
   * a different class fails with a ClassCastException at its assignment, not through the
   * missing-ID path.
   */
  public static FragmentLoginSignInBinding bind(View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.guideline_top;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.login_forgot_password_button;
      SlUnderlinedBtnLayout forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.login_sign_in_button;
      SlButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.login_sign_in_container;
      ConstraintLayout signInContainer = ViewBindings.findChildViewById(rootView, id);
      if (signInContainer == null) {
        break missingId;
      }

      // Each edit text is checked before its text input layout because edit_text sorts ahead of
      // text_input_layout. If both email views are missing, the message names
      // login_sign_in_email_edit_text.
      id = R.id.login_sign_in_email_edit_text;
      SLTextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.login_sign_in_email_text_input_layout;
      SLTextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.login_sign_in_password_edit_text;
      SLTextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.login_sign_in_password_text_input_layout;
      SLTextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.login_sign_in_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a bare View so the included layout's root class does not matter here.
      // ToolbarBackBinding.bind then resolves the views inside it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      // The FrameLayout cast runs only after all eleven lookups succeed. A root of another type
      // therefore fails here with a ClassCastException, unless a view is missing first, in which
      // case the missing-ID message wins.
      return new FragmentLoginSignInBinding((FrameLayout) rootView, guideline, forgotPasswordButton,
          signInButton, signInContainer, emailEditText, emailLayout, passwordEditText,
          passwordLayout, progressBar, title, binding_toolbar);
    }
    // A missing login_title, for example, produces a message ending in id/login_title, because
    // getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentLoginSignInBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the new layout root because attachToRoot is false. Attaching is done by
    // hand next, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
