/*
 * Binds the sliding product info layout to typed references for its buttons, texts, color list and
 * nested layouts. inflate creates the tree and calls bind. bind resolves ten child ids in a fixed
 * order, and the content layout is the root itself. An id not found below the root stops binding
 * with an exception naming that id. The holder only exposes views; behavior is attached by its
 * callers.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class PdpSlidingInfoBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout footer;

  public final Button otherStylesButton;

  public final RecyclerView productColorsRecyclerView;

  public final TextView productDescription;

  public final Button productDetailsCreateLook;

  public final TextView productDetailsDescription;

  public final Button productDetailsDescriptionMoreButton;

  public final ConstraintLayout productHeaderColorLayout;

  /**
   * Not a child view: bind assigns the root ConstraintLayout here, so it and getRoot return the
   * same object.
   */
  public final ConstraintLayout contentLayout;

  public final TextView productInfoColor;

  public final TextView productInfoColorValue;

  private PdpSlidingInfoBinding(ConstraintLayout rootView, ConstraintLayout footer,
      Button otherStylesButton, RecyclerView productColorsRecyclerView, TextView productDescription,
      Button productDetailsCreateLook, TextView productDetailsDescription,
      Button productDetailsDescriptionMoreButton, ConstraintLayout productHeaderColorLayout,
      ConstraintLayout contentLayout, TextView productInfoColor, TextView productInfoColorValue) {
    this.rootView = rootView;
    this.footer = footer;
    this.otherStylesButton = otherStylesButton;
    this.productColorsRecyclerView = productColorsRecyclerView;
    this.productDescription = productDescription;
    this.productDetailsCreateLook = productDetailsCreateLook;
    this.productDetailsDescription = productDetailsDescription;
    this.productDetailsDescriptionMoreButton = productDetailsDescriptionMoreButton;
    this.productHeaderColorLayout = productHeaderColorLayout;
    this.contentLayout = contentLayout;
    this.productInfoColor = productInfoColor;
    this.productInfoColorValue = productInfoColorValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpSlidingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. attachToParent true triggers
    // addView on the parent, which therefore must not be null then.
    View root = inflater.inflate(R.layout.layout_pdp_sliding_layout_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpSlidingInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing id in place for the message built
    // after the block.
    missingId: {
      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.other_styles_button;
      // findChildViewById is generic, and the Button type is enforced by the assignment cast. A
      // view of another class under this id throws ClassCastException instead of reaching the
      // missing id path.
      Button otherStylesButton = ViewBindings.findChildViewById(rootView, id);
      if (otherStylesButton == null) {
        break missingId;
      }

      id = R.id.product_colors_recycler_view;
      RecyclerView productColorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productColorsRecyclerView == null) {
        break missingId;
      }

      id = R.id.product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_details_create_look;
      Button productDetailsCreateLook = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsCreateLook == null) {
        break missingId;
      }

      id = R.id.product_details_description;
      TextView productDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsDescription == null) {
        break missingId;
      }

      // The field name spells out the button while the id uses the short more_btn form. Changing
      // the layout id needs the same change here.
      id = R.id.product_details_description_more_btn;
      Button productDetailsDescriptionMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsDescriptionMoreButton == null) {
        break missingId;
      }

      id = R.id.product_header_color_layout;
      ConstraintLayout productHeaderColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (productHeaderColorLayout == null) {
        break missingId;
      }

      // Placed between lookups but involves no search. The cast cannot break the block, so lookups
      // after it continue as normal.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.product_info_color;
      TextView productInfoColor = ViewBindings.findChildViewById(rootView, id);
      if (productInfoColor == null) {
        break missingId;
      }

      id = R.id.product_info_color_value;
      TextView productInfoColorValue = ViewBindings.findChildViewById(rootView, id);
      if (productInfoColorValue == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. Example: with product_info_color missing,
      // eight lookups succeed, the ninth breaks, and the exception names product_info_color while
      // product_info_color_value is never searched.
      return new PdpSlidingInfoBinding((ConstraintLayout) rootView, footer, otherStylesButton,
          productColorsRecyclerView, productDescription, productDetailsCreateLook,
          productDetailsDescription, productDetailsDescriptionMoreButton,
          productHeaderColorLayout, contentLayout, productInfoColor, productInfoColorValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
