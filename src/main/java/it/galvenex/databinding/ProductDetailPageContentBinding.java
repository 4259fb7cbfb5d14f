/*
 * Abstract data-binding class for the product detail page content layout, exposing its image,
 * title, container, price, description and details children as final fields. The binding object is
 * produced through inflateInternal, which inflates the layout and returns the binding. The two
 * inflate methods differ only in which binding component they pass.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import it.galvenex.R;

public abstract class ProductDetailPageContentBinding extends ViewDataBinding {

	public final ImageView imageView;
	public final TextView titleView;
	public final ConstraintLayout container;
	public final TextView priceView;
	public final TextView descriptionView;
	public final LinearLayout detailsLayout;

	/**
	 * The first three arguments go straight to ViewDataBinding, where localFieldCount sets how
	 * many observable local fields the binding tracks.
	 */
	protected ProductDetailPageContentBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView imageView,
	 final TextView titleView, final ConstraintLayout container, final TextView priceView, final TextView descriptionView, final LinearLayout detailsLayout) {
		super(bindingComponent, root, localFieldCount);
		this.imageView = imageView;
		this.titleView = titleView;
		this.container = container;
		this.priceView = priceView;
		this.descriptionView = descriptionView;
		this.detailsLayout = detailsLayout;
	}

	public static ProductDetailPageContentBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
	 final boolean attachToParent) {

		// This overload passes the default binding component on to inflateWithComponent.
		return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static ProductDetailPageContentBinding inflateWithComponent(final LayoutInflater inflater, final ViewGroup parent,
	 final boolean attachToParent, final Object bindingComponent) {

		// Unlike the view-binding classes, attaching to parent is handed to the library through
		// attachToParent, and the returned binding is cast to this type.
		return (ProductDetailPageContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_product_detail_page_content, parent, attachToParent, bindingComponent);
	}
}
