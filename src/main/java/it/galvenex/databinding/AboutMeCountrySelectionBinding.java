/*
 * Gives typed access to the country selection screen: a recycler view, a text input field, the
 * input layout around it, and a nested toolbar binding. Callers either call inflate, which builds
 * the view tree and passes it to bind, or call bind on a view they already have. All lookups
 * happen in bind. The fields are final and set once in the private constructor, so an instance
 * exists only after all four views were found.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.textinputedittext.SLTextInputEditText;
import it.galvenex.sl.views.textinputlayout.SLTextInputLayout;

public final class AboutMeCountrySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView countriesRecyclerView;

  @NonNull
  public final SLTextInputEditText countrySelectionEditText;

  @NonNull
  public final SLTextInputLayout countrySelectionLayout;

  @NonNull
  public final ToolbarSkipBinding toolbar;

  private AboutMeCountrySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView countriesRecyclerView,
      @NonNull SLTextInputEditText countrySelectionEditText,
      @NonNull SLTextInputLayout countrySelectionLayout, @NonNull ToolbarSkipBinding toolbar) {
    this.rootView = rootView;
    this.countriesRecyclerView = countriesRecyclerView;
    this.countrySelectionEditText = countrySelectionEditText;
    this.countrySelectionLayout = countrySelectionLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutMeCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching the view. Attaching is done by hand on the next lines, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about_me_address_selection_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutMeCountrySelectionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the view that failed. The
    // block ends normally only through its return; every break falls through to the throw below.
    // If the edit text and its layout are both missing, the message names the edit text, because
    // it is checked first.
    missingId: {
      id = R.id.settings_about_me_countries_recycler_view;
      RecyclerView countriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.settings_about_me_country_selection_edit_text;
      SLTextInputEditText countrySelectionEditText = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectionEditText == null) {
        break missingId;
      }

      id = R.id.settings_about_me_country_selection_text_input_layout;
      SLTextInputLayout countrySelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectionLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is handed to its own binding class, so its children are reached through
      // toolbar rather than through fields here.
      ToolbarSkipBinding binding_toolbar = ToolbarSkipBinding.bind(toolbar);

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AboutMeCountrySelectionBinding((ConstraintLayout) rootView, countriesRecyclerView,
          countrySelectionEditText, countrySelectionLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
