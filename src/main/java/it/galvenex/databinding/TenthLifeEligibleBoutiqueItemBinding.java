/*
 * Binds one eligible-boutique item: three AppCompatTextViews for name, street and zip code in a
 * LinearLayout root. bind looks up the three ids in order and constructs the instance only when
 * each is found. Otherwise it throws with the first missing id's resource name.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class TenthLifeEligibleBoutiqueItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView boutiqueNameText;

  @NonNull
  public final AppCompatTextView streetNameText;

  @NonNull
  public final AppCompatTextView zipCodeText;

  private TenthLifeEligibleBoutiqueItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView boutiqueNameText, @NonNull AppCompatTextView streetNameText,
      @NonNull AppCompatTextView zipCodeText) {
    this.rootView = rootView;
    this.boutiqueNameText = boutiqueNameText;
    this.streetNameText = streetNameText;
    this.zipCodeText = zipCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenthLifeEligibleBoutiqueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params because attachToRoot is false. Attaching happens next
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tenth_life_eligible_boutique_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenthLifeEligibleBoutiqueItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.boutique_name;
      // Each lookup is cast to AppCompatTextView on assignment, so the inflated element must be an
      // AppCompatTextView or the assignment throws ClassCastException.
      AppCompatTextView boutiqueNameText = ViewBindings.findChildViewById(rootView, id);
      if (boutiqueNameText == null) {
        break missingId;
      }

      id = R.id.street_name;
      AppCompatTextView streetNameText = ViewBindings.findChildViewById(rootView, id);
      if (streetNameText == null) {
        break missingId;
      }

      id = R.id.zip_code;
      AppCompatTextView zipCodeText = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeText == null) {
        break missingId;
      }

      return new TenthLifeEligibleBoutiqueItemBinding((LinearLayout) rootView, boutiqueNameText,
          streetNameText, zipCodeText);
    }
    // For an item missing only zip_code, the first two lookups pass and the message names
    // zip_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
