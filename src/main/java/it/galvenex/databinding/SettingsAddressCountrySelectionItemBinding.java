/*
 * Binds a single-row country selection item, exposing its one TextView. inflate creates the row
 * unattached, adds it to parent only if asked, and passes it to bind. bind looks up the text view
 * by ID and throws with that ID's resource name when it is absent.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class SettingsAddressCountrySelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under settings_address_selection_country_item_text_view; renaming that ID in the layout
   * breaks bind.
   */
  @NonNull
  public final TextView countryText;

  private SettingsAddressCountrySelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryText) {
    this.rootView = rootView;
    this.countryText = countryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAddressCountrySelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params; it gets the row only through the addView
    // below.
    View root = inflater.inflate(R.layout.layout_settings_address_country_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAddressCountrySelectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settings_address_selection_country_item_text_view;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type fails this cast.
      return new SettingsAddressCountrySelectionItemBinding((ConstraintLayout) rootView,
          countryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
