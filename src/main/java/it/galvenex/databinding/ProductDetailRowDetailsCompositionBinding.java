/*
 * Declares the data-binding holder for the composition row layout, which has an image and a label.
 * Being abstract, it is not constructed here. inflate hands the layout id to
 * ViewDataBinding.inflateInternal, which creates the binding through the data binding library and
 * returns it, and the result is cast to this type.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.galvenex.R;

public abstract class ProductDetailRowDetailsCompositionBinding extends ViewDataBinding {
	@NonNull
	public final ImageView image;

	@NonNull
	public final TextView label;

	protected ProductDetailRowDetailsCompositionBinding(Object _bindingComponent, View _root,
			int _localFieldCount, ImageView image, TextView label) {
		super(_bindingComponent, _root, _localFieldCount);
		this.image = image;
		this.label = label;
	}

	@NonNull
	public static ProductDetailRowDetailsCompositionBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Fills in the default binding component from DataBindingUtil, so callers without a custom
		// component can use this short form.
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ProductDetailRowDetailsCompositionBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (ProductDetailRowDetailsCompositionBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.layout_product_detail_row_details_composition, root, attachToRoot, component);
	}
}
