/*
 * Binds the password change form: three text input layouts, each with its own edit text for the
 * current, new and confirmation entries, plus title, criteria and error texts, a divider, a button
 * area with the change button, and an included toolbar. bind checks all thirteen required IDs
 * beneath the ConstraintLayout root in alphabetical ID order. It stops at the first missing one
 * and throws with its resource name. Both creation paths go through bind, so a binding exists only
 * when every view was found.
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
import it.galvenex.sl.views.textinputedittext.SLTextInputEditText;
import it.galvenex.sl.views.textinputlayout.SLTextInputLayout;

public final class FragmentSettingsChangePasswordBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final ConstraintLayout buttonArea;

  /**
   * Typed as a plain View, so any view class with the ID divider_1 passes the lookup. Callers get
   * only View methods through this field.
   */
  public final View divider;

  public final SlButton changePasswordButton;

  public final SLTextInputEditText confirmEditText;

  public final SLTextInputLayout confirmLayout;

  public final TextView criteriaText;

  public final SLTextInputEditText currentEditText;

  public final SLTextInputLayout currentLayout;

  public final TextView errorText;

  public final SLTextInputEditText newEditText;

  public final SLTextInputLayout newLayout;

  public final TextView titleText;

  /**
   * Uses ToolbarBinding, a different class from the ToolbarBackBinding of the sign-in layout, so
   * code written against one toolbar binding cannot take the other.
   */
  public final ToolbarBinding toolbar;

  private FragmentSettingsChangePasswordBinding(
      ConstraintLayout rootView,
      ConstraintLayout buttonArea,
      View divider,
      SlButton changePasswordButton,
      SLTextInputEditText confirmEditText,
      SLTextInputLayout confirmLayout,
      TextView criteriaText,
      SLTextInputEditText currentEditText,
      SLTextInputLayout currentLayout,
      TextView errorText,
      SLTextInputEditText newEditText,
      SLTextInputLayout newLayout,
      TextView titleText,
      ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonArea = buttonArea;
    this.divider = divider;
    this.changePasswordButton = changePasswordButton;
    this.confirmEditText = confirmEditText;
    this.confirmLayout = confirmLayout;
    this.criteriaText = criteriaText;
    this.currentEditText = currentEditText;
    this.currentLayout = currentLayout;
    this.errorText = errorText;
    this.newEditText = newEditText;
    this.newLayout = newLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSettingsChangePasswordBinding bind(View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.button_area;
      ConstraintLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This camelCase ID sorts ahead of the snake_case settings_change_password_ IDs because C
      // precedes the underscore in character order. The button is therefore checked before any
      // input field.
      id = R.id.settingsChangePasswordButton;
      SlButton changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      // Each password field is checked edit text first, then its layout. If only the confirm
      // layout is missing, the lookups succeed through the confirm edit text, and the message
      // names settings_change_password_confirm_text_input_layout.
      id = R.id.settings_change_password_confirm_edit_text;
      SLTextInputEditText confirmEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmEditText == null) {
        break missingId;
      }

      id = R.id.settings_change_password_confirm_text_input_layout;
      SLTextInputLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.settings_change_password_criteria;
      TextView criteriaText = ViewBindings.findChildViewById(rootView, id);
      if (criteriaText == null) {
        break missingId;
      }

      id = R.id.settings_change_password_current_edit_text;
      SLTextInputEditText currentEditText = ViewBindings.findChildViewById(rootView, id);
      if (currentEditText == null) {
        break missingId;
      }

      id = R.id.settings_change_password_current_text_input_layout;
      SLTextInputLayout currentLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentLayout == null) {
        break missingId;
      }

      id = R.id.settings_change_password_error_text_view;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.settings_change_password_new_edit_text;
      SLTextInputEditText newEditText = ViewBindings.findChildViewById(rootView, id);
      if (newEditText == null) {
        break missingId;
      }

      id = R.id.settings_change_password_new_text_input_layout;
      SLTextInputLayout newLayout = ViewBindings.findChildViewById(rootView, id);
      if (newLayout == null) {
        break missingId;
      }

      id = R.id.settings_change_password_title_text_view;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the included toolbar's own root is checked here. ToolbarBinding.bind resolves the
      // views inside it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The three SLTextInputEditText arguments and the three SLTextInputLayout arguments share
      // types. Reordering any of them here would compile and would silently bind current, new and
      // confirm fields to the wrong views.
      return new FragmentSettingsChangePasswordBinding((ConstraintLayout) rootView, buttonArea,
          divider, changePasswordButton, confirmEditText, confirmLayout, criteriaText,
          currentEditText, currentLayout, errorText, newEditText, newLayout, titleText,
          binding_toolbar);
    }
    // Reached only through a break. id then holds the last ID tried, which is the missing one, and
    // getResourceName gives its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentSettingsChangePasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root that bind casts to ConstraintLayout. A true
    // attachToParent requires a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_settings_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
