/*
 * Binds the image attachment item layout, whose LinearLayout root holds a message text, a
 * ChatAttachmentsImageView and a product section with its description. bind requires all four
 * children. It either returns a fully filled binding or throws a NullPointerException naming the
 * first ID not found. inflate inflates the layout and hands its root to bind.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.imageview.ChatAttachmentsImageView;

public final class ImageAttachmentItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView attachmentMessage;
    public final ChatAttachmentsImageView attachmentView;
    public final ConstraintLayout productView;
    public final TextView productsDescription;

    private ImageAttachmentItemBinding(LinearLayout rootView, TextView attachmentMessage, ChatAttachmentsImageView attachmentView, ConstraintLayout productView, TextView productsDescription) {
        this.rootView = rootView;
        this.attachmentMessage = attachmentMessage;
        this.attachmentView = attachmentView;
        this.productView = productView;
        this.productsDescription = productsDescription;
    }

    public static ImageAttachmentItemBinding bind(View view) {
        // The first two lookups set id up front, and the last two set it in their failure
        // branches. Either way, id names the first ID not found when the throw is reached.
        int id = R.id.attachment_message;
        TextView attachmentMessage = ViewBindings.findChildViewById(view, R.id.attachment_message);
        if (attachmentMessage != null) {
            id = R.id.attachmentView;
            ChatAttachmentsImageView attachmentView = ViewBindings.findChildViewById(view, R.id.attachmentView);
            if (attachmentView != null) {
                ConstraintLayout productView = ViewBindings.findChildViewById(view, R.id.product_view);
                if (productView != null) {
                    TextView productsDescription = ViewBindings.findChildViewById(view, R.id.products_description);
                    if (productsDescription != null) {
                        // The root is cast to LinearLayout only here, after all four lookups
                        // succeed. A root of another type therefore throws ClassCastException
                        // instead of the missing-view message.
                        return new ImageAttachmentItemBinding((LinearLayout) view, attachmentMessage, attachmentView, productView, productsDescription);
                    }
                    id = R.id.products_description;
                } else {
                    id = R.id.product_view;
                }
            }
        }
        // Example: with attachment_message, attachmentView and product_view present but
        // products_description absent, the branch after the innermost check sets id to
        // products_description, and getResourceName turns that into the name placed in the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same contract as the other inflate methods: parent params without attaching, manual add when
     * attachToParent is true, and attachToParent true needs a non-null viewGroup.
     */
    public static ImageAttachmentItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_image_attachment_image_item, viewGroup, false);
        if (attachToParent) {
            // viewGroup is dereferenced only on this path, so a null parent is accepted when
            // attachToParent is false.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same view that bind received, typed as LinearLayout.
        return this.rootView;
    }
}
