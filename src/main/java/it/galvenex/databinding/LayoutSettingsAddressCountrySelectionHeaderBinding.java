/*
 * Binds a country selection header layout: a ConstraintLayout root with one text view. inflate
 * builds the tree and passes it to bind, which finds the text view or throws NullPointerException
 * naming it.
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

public final class LayoutSettingsAddressCountrySelectionHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView registerCountryHeaderTextView;

  private LayoutSettingsAddressCountrySelectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView registerCountryHeaderTextView) {
    this.rootView = rootView;
    this.registerCountryHeaderTextView = registerCountryHeaderTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsAddressCountrySelectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below only when attachToParent is true. A null parent in that
    // case throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_settings_address_country_selection_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsAddressCountrySelectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a failure always reports register_country_header_text_view.
      id = R.id.register_country_header_text_view;
      TextView registerCountryHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerCountryHeaderTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new LayoutSettingsAddressCountrySelectionHeaderBinding((ConstraintLayout) rootView,
          registerCountryHeaderTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
