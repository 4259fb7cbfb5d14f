/*
 * Declares the data-binding class for a product detail row with a container, a title and a value
 * text. Unlike the plain view bindings, it has no bind method: inflateInternal in ViewDataBinding
 * inflates the layout and supplies the concrete subclass. The constructor only stores the views it
 * receives.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.galvenex.R;

public abstract class ProductDetailRowDetailsContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final TextView detailsTitle;

  @NonNull
  public final TextView detailsValue;

  /**
   * The component, root and local field count go to ViewDataBinding unchanged; only the three
   * views are kept here.
   */
  protected ProductDetailRowDetailsContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout detailsContainer, TextView detailsTitle,
      TextView detailsValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsContainer = detailsContainer;
    this.detailsTitle = detailsTitle;
    this.detailsValue = detailsValue;
  }

  @NonNull
  public static ProductDetailRowDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductDetailRowDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The explicit type argument types the result as this abstract class; a null component is
    // allowed per the annotation.
    return ViewDataBinding.<ProductDetailRowDetailsContentBinding>inflateInternal(inflater, R.layout.layout_product_detail_row_details_content, parent, attachToParent, component);
  }
}
