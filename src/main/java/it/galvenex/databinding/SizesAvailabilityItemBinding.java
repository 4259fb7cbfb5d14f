/*
 * Binds a size availability row with a footer divider, a selected-store icon and a store text.
 * inflate builds it detached and defers to bind after an optional addView. bind finds the three
 * children in order, returning a new instance when all exist and otherwise throwing a
 * NullPointerException naming the first missing ID.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class SizesAvailabilityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind does not constrain the divider's widget class.
   */
  @NonNull
  public final View footerDivider;

  /**
   * Bound from product_details_sizes_availability_at_preferred_store_selected; the field name is
   * shorter than the ID.
   */
  @NonNull
  public final ImageView preferredStoreSelectedIcon;

  @NonNull
  public final TextView preferredStoreText;

  private SizesAvailabilityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View footerDivider, @NonNull ImageView preferredStoreSelectedIcon,
      @NonNull TextView preferredStoreText) {
    this.rootView = rootView;
    this.footerDivider = footerDivider;
    this.preferredStoreSelectedIcon = preferredStoreSelectedIcon;
    this.preferredStoreText = preferredStoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizesAvailabilityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sizes_availability_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizesAvailabilityItemBinding bind(@NonNull View rootView) {
    int id;
    // footer_divider is checked first; for example, if only the store text is missing, both
    // earlier lookups succeed and the error names the store text ID.
    missingId: {
      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.product_details_sizes_availability_at_preferred_store_selected;
      ImageView preferredStoreSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (preferredStoreSelectedIcon == null) {
        break missingId;
      }

      id = R.id.product_details_sizes_availability_at_preferred_store_text;
      TextView preferredStoreText = ViewBindings.findChildViewById(rootView, id);
      if (preferredStoreText == null) {
        break missingId;
      }

      return new SizesAvailabilityItemBinding((ConstraintLayout) rootView, footerDivider,
          preferredStoreSelectedIcon, preferredStoreText);
    }
    // Reached only when a lookup breaks out; id still holds the ID that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
