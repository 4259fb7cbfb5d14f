/*
 * Binds the layout_settings_store_locator_store_details_info_store layout. inflate creates the
 * tree, and bind finds five required children in a fixed order: a ConstraintLayout, two Buttons
 * and two TextViews. The first one not found ends the search with a NullPointerException naming
 * its resource ID; otherwise bind returns a holder of direct final references.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

/**
 * A view binding class for the layout_settings_store_locator_store_details_info_store layout
 * file.
 */
public final class StoreDetailsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctaLayout;

  @NonNull
  public final Button callButton;

  @NonNull
  public final Button callDirectionsButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView hoursText;

  private StoreDetailsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctaLayout, @NonNull Button callButton,
      @NonNull Button callDirectionsButton, @NonNull TextView descriptionText,
      @NonNull TextView hoursText) {
    this.rootView = rootView;
    this.ctaLayout = ctaLayout;
    this.callButton = callButton;
    this.callDirectionsButton = callDirectionsButton;
    this.descriptionText = descriptionText;
    this.hoursText = hoursText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params. addView then
   * attaches the view when requested, which requires a non-null parent.
   */
  @NonNull
  public static StoreDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_settings_store_locator_store_details_info_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDetailsInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the same error code, with id set to that lookup's ID. Example:
    // if store_details_call_directions is missing, the first two lookups pass and id is
    // R.id.store_details_call_directions at the break.
    missingId: {
      id = R.id.cta_layout;
      ConstraintLayout ctaLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctaLayout == null) {
        break missingId;
      }

      id = R.id.store_details_call_button;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.store_details_call_directions;
      Button callDirectionsButton = ViewBindings.findChildViewById(rootView, id);
      if (callDirectionsButton == null) {
        break missingId;
      }

      id = R.id.store_details_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.store_details_hours;
      TextView hoursText = ViewBindings.findChildViewById(rootView, id);
      if (hoursText == null) {
        break missingId;
      }

      // Reached only when all five views exist. Casting rootView assumes the layout's top element
      // is a ConstraintLayout.
      return new StoreDetailsInfoBinding((ConstraintLayout) rootView, ctaLayout, callButton,
          callDirectionsButton, descriptionText, hoursText);
    }
    // Throwing here means every field of a returned binding is non-null, as the @NonNull
    // annotations declare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
