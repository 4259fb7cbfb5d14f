/*
 * Binds a list item that shows a product picture and a fallback title. inflate creates the view
 * tree from the layout resource and passes the root to bind. bind takes the root itself as
 * container, then looks up the title and the picture by id, and throws a NullPointerException
 * naming the first one that is absent.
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

public final class LayoutAppointmentsAddOrEditProductsToTryOnItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout container;

    public final TextView productFallbackTitle;

    public final ImageView tryOnProductPicture;

    private LayoutAppointmentsAddOrEditProductsToTryOnItemBinding(ConstraintLayout rootView,
            ConstraintLayout container, TextView productFallbackTitle, ImageView tryOnProductPicture) {
        this.rootView = rootView;
        this.container = container;
        this.productFallbackTitle = productFallbackTitle;
        this.tryOnProductPicture = tryOnProductPicture;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutAppointmentsAddOrEditProductsToTryOnItemBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_appointments_add_or_edit_products_to_try_on_item, parent, false);
        // parent must not be null when attachToParent is true, because it is used directly for
        // addView.
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static LayoutAppointmentsAddOrEditProductsToTryOnItemBinding bind(View rootView) {
        // container is the root itself, so container and getRoot return the same view. This cast
        // runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when both children exist.
        ConstraintLayout container = (ConstraintLayout)rootView;
        int id = R.id.product_fallback_title;
        TextView productFallbackTitle = ViewBindings.findChildViewById(rootView, id);
        if (productFallbackTitle != null) {
            id = R.id.try_on_product_picture;
            ImageView tryOnProductPicture = ViewBindings.findChildViewById(rootView, id);
            if (tryOnProductPicture != null)
                return new LayoutAppointmentsAddOrEditProductsToTryOnItemBinding((ConstraintLayout)rootView, container, productFallbackTitle, tryOnProductPicture);
        }
        // id names whichever lookup returned null. The title is checked before the picture.
        int missingId = id;
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
