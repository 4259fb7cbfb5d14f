/*
 * Holds typed references to the views of the fragment_about_me_address_add_or_edit layout, so
 * callers can reach the address fields, buttons, switch, list and toolbar without doing their own
 * lookups. inflate builds the view tree and hands its root to bind. bind finds 25 views by id in a
 * fixed order and either passes them all to the private constructor or throws, naming the first id
 * it did not find. The toolbar is bound through AppointmentsToolbarBinding, so its inner views
 * come from that nested binding. Every reference is final and set once, so it points at the view
 * found when bind ran.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.buttons.SlButton;
import it.galvenex.sl.views.textinputedittext.SLTextInputEditText;
import it.galvenex.sl.views.textinputlayout.SLTextInputLayout;

public final class AddressEditBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given,
   * so it is the same object that was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addressTypeLabel;

  @NonNull
  public final ConstraintLayout addressButtonsArea;

  /**
   * Each address part (apt, city, country, postal code, state, street) comes as an edit text plus
   * the input layout around it, each found by its own id, so both must be present in the layout
   * for bind to succeed.
   */
  @NonNull
  public final SLTextInputEditText aptEditText;

  @NonNull
  public final SLTextInputLayout aptInputLayout;

  @NonNull
  public final SLTextInputEditText cityEditText;

  @NonNull
  public final SLTextInputLayout cityInputLayout;

  @NonNull
  public final SLTextInputEditText countryEditText;

  @NonNull
  public final SLTextInputLayout countryInputLayout;

  @NonNull
  public final SLTextInputEditText postalCodeEditText;

  @NonNull
  public final SLTextInputLayout postalCodeInputLayout;

  @NonNull
  public final SLTextInputEditText stateEditText;

  @NonNull
  public final SLTextInputLayout stateInputLayout;

  @NonNull
  public final SLTextInputEditText streetEditText;

  @NonNull
  public final SLTextInputLayout streetInputLayout;

  @NonNull
  public final TextView addressEditTitle;

  @NonNull
  public final Switch preferredSwitch;

  @NonNull
  public final ScrollView scrollableArea;

  @NonNull
  public final RecyclerView addressTypeRecyclerView;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline editGuideline;

  @NonNull
  public final SlButton addButton;

  @NonNull
  public final ConstraintLayout addOrEditContainer;

  @NonNull
  public final SlButton deleteButton;

  @NonNull
  public final ProgressBar indeterminateBar;

  /**
   * Holds the nested binding built from the view with id toolbar, not that view itself.
   */
  @NonNull
  public final AppointmentsToolbarBinding toolbar;

  /**
   * Private, so bind is the only way to build an instance; each argument is stored as given with
   * no checks, because bind has already rejected every null lookup.
   */
  private AddressEditBinding(@NonNull FrameLayout rootView, @NonNull TextView addressTypeLabel,
      @NonNull ConstraintLayout addressButtonsArea, @NonNull SLTextInputEditText aptEditText,
      @NonNull SLTextInputLayout aptInputLayout, @NonNull SLTextInputEditText cityEditText,
      @NonNull SLTextInputLayout cityInputLayout, @NonNull SLTextInputEditText countryEditText,
      @NonNull SLTextInputLayout countryInputLayout,
      @NonNull SLTextInputEditText postalCodeEditText,
      @NonNull SLTextInputLayout postalCodeInputLayout,
      @NonNull SLTextInputEditText stateEditText, @NonNull SLTextInputLayout stateInputLayout,
      @NonNull SLTextInputEditText streetEditText, @NonNull SLTextInputLayout streetInputLayout,
      @NonNull TextView addressEditTitle, @NonNull Switch preferredSwitch,
      @NonNull ScrollView scrollableArea, @NonNull RecyclerView addressTypeRecyclerView,
      @NonNull View divider, @NonNull Guideline editGuideline, @NonNull SlButton addButton,
      @NonNull ConstraintLayout addOrEditContainer, @NonNull SlButton deleteButton,
      @NonNull ProgressBar indeterminateBar, @NonNull AppointmentsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.addressTypeLabel = addressTypeLabel;
    this.addressButtonsArea = addressButtonsArea;
    this.aptEditText = aptEditText;
    this.aptInputLayout = aptInputLayout;
    this.cityEditText = cityEditText;
    this.cityInputLayout = cityInputLayout;
    this.countryEditText = countryEditText;
    this.countryInputLayout = countryInputLayout;
    this.postalCodeEditText = postalCodeEditText;
    this.postalCodeInputLayout = postalCodeInputLayout;
    this.stateEditText = stateEditText;
    this.stateInputLayout = stateInputLayout;
    this.streetEditText = streetEditText;
    this.streetInputLayout = streetInputLayout;
    this.addressEditTitle = addressEditTitle;
    this.preferredSwitch = preferredSwitch;
    this.scrollableArea = scrollableArea;
    this.addressTypeRecyclerView = addressTypeRecyclerView;
    this.divider = divider;
    this.editGuideline = editGuideline;
    this.addButton = addButton;
    this.addOrEditContainer = addOrEditContainer;
    this.deleteButton = deleteButton;
    this.indeterminateBar = indeterminateBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind cast and stored, not the parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static AddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root, which bind must receive; parent is still passed so the root gets layout parameters
    // suited to it.
    View root = inflater.inflate(R.layout.fragment_about_me_address_add_or_edit, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; when it is false, parent may be null and the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step below assigns id before its lookup, so after a break id still holds the id that
    // failed; the checks run in the order written here, so only the first missing view is ever
    // reported.
    missingId: {
      id = R.id.about_me_address_type_label;
      // findChildViewById looks among the views below rootView, so a matching id on rootView
      // itself does not count.
      TextView addressTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeLabel == null) {
        break missingId;
      }

      id = R.id.address_buttons_area;
      ConstraintLayout addressButtonsArea = ViewBindings.findChildViewById(rootView, id);
      if (addressButtonsArea == null) {
        break missingId;
      }

      id = R.id.address_edit_apt_edit_text;
      SLTextInputEditText aptEditText = ViewBindings.findChildViewById(rootView, id);
      if (aptEditText == null) {
        break missingId;
      }

      id = R.id.address_edit_apt_text_input_layout;
      SLTextInputLayout aptInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (aptInputLayout == null) {
        break missingId;
      }

      id = R.id.address_edit_city_edit_text;
      SLTextInputEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.address_edit_city_text_input_layout;
      SLTextInputLayout cityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityInputLayout == null) {
        break missingId;
      }

      id = R.id.address_edit_country_edit_text;
      SLTextInputEditText countryEditText = ViewBindings.findChildViewById(rootView, id);
      if (countryEditText == null) {
        break missingId;
      }

      id = R.id.address_edit_country_text_input_layout;
      SLTextInputLayout countryInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryInputLayout == null) {
        break missingId;
      }

      id = R.id.address_edit_postal_code_edit_text;
      SLTextInputEditText postalCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeEditText == null) {
        break missingId;
      }

      id = R.id.address_edit_postal_code_text_input_layout;
      SLTextInputLayout postalCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.address_edit_state_edit_text;
      SLTextInputEditText stateEditText = ViewBindings.findChildViewById(rootView, id);
      if (stateEditText == null) {
        break missingId;
      }

      id = R.id.address_edit_state_text_input_layout;
      SLTextInputLayout stateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateInputLayout == null) {
        break missingId;
      }

      id = R.id.address_edit_street_edit_text;
      SLTextInputEditText streetEditText = ViewBindings.findChildViewById(rootView, id);
      if (streetEditText == null) {
        break missingId;
      }

      id = R.id.address_edit_street_text_input_layout;
      SLTextInputLayout streetInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetInputLayout == null) {
        break missingId;
      }

      id = R.id.address_edit_title;
      TextView addressEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressEditTitle == null) {
        break missingId;
      }

      id = R.id.address_preferred_switch;
      Switch preferredSwitch = ViewBindings.findChildViewById(rootView, id);
      if (preferredSwitch == null) {
        break missingId;
      }

      id = R.id.address_scrollable_area;
      ScrollView scrollableArea = ViewBindings.findChildViewById(rootView, id);
      if (scrollableArea == null) {
        break missingId;
      }

      id = R.id.address_type_recycler_view;
      RecyclerView addressTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.settings_about_me_address_edit_guideline;
      Guideline editGuideline = ViewBindings.findChildViewById(rootView, id);
      if (editGuideline == null) {
        break missingId;
      }

      id = R.id.settings_about_me_addresses_add_button;
      SlButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.settings_about_me_addresses_add_or_edit_container;
      ConstraintLayout addOrEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (addOrEditContainer == null) {
        break missingId;
      }

      // Field names do not simply mirror the ids; this id, for example, feeds deleteButton, so
      // renaming an id in the layout needs a change only on the id line, not to the field.
      id = R.id.settingsAboutMeAddressesDeleteButton;
      SlButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.settings_about_me_addresses_indeterminate_bar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and then given to AppointmentsToolbarBinding.bind as that
      // binding's root; finding the toolbar's own children is left to that call.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppointmentsToolbarBinding binding_toolbar = AppointmentsToolbarBinding.bind(toolbar);

      // Casts rootView to FrameLayout, so a layout whose root is another view type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new AddressEditBinding((FrameLayout) rootView, addressTypeLabel, addressButtonsArea,
          aptEditText, aptInputLayout, cityEditText, cityInputLayout, countryEditText,
          countryInputLayout, postalCodeEditText, postalCodeInputLayout, stateEditText,
          stateInputLayout, streetEditText, streetInputLayout, addressEditTitle, preferredSwitch,
          scrollableArea, addressTypeRecyclerView, divider, editGuideline, addButton,
          addOrEditContainer, deleteButton, indeterminateBar, binding_toolbar);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name,
    // so a missing city field gives a name ending in id/address_edit_city_edit_text, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to handle a layout lacking these views
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
