/*
 * Binds the chat products preview layout. bind looks up four required children under a
 * ConstraintLayout root and builds an immutable holder, and inflate inflates the layout and passes
 * its root to bind. The root itself serves as productCard, so getRoot and productCard return the
 * same object. A missing child ends in a NullPointerException naming its resource, never in a
 * partly filled binding.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class ChatProductsPreviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout layoutContainer;
    public final ImageView productImage;
    public final ConstraintLayout productCard;
    public final TextView productsDescription;
    public final ImageButton removeAttachmentButton;

    private ChatProductsPreviewBinding(ConstraintLayout rootView, ConstraintLayout layoutContainer, ImageView productImage, ConstraintLayout productCard, TextView productsDescription, ImageButton removeAttachmentButton) {
        this.rootView = rootView;
        this.layoutContainer = layoutContainer;
        this.productImage = productImage;
        this.productCard = productCard;
        this.productsDescription = productsDescription;
        this.removeAttachmentButton = removeAttachmentButton;
    }

    public static ChatProductsPreviewBinding bind(View view) {
        // id is set before each lookup, so at the throw it names the lookup that returned null.
        int id = R.id.layout_container;
        ConstraintLayout layoutContainer = ViewBindings.findChildViewById(view, R.id.layout_container);
        if (layoutContainer != null) {
            id = R.id.product_image;
            ImageView productImage = ViewBindings.findChildViewById(view, R.id.product_image);
            if (productImage != null) {
                // productCard is not looked up. It is the root cast to ConstraintLayout, and the
                // cast runs only after the first two lookups pass, so a wrong root type with those
                // children missing still reports the missing ID.
                ConstraintLayout productCard = (ConstraintLayout) view;
                id = R.id.products_description;
                TextView productsDescription = ViewBindings.findChildViewById(view, R.id.products_description);
                if (productsDescription != null) {
                    id = R.id.remove_attachment;
                    ImageButton removeAttachmentButton = ViewBindings.findChildViewById(view, R.id.remove_attachment);
                    if (removeAttachmentButton != null) {
                        // productCard is passed twice, once as rootView and once as the
                        // productCard field.
                        return new ChatProductsPreviewBinding(productCard, layoutContainer, productImage, productCard, productsDescription, removeAttachmentButton);
                    }
                }
            }
        }
        // Example: if layout_container and product_image are found but products_description is
        // not, id was set to products_description just before that lookup, and that is the name
        // reported.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * attachToRoot false keeps the parent's layout params without attaching; attachToParent true
     * requires a non-null viewGroup.
     */
    public static ChatProductsPreviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_chat_products_preview, viewGroup, false);
        if (attachToParent) {
            // The view is added before bind runs, so a bind failure here still leaves the new view
            // inside viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
