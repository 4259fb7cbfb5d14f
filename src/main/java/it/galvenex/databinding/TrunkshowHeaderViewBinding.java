/*
 * Binds a header view holding two AppCompat image icons and two AppCompat text views inside a
 * ConstraintLayout. inflate creates it detached, attaches it only on request and calls bind, which
 * resolves the four children by ID in a fixed order. A missing child stops the search and raises a
 * NullPointerException with the resource name of that ID; otherwise a new binding wraps the root
 * and children.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class TrunkshowHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from config_default_iv; the field name swaps the order of the ID's words.
   */
  @NonNull
  public final AppCompatImageView defaultConfigIcon;

  /**
   * Bound from config_secondary_iv, which is checked right after the default icon.
   */
  @NonNull
  public final AppCompatImageView secondaryConfigIcon;

  @NonNull
  public final AppCompatTextView favoritesText;

  @NonNull
  public final AppCompatTextView looksText;

  private TrunkshowHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView defaultConfigIcon,
      @NonNull AppCompatImageView secondaryConfigIcon, @NonNull AppCompatTextView favoritesText,
      @NonNull AppCompatTextView looksText) {
    this.rootView = rootView;
    this.defaultConfigIcon = defaultConfigIcon;
    this.secondaryConfigIcon = secondaryConfigIcon;
    this.favoritesText = favoritesText;
    this.looksText = looksText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrunkshowHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.trunkshow_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrunkshowHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Each of the four lookups sets id before searching, so on a break id names the view that
    // failed, for example favorites_tv when both text views are missing.
    missingId: {
      id = R.id.config_default_iv;
      AppCompatImageView defaultConfigIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultConfigIcon == null) {
        break missingId;
      }

      id = R.id.config_secondary_iv;
      AppCompatImageView secondaryConfigIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryConfigIcon == null) {
        break missingId;
      }

      id = R.id.favorites_tv;
      AppCompatTextView favoritesText = ViewBindings.findChildViewById(rootView, id);
      if (favoritesText == null) {
        break missingId;
      }

      id = R.id.looks_tv;
      AppCompatTextView looksText = ViewBindings.findChildViewById(rootView, id);
      if (looksText == null) {
        break missingId;
      }

      return new TrunkshowHeaderViewBinding((ConstraintLayout) rootView, defaultConfigIcon,
          secondaryConfigIcon, favoritesText, looksText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
