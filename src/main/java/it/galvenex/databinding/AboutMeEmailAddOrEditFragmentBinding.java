/*
 * Holds typed references to the views that the email add-or-edit fragment layout requires, so
 * callers reach them as fields instead of repeating id lookups. inflate builds the tree from
 * fragment_about_me_email_add_or_edit, may add it to a parent, and passes the root to bind. bind
 * looks up thirteen required children in a fixed order and wraps the included toolbar in its own
 * binding before it builds the holder. The first id it cannot find ends the whole bind with a
 * NullPointerException that names that id.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;
import it.galvenex.sl.views.textinputedittext.SLTextInputEditText;
import it.galvenex.sl.views.textinputlayout.SLTextInputLayout;

public final class AboutMeEmailAddOrEditFragmentBinding implements ViewBinding {

  /**
   * Root of the inflated layout. bind casts the view it receives to FrameLayout, so a root of any
   * other type fails with a ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aboutMeEmailTypeLabel;

  @NonNull
  public final ConstraintLayout addressButtonsArea;

  @NonNull
  public final View divider;

  @NonNull
  public final SLTextInputEditText emailEditText;

  @NonNull
  public final SLTextInputLayout emailEditTextInputLayout;

  @NonNull
  public final TextView emailModifyTitle;

  @NonNull
  public final Switch emailPreferredSwitch;

  @NonNull
  public final RecyclerView emailTypeRecyclerView;

  @NonNull
  public final ConstraintLayout settingsAboutMeEmailAddContainer;

  @NonNull
  public final SlButton deleteButton;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final SlButton saveButton;

  /**
   * This field is the nested binding of the included toolbar layout, not a raw View, so the
   * toolbar's own child views are reached through the fields of this object.
   */
  @NonNull
  public final AppointmentsToolbarBinding toolbar;

  /**
   * Only bind calls this constructor, and only after every reference has been found, so no field
   * of an existing instance is null.
   */
  private AboutMeEmailAddOrEditFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView aboutMeEmailTypeLabel,
      @NonNull ConstraintLayout addressButtonsArea, @NonNull View divider,
      @NonNull SLTextInputEditText emailEditText,
      @NonNull SLTextInputLayout emailEditTextInputLayout,
      @NonNull TextView emailModifyTitle, @NonNull Switch emailPreferredSwitch,
      @NonNull RecyclerView emailTypeRecyclerView,
      @NonNull ConstraintLayout settingsAboutMeEmailAddContainer, @NonNull SlButton deleteButton,
      @NonNull ProgressBar indeterminateBar, @NonNull SlButton saveButton,
      @NonNull AppointmentsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.aboutMeEmailTypeLabel = aboutMeEmailTypeLabel;
    this.addressButtonsArea = addressButtonsArea;
    this.divider = divider;
    this.emailEditText = emailEditText;
    this.emailEditTextInputLayout = emailEditTextInputLayout;
    this.emailModifyTitle = emailModifyTitle;
    this.emailPreferredSwitch = emailPreferredSwitch;
    this.emailTypeRecyclerView = emailTypeRecyclerView;
    this.settingsAboutMeEmailAddContainer = settingsAboutMeEmailAddContainer;
    this.deleteButton = deleteButton;
    this.indeterminateBar = indeterminateBar;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root stored at construction, the view that the ViewBinding contract exposes for
   * display.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called directly.
   * With a null parent and false, the root is inflated standalone.
   */
  @NonNull
  public static AboutMeEmailAddOrEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent for the root's layout parameters without
    // attaching the view. Because of this, the inflater returns the layout root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_about_me_email_add_or_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids. The checks run in declaration order,
   * so when several views are missing, only the first one in that order is reported.
   */
  @NonNull
  public static AboutMeEmailAddOrEditFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Each failed check breaks out of this labeled block to the shared throw below. Reaching the
    // return inside the block means that every lookup succeeded.
    missingId: {
      id = R.id.about_me_email_type_label;
      TextView aboutMeEmailTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeEmailTypeLabel == null) {
        break missingId;
      }

      id = R.id.address_buttons_area;
      ConstraintLayout addressButtonsArea = ViewBindings.findChildViewById(rootView, id);
      if (addressButtonsArea == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      SLTextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_edit_text_input_layout;
      SLTextInputLayout emailEditTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailEditTextInputLayout == null) {
        break missingId;
      }

      id = R.id.email_modify_title;
      TextView emailModifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailModifyTitle == null) {
        break missingId;
      }

      id = R.id.email_preferred_switch;
      Switch emailPreferredSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailPreferredSwitch == null) {
        break missingId;
      }

      id = R.id.email_type_recycler_view;
      RecyclerView emailTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emailTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.settings_about_me_email_add_container;
      ConstraintLayout settingsAboutMeEmailAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsAboutMeEmailAddContainer == null) {
        break missingId;
      }

      id = R.id.settingsAboutMeEmailDeleteButton;
      SlButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.settings_about_me_email_indeterminate_bar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.settingsAboutMeEmailSaveButton;
      SlButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The toolbar is an included layout, so it is fetched as a plain View, and its inner views
      // are checked by the nested bind on the next step.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // If the included layout lacks one of its own views, the exception comes from this nested
      // call and names that inner id, not R.id.toolbar.
      AppointmentsToolbarBinding bindingToolbar = AppointmentsToolbarBinding.bind(toolbar);

      // The root cast happens here, so a root of the wrong type shows up as a ClassCastException
      // rather than as a missing-id message.
      return new AboutMeEmailAddOrEditFragmentBinding((FrameLayout) rootView,
          aboutMeEmailTypeLabel, addressButtonsArea, divider, emailEditText,
          emailEditTextInputLayout, emailModifyTitle, emailPreferredSwitch, emailTypeRecyclerView,
          settingsAboutMeEmailAddContainer, deleteButton, indeterminateBar, saveButton,
          bindingToolbar);
    }
    // getResourceName converts the numeric id into its package:type/entry form. A missing divider,
    // for example, is reported with a name ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
