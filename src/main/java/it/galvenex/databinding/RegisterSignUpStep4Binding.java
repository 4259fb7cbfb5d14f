/*
 * Binds the fragment_register_new_path_sign_up_step_4 layout: a form with two SLTextInputEditText
 * inputs, their SLTextInputLayouts and line views, an error text, titles and a button, all under a
 * FrameLayout root. bind finds fourteen children by ID in a fixed sequence. It wraps the app_busy
 * include in AppBusyBinding and the toolbar include in ToolbarBackBinding, and throws a
 * NullPointerException naming the first ID not found. inflate builds the tree and delegates to
 * bind, so both paths share the same checks.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;
import it.galvenex.sl.views.textinputedittext.SLTextInputEditText;
import it.galvenex.sl.views.textinputlayout.SLTextInputLayout;

/**
 * A view binding class for the fragment_register_new_path_sign_up_step_4 layout
 * file.
 */
public final class RegisterSignUpStep4Binding implements ViewBinding {
  /**
   * The root is a FrameLayout. bind casts the given view to it, so a root of any other class
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the app_busy include, built with AppBusyBinding.bind rather than stored as
   * a raw view.
   */
  @NonNull
  public final AppBusyBinding appBusy;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final SlButton signUpButton;

  @NonNull
  public final SLTextInputEditText confirmPasswordEditText;

  @NonNull
  public final View confirmPasswordLine;

  @NonNull
  public final SLTextInputLayout confirmPasswordLayout;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final SLTextInputEditText passwordEditText;

  @NonNull
  public final View passwordLine;

  @NonNull
  public final TextView passwordErrorText;

  @NonNull
  public final SLTextInputLayout passwordLayout;

  @NonNull
  public final TextView stepCountText;

  @NonNull
  public final TextView titleText;

  /**
   * Nested binding for the toolbar include, produced by ToolbarBackBinding.bind once the toolbar
   * view is found.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  private RegisterSignUpStep4Binding(@NonNull FrameLayout rootView,
      @NonNull AppBusyBinding appBusy, @NonNull Guideline topGuideline,
      @NonNull SlButton signUpButton, @NonNull SLTextInputEditText confirmPasswordEditText,
      @NonNull View confirmPasswordLine, @NonNull SLTextInputLayout confirmPasswordLayout,
      @NonNull ConstraintLayout formLayout, @NonNull SLTextInputEditText passwordEditText,
      @NonNull View passwordLine, @NonNull TextView passwordErrorText,
      @NonNull SLTextInputLayout passwordLayout, @NonNull TextView stepCountText,
      @NonNull TextView titleText, @NonNull ToolbarBackBinding toolbar) {
    this.rootView = rootView;
    this.appBusy = appBusy;
    this.topGuideline = topGuideline;
    this.signUpButton = signUpButton;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordLine = confirmPasswordLine;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.formLayout = formLayout;
    this.passwordEditText = passwordEditText;
    this.passwordLine = passwordLine;
    this.passwordErrorText = passwordErrorText;
    this.passwordLayout = passwordLayout;
    this.stepCountText = stepCountText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds root to parent only when attachToParent is true; parent
   * must then be non-null or addView throws. The new tree goes straight to bind, so a layout
   * missing any required view fails here.
   */
  @NonNull
  public static RegisterSignUpStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_new_path_sign_up_step_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterSignUpStep4Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a null result breaks out with id naming the missing view.
    // Example: every view up to register_sign_up_password_edit_text_line is found but
    // register_sign_up_password_error_text_view is not. The message then ends with that resource's
    // name, and the later lookups never run.
    missingId: {
      id = R.id.app_busy;
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      // Bound right after its root is found and before the next lookup, so an AppBusyBinding is
      // created even if a later view turns out to be missing and the method then throws.
      AppBusyBinding binding_appBusy = AppBusyBinding.bind(appBusy);

      id = R.id.guideline_top;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.registerSignUpButton;
      SlButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.register_sign_up_confirm_password_edit_text;
      // findChildViewById is generic, so a view with the right ID but a class other than
      // SLTextInputEditText or SLTextInputLayout fails with ClassCastException at the assignment,
      // not through the missing-ID path.
      SLTextInputEditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.register_sign_up_confirm_password_edit_text_line;
      View confirmPasswordLine = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLine == null) {
        break missingId;
      }

      id = R.id.register_sign_up_confirm_password_text_input_layout;
      SLTextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.register_sign_up_form_layout;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.register_sign_up_password_edit_text;
      SLTextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.register_sign_up_password_edit_text_line;
      View passwordLine = ViewBindings.findChildViewById(rootView, id);
      if (passwordLine == null) {
        break missingId;
      }

      id = R.id.register_sign_up_password_error_text_view;
      TextView passwordErrorText = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorText == null) {
        break missingId;
      }

      id = R.id.register_sign_up_password_text_input_layout;
      SLTextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.register_sign_up_step_count;
      TextView stepCountText = ViewBindings.findChildViewById(rootView, id);
      if (stepCountText == null) {
        break missingId;
      }

      id = R.id.register_sign_up_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      // All fourteen lookups have succeeded. The argument order must match the private
      // constructor's positional parameters, which include several View and TextView parameters
      // that the compiler cannot tell apart if swapped.
      return new RegisterSignUpStep4Binding((FrameLayout) rootView, binding_appBusy, topGuideline,
          signUpButton, confirmPasswordEditText, confirmPasswordLine, confirmPasswordLayout,
          formLayout, passwordEditText, passwordLine, passwordErrorText, passwordLayout,
          stepCountText, titleText, binding_toolbar);
    }
    // getResourceName converts the failing ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
