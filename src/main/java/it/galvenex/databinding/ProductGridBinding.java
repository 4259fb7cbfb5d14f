/*
 * Binds the product grid layout, a ConstraintLayout root holding one required RecyclerView with id
 * productGrid.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class ProductGridBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView productGrid;

    private ProductGridBinding(ConstraintLayout rootView2, RecyclerView productGrid2) {
        this.rootView = rootView2;
        this.productGrid = productGrid2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ProductGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflate followed by an optional addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_product_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductGridBinding bind(View rootView2) {
        // There is only one lookup, so the throw names R.id.productGrid directly instead of
        // tracking an id variable.
        RecyclerView productGrid2 = ViewBindings.findChildViewById(rootView2, R.id.productGrid);
        if (productGrid2 != null) {
            // If the root is not a ConstraintLayout, this cast throws ClassCastException even
            // though the grid was found.
            return new ProductGridBinding((ConstraintLayout) rootView2, productGrid2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.productGrid)));
    }
}
