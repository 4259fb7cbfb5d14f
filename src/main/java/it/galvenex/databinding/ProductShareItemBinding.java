package it.galvenex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

/**
 * Binding whose root is also exposed as container, so both fields refer to the same
 * ConstraintLayout. There is no inflate method, so the view must be inflated by the caller and
 * passed to bind.
 */
public final class ProductShareItemBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final ImageView forward;
    public final TextView title;
    public final View topDivider;
    private final ConstraintLayout root;

    private ProductShareItemBinding(ConstraintLayout rootView, ConstraintLayout container2, ImageView forward2, TextView title2, View topDivider2) {
        this.root = rootView;
        this.container = container2;
        this.forward = forward2;
        this.title = title2;
        this.topDivider = topDivider2;
    }

    public static ProductShareItemBinding bind(View rootView) {
        // Here the root cast comes before any child lookup, so a wrong root type throws
        // ClassCastException even when children are also missing.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int i = R.id.product_share_item_forward;
        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.product_share_item_forward);
        if (imageView != null) {
            i = R.id.product_share_item_title;
            TextView textView = ViewBindings.findChildViewById(rootView, R.id.product_share_item_title);
            if (textView != null) {
                i = R.id.top_divider;
                View findViewById = ViewBindings.findChildViewById(rootView, R.id.top_divider);
                if (findViewById != null) {
                    return new ProductShareItemBinding(constraintLayout, constraintLayout, imageView, textView, findViewById);
                }
            }
        }
        // Names the first of forward, title and top_divider that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
