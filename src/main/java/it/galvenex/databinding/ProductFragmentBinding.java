/*
 * Declares the typed fields of the product layout's data binding and the factories that inflate
 * it. The class is abstract: ViewDataBinding.inflateInternal returns the concrete subclass for the
 * layout, and the cast narrows it back to this type. Two of the fields, detailsBinding and
 * productHeader, hold nested bindings rather than views.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import it.galvenex.R;
import it.galvenex.sl.views.layout.PdpFooterLayout;

public abstract class ProductFragmentBinding extends ViewDataBinding {
  public final ImageButton actionButton;

  public final ConstraintLayout contentLayout;

  public final ProductHeaderDrawerBinding detailsBinding;

  public final PdpFooterLayout footerLayout;

  public final AppBusyBinding productHeader;

  public final RecyclerView recyclerView;

  public final SlidingUpPanelLayout slidingPanel;

  /**
   * Subclasses pass the binding component, the root and the local field count straight to
   * ViewDataBinding. The view arguments arrive in a different order from the field declarations.
   */
  protected ProductFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBusyBinding productHeader,
      ImageButton actionButton, ConstraintLayout contentLayout,
      PdpFooterLayout footerLayout, ProductHeaderDrawerBinding detailsBinding,
      RecyclerView recyclerView, SlidingUpPanelLayout slidingPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productHeader = productHeader;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.detailsBinding = detailsBinding;
    this.recyclerView = recyclerView;
    this.slidingPanel = slidingPanel;
  }

  /**
   * This uses the default binding component from DataBindingUtil, which is null unless one was
   * set.
   */
  public static ProductFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The three-argument form passes the default binding component.
    return inflate(inflater, parent, attachToParent,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ProductFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Unlike the view bindings, this method has no per-id null checks; inflation and view lookup
    // are left to inflateInternal.
    return (ProductFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product, parent,
        attachToParent, component);
  }
}
