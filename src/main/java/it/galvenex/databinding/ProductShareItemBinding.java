/*
 * Binds a share-option row by taking a view that was inflated elsewhere and resolving its forward
 * icon, title and top divider. The root is stored twice, as root and as container, and both refer
 * to the same ConstraintLayout.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class ProductShareItemBinding implements ViewBinding {
    /**
     * Same object as root, exposed as a public field because root itself is private.
     */
    public final ConstraintLayout container;
    public final ImageView forward;
    public final TextView title;
    public final View topDivider;
    private final ConstraintLayout root;

    private ProductShareItemBinding(ConstraintLayout root, ConstraintLayout container, ImageView forward, TextView title, View topDivider) {
        this.root = root;
        this.container = container;
        this.forward = forward;
        this.title = title;
        this.topDivider = topDivider;
    }

    public static ProductShareItemBinding bind(View rootView) {
        // Here the container cast comes before any child lookup, so a wrong container type throws
        // ClassCastException even when children are also missing.
        ConstraintLayout container = (ConstraintLayout) rootView;
        int id = R.id.product_share_item_forward;
        ImageView forward = ViewBindings.findChildViewById(rootView, R.id.product_share_item_forward);
        if (forward != null) {
            id = R.id.product_share_item_title;
            TextView title = ViewBindings.findChildViewById(rootView, R.id.product_share_item_title);
            if (title != null) {
                id = R.id.top_divider;
                View topDivider = ViewBindings.findChildViewById(rootView, R.id.top_divider);
                if (topDivider != null) {
                    // container is passed for both the root and container parameters, so
                    // binding.container is the same object that getRoot() returns.
                    return new ProductShareItemBinding(container, container, forward, title, topDivider);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
