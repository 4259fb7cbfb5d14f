/*
 * Binds a grid item that holds a single product image. inflate creates the layout and calls bind.
 * bind takes the root as container and requires the image child, throwing a NullPointerException
 * with the image id's resource name if it is absent.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class LayoutCreateLookGridItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout container;

    public final ImageView productImage;

    private LayoutCreateLookGridItemBinding(ConstraintLayout rootView,
            ConstraintLayout container, ImageView productImage) {
        this.rootView = rootView;
        this.container = container;
        this.productImage = productImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutCreateLookGridItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_create_look_grid_item, parent, false);
        // parent must not be null when attachToParent is true, because it is used directly for
        // addView.
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static LayoutCreateLookGridItemBinding bind(View rootView) {
        // container and rootView are the same object. Casting it first means a root of the wrong
        // type fails with ClassCastException before the image is looked up.
        ConstraintLayout container = (ConstraintLayout)rootView;
        int id = R.id.product_image;
        ImageView productImage = ViewBindings.findChildViewById(rootView, id);
        if (productImage != null)
            return new LayoutCreateLookGridItemBinding((ConstraintLayout)rootView, container, productImage);
        int missingId = id;
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
