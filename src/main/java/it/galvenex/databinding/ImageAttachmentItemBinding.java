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

/**
 * Binds layout_image_attachment_image_item. The root must be a LinearLayout, and the cast checks
 * this only after all four children are found.
 */
public final class ImageAttachmentItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView attachmentMessage;
    public final ChatAttachmentsImageView attachmentView;
    public final ConstraintLayout productView;
    public final TextView productsDescription;

    private ImageAttachmentItemBinding(LinearLayout linearLayout, TextView textView, ChatAttachmentsImageView chatAttachmentsImageView, ConstraintLayout constraintLayout, TextView textView2) {
        this.rootView = linearLayout;
        this.attachmentMessage = textView;
        this.attachmentView = chatAttachmentsImageView;
        this.productView = constraintLayout;
        this.productsDescription = textView2;
    }

    public static ImageAttachmentItemBinding bind(View view) {
        // The first two lookups set id2 up front, and the last two set it in their failure
        // branches. Either way, id2 names the first ID not found when the throw is reached.
        int id2 = R.id.attachment_message;
        TextView textView = ViewBindings.findChildViewById(view, R.id.attachment_message);
        if (textView != null) {
            id2 = R.id.attachmentView;
            ChatAttachmentsImageView chatAttachmentsImageView = ViewBindings.findChildViewById(view, R.id.attachmentView);
            if (chatAttachmentsImageView != null) {
                // product_view and products_description are required as well, so a layout without
                // them fails bind even when the attachment views exist.
                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.product_view);
                if (constraintLayout != null) {
                    TextView textView2 = ViewBindings.findChildViewById(view, R.id.products_description);
                    if (textView2 != null) {
                        return new ImageAttachmentItemBinding((LinearLayout) view, textView, chatAttachmentsImageView, constraintLayout, textView2);
                    }
                    id2 = R.id.products_description;
                } else {
                    id2 = R.id.product_view;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same contract as the other inflate methods: parent params without attaching, manual add when
     * z is true, and z true needs a non-null viewGroup.
     */
    public static ImageAttachmentItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_image_attachment_image_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
