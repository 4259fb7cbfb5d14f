/*
 * Binds fragment_pdp_shipping_and_returns, a ConstraintLayout root holding a RecyclerView, a title
 * TextView and a toolbar bound through ToolbarBinding. The root is also exposed as contentLayout.
 * inflate builds the tree and calls bind. bind checks the children in a fixed order and returns a
 * binding only when all three are present. Otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class PdpShippingAndReturnsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemsRecycler;

  /**
   * Holds the root view itself, not a child. bind fills it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView shippingTitle;

  @NonNull
  public final ToolbarBinding toolbar;

  private PdpShippingAndReturnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemsRecycler, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView shippingTitle, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.itemsRecycler = itemsRecycler;
    this.contentLayout = contentLayout;
    this.shippingTitle = shippingTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpShippingAndReturnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is this layout's own root while a parent still
    // supplies layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pdp_shipping_and_returns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpShippingAndReturnsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.items_recycler;
      RecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      // The root is cast here, between lookups, because findChildViewById never matches the root
      // itself. A root of another type throws ClassCastException before shipping_title or toolbar
      // is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.shipping_title;
      TextView shippingTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding resolves the toolbar's own children from the found view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new PdpShippingAndReturnsBinding((ConstraintLayout) rootView, itemsRecycler,
          contentLayout, shippingTitle, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
