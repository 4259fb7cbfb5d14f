/*
 * Binds the first sign-up step layout into one holder. The root is a FrameLayout, and the holder
 * covers its title and subtitle, step counter, country and state inputs, form container,
 * guideline, sign-up button and an included back toolbar. inflate builds the views and passes them
 * to bind. bind looks up eleven children in a fixed order, wraps the toolbar in its own nested
 * binding, and throws, naming the first ID it cannot find.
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

public final class RegisterSignUpStep1Binding implements ViewBinding {
  /**
   * The root is a FrameLayout, so getRoot returns that type and bind casts rootView to it. A root
   * of any other type fails that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from R.id.guideline_top, so the field name and the layout ID differ.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SlButton registerSignUpButton;

  @NonNull
  public final SLTextInputEditText countryEditText;

  @NonNull
  public final SLTextInputLayout countryInputLayout;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final SLTextInputEditText statesEditText;

  @NonNull
  public final SLTextInputLayout statesInputLayout;

  @NonNull
  public final TextView stepCount;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ToolbarBackBinding toolbar;

  private RegisterSignUpStep1Binding(@NonNull FrameLayout rootView, @NonNull Guideline guideline,
      @NonNull SlButton registerSignUpButton, @NonNull SLTextInputEditText countryEditText,
      @NonNull SLTextInputLayout countryInputLayout, @NonNull ConstraintLayout formLayout,
      @NonNull SLTextInputEditText statesEditText, @NonNull SLTextInputLayout statesInputLayout,
      @NonNull TextView stepCount, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull ToolbarBackBinding toolbar) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.registerSignUpButton = registerSignUpButton;
    this.countryEditText = countryEditText;
    this.countryInputLayout = countryInputLayout;
    this.formLayout = formLayout;
    this.statesEditText = statesEditText;
    this.statesInputLayout = statesInputLayout;
    this.stepCount = stepCount;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterSignUpStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true. That
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_new_path_sign_up_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterSignUpStep1Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported below.
    int id;
    // Views are checked in the order written, so when several are missing the error names only the
    // earliest, and the rest are never looked up.
    missingId: {
      id = R.id.guideline_top;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.registerSignUpButton;
      SlButton registerSignUpButton = ViewBindings.findChildViewById(rootView, id);
      if (registerSignUpButton == null) {
        break missingId;
      }

      // The country and states inputs each need two views under separate IDs, an
      // SLTextInputEditText and an SLTextInputLayout. bind fails if any one of the four is absent.
      id = R.id.register_sign_up_country_edit_text;
      SLTextInputEditText countryEditText = ViewBindings.findChildViewById(rootView, id);
      if (countryEditText == null) {
        break missingId;
      }

      id = R.id.register_sign_up_country_text_input_layout;
      SLTextInputLayout countryInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryInputLayout == null) {
        break missingId;
      }

      // The form container is required even though it is only held as a plain ConstraintLayout.
      id = R.id.register_sign_up_form_layout;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.register_sign_up_states_edit_text;
      SLTextInputEditText statesEditText = ViewBindings.findChildViewById(rootView, id);
      if (statesEditText == null) {
        break missingId;
      }

      id = R.id.register_sign_up_states_input_layout;
      SLTextInputLayout statesInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (statesInputLayout == null) {
        break missingId;
      }

      id = R.id.register_sign_up_step_count;
      TextView stepCount = ViewBindings.findChildViewById(rootView, id);
      if (stepCount == null) {
        break missingId;
      }

      id = R.id.register_sign_up_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.register_sign_up_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This uses ToolbarBackBinding, not ToolbarBinding, so the included toolbar must fit that
      // binding.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      // This line runs only after all eleven lookups found a view and the toolbar binding was
      // built. A non-FrameLayout root throws ClassCastException at this cast.
      return new RegisterSignUpStep1Binding((FrameLayout) rootView, guideline, registerSignUpButton,
          countryEditText, countryInputLayout, formLayout, statesEditText, statesInputLayout,
          stepCount, subtitle, title, binding_toolbar);
    }
    // id holds the ID whose lookup failed, and getResourceName turns it into its
    // package:type/entry name. For example, a missing title is reported as the name of
    // R.id.register_sign_up_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
