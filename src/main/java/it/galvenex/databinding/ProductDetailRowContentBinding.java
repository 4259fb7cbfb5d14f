/*
 * Data-binding class for a product detail row with a label text and a value text. It is abstract,
 * and inflate relies on ViewDataBinding.inflateInternal to inflate the row layout and return the
 * matching concrete binding, so this class does no view lookups of its own.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.galvenex.R;

public abstract class ProductDetailRowContentBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    /**
     * Subclasses pass in the resolved label and value views, and bindingComponent and
     * localFieldCount go unchanged to ViewDataBinding.
     */
    protected ProductDetailRowContentBinding(Object bindingComponent, View root, int localFieldCount,
            TextView labelText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @NonNull
    public static ProductDetailRowContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Delegates with the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductDetailRowContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object bindingComponent) {
        // Here attachToParent goes straight to the inflation call, rather than being handled with
        // a separate addView as in the view-binding classes.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_product_detail_row_content, parent,
                attachToParent, bindingComponent);
    }
}
