/*
 * Binds the phone step of the sign-up layout, fragment_register_new_path_sign_up_step_2_phone,
 * into fourteen public fields. These are a guideline, four text views, prefix, phone and
 * verification input layouts with their edit texts, a send-code button, an underlined email button
 * and a wrapped toolbar. inflate creates the tree and calls bind, which resolves every child id in
 * a fixed order, wraps the toolbar view in a ToolbarBackBinding and passes all results to the
 * private constructor. A missing id stops the sequence and throws a NullPointerException naming
 * that id, so no partial binding is returned.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;
import it.galvenex.sl.views.layout.SlUnderlinedBtnLayout;
import it.galvenex.sl.views.textinputedittext.SLTextInputEditText;
import it.galvenex.sl.views.textinputlayout.SLTextInputLayout;

public final class RegisterSignUpStep2PhoneBinding implements ViewBinding {
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final SlButton sendCodeButton;

  /**
   * Each input has two fields, an edit text and a layout, and each is found by its own id, so both
   * must exist in the layout for bind to succeed.
   */
  @NonNull
  public final SLTextInputEditText verificationCodeEditText;

  @NonNull
  public final TextView editTextTitle;

  @NonNull
  public final SlUnderlinedBtnLayout signUpEmailButton;

  @NonNull
  public final SLTextInputEditText phoneNumberEditText;

  @NonNull
  public final SLTextInputLayout phoneNumberLayout;

  @NonNull
  public final SLTextInputEditText prefixEditText;

  @NonNull
  public final SLTextInputLayout prefixLayout;

  @NonNull
  public final TextView signUpStepCount;

  @NonNull
  public final TextView signUpSubtitle;

  @NonNull
  public final TextView signUpTitle;

  @NonNull
  public final SLTextInputLayout verificationCodeLayout;

  /**
   * Holds a binding for the toolbar rather than the view itself; bind creates it from the view
   * found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Parameter order follows the order in which bind looks up the views, which differs from the
   * field declaration order. Every argument is stored as given.
   */
  private RegisterSignUpStep2PhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineTop, @NonNull SlButton sendCodeButton,
      @NonNull SLTextInputEditText verificationCodeEditText, @NonNull TextView editTextTitle,
      @NonNull SlUnderlinedBtnLayout signUpEmailButton,
      @NonNull SLTextInputEditText phoneNumberEditText,
      @NonNull SLTextInputLayout phoneNumberLayout, @NonNull SLTextInputEditText prefixEditText,
      @NonNull SLTextInputLayout prefixLayout, @NonNull TextView signUpStepCount,
      @NonNull TextView signUpSubtitle, @NonNull TextView signUpTitle,
      @NonNull SLTextInputLayout verificationCodeLayout, @NonNull ToolbarBackBinding toolbar) {
    this.rootView = rootView;
    this.guidelineTop = guidelineTop;
    this.sendCodeButton = sendCodeButton;
    this.verificationCodeEditText = verificationCodeEditText;
    this.editTextTitle = editTextTitle;
    this.signUpEmailButton = signUpEmailButton;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberLayout = phoneNumberLayout;
    this.prefixEditText = prefixEditText;
    this.prefixLayout = prefixLayout;
    this.signUpStepCount = signUpStepCount;
    this.signUpSubtitle = signUpSubtitle;
    this.signUpTitle = signUpTitle;
    this.verificationCodeLayout = verificationCodeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterSignUpStep2PhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so parent can supply its layout
    // params. It is added afterwards only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_new_path_sign_up_step_2_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterSignUpStep2PhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // Lookups run in the listed order. For example, if both the send-code button and the title
      // are missing, the exception names register_account_not_recognized_send_code_button, because
      // that id is checked first.
      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // The send-code button and the verification code edit text are looked up under
      // register_account_not_recognized_ ids, so the layout must declare exactly those ids.
      id = R.id.register_account_not_recognized_send_code_button;
      SlButton sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.register_account_not_recognized_verification_code_edit_text;
      SLTextInputEditText verificationCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeEditText == null) {
        break missingId;
      }

      id = R.id.register_editText_title;
      TextView editTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextTitle == null) {
        break missingId;
      }

      id = R.id.register_sign_up_email_button;
      SlUnderlinedBtnLayout signUpEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpEmailButton == null) {
        break missingId;
      }

      id = R.id.register_sign_up_phone_number_edit_text;
      SLTextInputEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.register_sign_up_phone_number_text_input_layout;
      SLTextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.register_sign_up_prefix_edit_text;
      SLTextInputEditText prefixEditText = ViewBindings.findChildViewById(rootView, id);
      if (prefixEditText == null) {
        break missingId;
      }

      id = R.id.register_sign_up_prefix_text_input_layout;
      SLTextInputLayout prefixLayout = ViewBindings.findChildViewById(rootView, id);
      if (prefixLayout == null) {
        break missingId;
      }

      id = R.id.register_sign_up_step_count;
      TextView signUpStepCount = ViewBindings.findChildViewById(rootView, id);
      if (signUpStepCount == null) {
        break missingId;
      }

      id = R.id.register_sign_up_subtitle;
      TextView signUpSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (signUpSubtitle == null) {
        break missingId;
      }

      id = R.id.register_sign_up_title;
      TextView signUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (signUpTitle == null) {
        break missingId;
      }

      id = R.id.register_sign_up_verification_code_text_input_layout;
      SLTextInputLayout verificationCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because only its binding, not the view, is stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This step runs only after every id has been found. Any exception thrown inside
      // ToolbarBackBinding.bind propagates out of this method unchanged, instead of going through
      // the missing-id path below.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      // The root is cast without a lookup, so a root that is not a ConstraintLayout fails here
      // with a ClassCastException even after all children were found.
      return new RegisterSignUpStep2PhoneBinding((ConstraintLayout) rootView, guidelineTop,
          sendCodeButton, verificationCodeEditText, editTextTitle, signUpEmailButton,
          phoneNumberEditText, phoneNumberLayout, prefixEditText, prefixLayout, signUpStepCount,
          signUpSubtitle, signUpTitle, verificationCodeLayout, binding_toolbar);
    }
    // id holds the last value assigned, which is the one whose lookup returned null, so the
    // message names the failing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
