/*
 * Connects the product selection layout to typed references to its views. inflate builds the
 * layout from R.layout.fragment_create_a_look_product_selection and passes its root to bind, which
 * looks up each required child by id in a fixed order. Included layouts (busy indicator, results,
 * source item) are wrapped in their own binding classes rather than kept as bare views. Any id
 * that cannot be found stops the binding with an exception naming that id, so a constructed
 * instance never holds a null field.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class CreateLookProductSelectionBinding implements ViewBinding {
  /**
   * Binding of the included busy layout, built from the view with id app_busy.
   */
  @NonNull
  public final AppBusyBinding appBusy;

  @NonNull
  public final ConstraintLayout productSelectionContainer;

  @NonNull
  public final ConstraintLayout productLayoutLabel;

  @NonNull
  public final ConstraintLayout maximumItemsLayout;

  @NonNull
  public final TextView maximumItemsText;

  @NonNull
  public final TextView emptyProductsText;

  @NonNull
  public final RecyclerView productRecyclerView;

  /**
   * Binding of the included results layout; its own bind checks that layout's children.
   */
  @NonNull
  public final ProductResultsBinding productResults;

  @NonNull
  public final CreateLookSourceItemBinding productSource;

  /**
   * Root of the inflated layout, returned by getRoot; it must be a ConstraintLayout because bind
   * casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Parameters follow a different order than the fields, with emptyProductsText last, so callers
   * must pass arguments positionally as bind does.
   */
  private CreateLookProductSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBusyBinding appBusy, @NonNull ConstraintLayout productSelectionContainer,
      @NonNull ConstraintLayout productLayoutLabel,
      @NonNull ConstraintLayout maximumItemsLayout, @NonNull TextView maximumItemsText,
      @NonNull RecyclerView productRecyclerView,
      @NonNull ProductResultsBinding productResults,
      @NonNull CreateLookSourceItemBinding productSource, @NonNull TextView emptyProductsText) {
    this.rootView = rootView;
    this.appBusy = appBusy;
    this.productSelectionContainer = productSelectionContainer;
    this.productLayoutLabel = productLayoutLabel;
    this.maximumItemsLayout = maximumItemsLayout;
    this.maximumItemsText = maximumItemsText;
    this.emptyProductsText = emptyProductsText;
    this.productRecyclerView = productRecyclerView;
    this.productResults = productResults;
    this.productSource = productSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateLookProductSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which bind needs; parent must be non-null when attachToParent is true, since it is then
    // added to parent by hand.
    View root = inflater.inflate(R.layout.fragment_create_a_look_product_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateLookProductSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.app_busy;
      View appBusy = ViewBindings.findChildViewById(rootView, id);
      if (appBusy == null) {
        break missingId;
      }
      // The nested bind runs right away, so a child missing inside the included layout fails here
      // with that layout's own error before later ids are checked.
      AppBusyBinding binding_appBusy = AppBusyBinding.bind(appBusy);

      id = R.id.create_look_product_selection_container;
      ConstraintLayout productSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (productSelectionContainer == null) {
        break missingId;
      }

      id = R.id.create_look_product_selection_product_layout_label;
      ConstraintLayout productLayoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (productLayoutLabel == null) {
        break missingId;
      }

      id = R.id.create_look_product_selection_product_maximum_items_layout;
      ConstraintLayout maximumItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (maximumItemsLayout == null) {
        break missingId;
      }

      id = R.id.create_look_product_selection_product_maximum_items_text;
      TextView maximumItemsText = ViewBindings.findChildViewById(rootView, id);
      if (maximumItemsText == null) {
        break missingId;
      }

      id = R.id.create_look_product_selection_product_recyclerview;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.create_look_product_selection_product_results;
      View productResults = ViewBindings.findChildViewById(rootView, id);
      if (productResults == null) {
        break missingId;
      }
      ProductResultsBinding binding_productResults = ProductResultsBinding.bind(productResults);

      id = R.id.create_look_product_selection_source;
      View productSource = ViewBindings.findChildViewById(rootView, id);
      if (productSource == null) {
        break missingId;
      }
      CreateLookSourceItemBinding binding_productSource = CreateLookSourceItemBinding.bind(productSource);

      id = R.id.empty_products;
      TextView emptyProducts = ViewBindings.findChildViewById(rootView, id);
      if (emptyProducts == null) {
        break missingId;
      }

      // emptyProducts goes last to match the constructor's parameter order; a layout root that is
      // not a ConstraintLayout makes this cast throw ClassCastException.
      return new CreateLookProductSelectionBinding((ConstraintLayout) rootView, binding_appBusy,
          productSelectionContainer, productLayoutLabel, maximumItemsLayout, maximumItemsText,
          productRecyclerView, binding_productResults, binding_productSource, emptyProducts);
    }
    // id still holds the last id tried, so the message names the first missing view, as a full
    // resource name such as it.galvenex:id/empty_products.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
