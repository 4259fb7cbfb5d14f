/*
 * Binds the products fragment layout, whose only required child is a ViewPager, and also exposes
 * the root a second time as layout.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import it.galvenex.R;

public final class ProductsFragmentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same instance as rootView, filled by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ViewPager productsViewPager;

  private ProductsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ViewPager productsViewPager) {
    this.rootView = rootView;
    this.layout = layout;
    this.productsViewPager = productsViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsFragmentBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a ConstraintLayout fails with a
    // ClassCastException even when the pager is present.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    // With a single required view there is no labeled block. The check throws inline, using the
    // same message format as the other bindings.
    int id = R.id.products_view_pager;
    ViewPager productsViewPager = ViewBindings.findChildViewById(rootView, id);
    if (productsViewPager == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ProductsFragmentBinding((ConstraintLayout) rootView, layout, productsViewPager);
  }
}
