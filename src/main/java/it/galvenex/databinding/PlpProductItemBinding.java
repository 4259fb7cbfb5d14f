/*
 * Binds the product list item layout, a ConstraintLayout root with price, image and short
 * description children. bind checks the three children in a fixed order and throws a
 * NullPointerException naming the first one missing. inflate inflates the layout and delegates to
 * bind.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class PlpProductItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout productRoot;
    public final TextView price;
    public final ImageView productImage;
    public final TextView shortDescription;

    private PlpProductItemBinding(ConstraintLayout rootView, ConstraintLayout productRoot, TextView price, ImageView productImage, TextView shortDescription) {
        this.rootView = rootView;
        this.productRoot = productRoot;
        this.price = price;
        this.productImage = productImage;
        this.shortDescription = shortDescription;
    }

    public static PlpProductItemBinding bind(View view) {
        // id is left unassigned here. Each of the three failure branches sets it, which is what
        // lets the throw compile.
        int id;
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when children are missing. The same reference also serves as
        // productRoot.
        ConstraintLayout productRoot = (ConstraintLayout) view;
        TextView price = ViewBindings.findChildViewById(view, R.id.price);
        if (price != null) {
            ImageView productImage = ViewBindings.findChildViewById(view, R.id.productImage);
            if (productImage != null) {
                TextView shortDescription = ViewBindings.findChildViewById(view, R.id.shortDescription);
                if (shortDescription != null) {
                    // productRoot is passed as both rootView and productRoot, so both fields hold
                    // the root.
                    return new PlpProductItemBinding(productRoot, productRoot, price, productImage, shortDescription);
                }
                id = R.id.shortDescription;
            } else {
                id = R.id.productImage;
            }
        } else {
            id = R.id.price;
        }
        // Example: with price found and productImage missing, the else branch sets id to
        // productImage, and that resource name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without attaching and adds to viewGroup only when attachToParent is true, which then
     * needs a non-null viewGroup.
     */
    public static PlpProductItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_product, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
