/*
 * Binds the chat image-preview layout, whose root must be a ConstraintLayout. inflate creates the
 * tree and optionally attaches it, and bind resolves three required children in turn: the
 * container, the image and the remove button. rootLayout and the private root refer to the same
 * view.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class ChatImagesPreviewBinding implements ViewBinding {
    public final ConstraintLayout layoutContainer;
    public final ImageView productImage;
    private final ConstraintLayout rootView;
    public final ConstraintLayout rootLayout;
    public final ImageButton removeAttachment;

    private ChatImagesPreviewBinding(ConstraintLayout rootView, ConstraintLayout layoutContainer, ImageView productImage, ConstraintLayout rootLayout, ImageButton removeAttachment) {
        this.rootView = rootView;
        this.layoutContainer = layoutContainer;
        this.productImage = productImage;
        this.rootLayout = rootLayout;
        this.removeAttachment = removeAttachment;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ChatImagesPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_chat_images_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChatImagesPreviewBinding bind(View rootView) {
        // id is updated before each lookup so that, when one fails, the exception names the first
        // missing view. For example, a layout lacking only the remove button reaches the throw
        // with id equal to R.id.remove_attachment.
        int id = R.id.layout_container;
        ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, R.id.layout_container);
        if (layoutContainer != null) {
            id = R.id.product_image;
            ImageView productImage = ViewBindings.findChildViewById(rootView, R.id.product_image);
            if (productImage != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                id = R.id.remove_attachment;
                ImageButton removeAttachment = ViewBindings.findChildViewById(rootView, R.id.remove_attachment);
                if (removeAttachment != null) {
                    return new ChatImagesPreviewBinding((ConstraintLayout) rootView, layoutContainer, productImage, rootLayout, removeAttachment);
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name string for the message,
        // and itself throws Resources.NotFoundException if the ID is not a known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
