/*
 * Binds the chat attachment row layout, a ConstraintLayout root with an arrow image and a label
 * text, into one object with typed fields. inflate inflates without attaching, adds the root to
 * the parent itself when asked, then hands the root to bind. bind resolves both children in order
 * and throws as soon as one is absent.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class ChatAttachmentItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView attachmentLabel;

    private ChatAttachmentItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
            @NonNull TextView attachmentLabel) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.attachmentLabel = attachmentLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatAttachmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false still lets parent supply layout params, and keeps the returned view as the
        // layout's own root rather than parent, which bind needs; a true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.chat_attachment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatAttachmentItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still holding that lookup's value, so the
        // exception names the first missing view; for example a found arrow with no label reports
        // attachment_label_selection.
        missingId: {
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.attachment_label_selection;
            TextView attachmentLabel = ViewBindings.findChildViewById(rootView, id);
            if (attachmentLabel == null) {
                break missingId;
            }

            return new ChatAttachmentItemBinding((ConstraintLayout) rootView, arrow, attachmentLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
