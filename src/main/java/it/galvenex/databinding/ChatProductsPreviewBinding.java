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

/**
 * productCard and rootView are the same ConstraintLayout; only layoutContainer is a separate
 * child.
 */
public final class ChatProductsPreviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout layoutContainer;
    public final ImageView productImage;
    public final ConstraintLayout productCard;
    public final TextView productsDescription;
    public final ImageButton removeAttachmentButton;

    private ChatProductsPreviewBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ConstraintLayout constraintLayout3, TextView textView, ImageButton imageButton) {
        this.rootView = constraintLayout;
        this.layoutContainer = constraintLayout2;
        this.productImage = imageView;
        this.productCard = constraintLayout3;
        this.productsDescription = textView;
        this.removeAttachmentButton = imageButton;
    }

    public static ChatProductsPreviewBinding bind(View view) {
        // id2 is set before each lookup, so at the throw it names the lookup that returned null.
        int id2 = R.id.layout_container;
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.layout_container);
        if (constraintLayout != null) {
            id2 = R.id.product_image;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.product_image);
            if (imageView != null) {
                // The root is cast before the last two lookups, so a wrong root type raises
                // ClassCastException even when those views are also missing.
                ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                id2 = R.id.products_description;
                TextView textView = ViewBindings.findChildViewById(view, R.id.products_description);
                if (textView != null) {
                    id2 = R.id.remove_attachment;
                    ImageButton imageButton = ViewBindings.findChildViewById(view, R.id.remove_attachment);
                    if (imageButton != null) {
                        // The root is passed twice, as rootView and as productCard.
                        // findChildViewById searches only below the root, so the root cannot be
                        // found by ID.
                        return new ChatProductsPreviewBinding(constraintLayout2, constraintLayout, imageView, constraintLayout2, textView, imageButton);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * attachToRoot false keeps the parent's layout params without attaching; z true requires a
     * non-null viewGroup.
     */
    public static ChatProductsPreviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_chat_products_preview, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
