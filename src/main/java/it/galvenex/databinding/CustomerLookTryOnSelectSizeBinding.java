/*
 * Gives typed, final references to a layout with a product image, title and price, a heading, a
 * guide button, a footer divider, a Guideline and a fallback container with its own title. Only
 * bind is offered, so the caller must already hold the view tree and pass its ConstraintLayout
 * root. bind checks nine child IDs in alphabetical order and throws on the first one missing. A
 * holder is therefore only built with every field set.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class CustomerLookTryOnSelectSizeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so any view type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View customerLookTryOnDividerFooter;

  @NonNull
  public final Button customerLookTryOnSelectSizeGuideButton;

  @NonNull
  public final ImageView customerLookTryOnSelectSizeProductImage;

  @NonNull
  public final TextView customerLookTryOnSelectSizeProductPrice;

  @NonNull
  public final TextView customerLookTryOnSelectSizeProductTitle;

  @NonNull
  public final TextView customerLookTryOnSelectSizeTitle;

  /**
   * A Guideline only positions other views, yet it is required like any other child: removing it
   * from the layout makes bind throw even though nothing visible changes.
   */
  @NonNull
  public final Guideline guideline3;

  /**
   * Nested ConstraintLayout. productFallbackTitle is searched from the root, not from this
   * container, so bind does not depend on how the two are nested.
   */
  @NonNull
  public final ConstraintLayout productFallback;

  @NonNull
  public final TextView productFallbackTitle;

  private CustomerLookTryOnSelectSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View customerLookTryOnDividerFooter,
      @NonNull Button customerLookTryOnSelectSizeGuideButton,
      @NonNull ImageView customerLookTryOnSelectSizeProductImage,
      @NonNull TextView customerLookTryOnSelectSizeProductPrice,
      @NonNull TextView customerLookTryOnSelectSizeProductTitle,
      @NonNull TextView customerLookTryOnSelectSizeTitle, @NonNull Guideline guideline3,
      @NonNull ConstraintLayout productFallback, @NonNull TextView productFallbackTitle) {
    this.rootView = rootView;
    this.customerLookTryOnDividerFooter = customerLookTryOnDividerFooter;
    this.customerLookTryOnSelectSizeGuideButton = customerLookTryOnSelectSizeGuideButton;
    this.customerLookTryOnSelectSizeProductImage = customerLookTryOnSelectSizeProductImage;
    this.customerLookTryOnSelectSizeProductPrice = customerLookTryOnSelectSizeProductPrice;
    this.customerLookTryOnSelectSizeProductTitle = customerLookTryOnSelectSizeProductTitle;
    this.customerLookTryOnSelectSizeTitle = customerLookTryOnSelectSizeTitle;
    this.guideline3 = guideline3;
    this.productFallback = productFallback;
    this.productFallbackTitle = productFallbackTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Every lookup runs before the root is cast, so a missing ID is reported as NullPointerException
   * before a wrong root type could raise ClassCastException.
   */
  @NonNull
  public static CustomerLookTryOnSelectSizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.customer_look_try_on_divider_footer;
      View customerLookTryOnDividerFooter = ViewBindings.findChildViewById(rootView, id);
      if (customerLookTryOnDividerFooter == null) {
        break missingId;
      }

      id = R.id.customer_look_try_on_select_size_guide_button;
      // findChildViewById is generic, so the cast to Button happens at this assignment; a view
      // with this ID but another type throws ClassCastException instead of the missing-ID error.
      Button customerLookTryOnSelectSizeGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (customerLookTryOnSelectSizeGuideButton == null) {
        break missingId;
      }

      id = R.id.customer_look_try_on_select_size_product_image;
      ImageView customerLookTryOnSelectSizeProductImage = ViewBindings.findChildViewById(rootView, id);
      if (customerLookTryOnSelectSizeProductImage == null) {
        break missingId;
      }

      id = R.id.customer_look_try_on_select_size_product_price;
      TextView customerLookTryOnSelectSizeProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (customerLookTryOnSelectSizeProductPrice == null) {
        break missingId;
      }

      id = R.id.customer_look_try_on_select_size_product_title;
      TextView customerLookTryOnSelectSizeProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (customerLookTryOnSelectSizeProductTitle == null) {
        break missingId;
      }

      id = R.id.customer_look_try_on_select_size_title;
      TextView customerLookTryOnSelectSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (customerLookTryOnSelectSizeTitle == null) {
        break missingId;
      }

      // guideline3 is the only ID here not prefixed like the others; renaming it in the layout
      // breaks this lookup.
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.product_fallback;
      ConstraintLayout productFallback = ViewBindings.findChildViewById(rootView, id);
      if (productFallback == null) {
        break missingId;
      }

      id = R.id.product_fallback_title;
      TextView productFallbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (productFallbackTitle == null) {
        break missingId;
      }

      // Arguments are matched by position, so this list must follow the constructor's parameter
      // order.
      return new CustomerLookTryOnSelectSizeBinding((ConstraintLayout) rootView,
          customerLookTryOnDividerFooter, customerLookTryOnSelectSizeGuideButton,
          customerLookTryOnSelectSizeProductImage, customerLookTryOnSelectSizeProductPrice,
          customerLookTryOnSelectSizeProductTitle, customerLookTryOnSelectSizeTitle, guideline3,
          productFallback, productFallbackTitle);
    }
    // The lookup that broke out left its ID in id, so the message names that view and no later
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
