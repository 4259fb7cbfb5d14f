/*
 * Binds the error variant of an image attachment row, which holds an error icon, a RecyclerView of
 * images, an end-margin guideline and an error message text. inflate creates the root and sends it
 * to bind. bind checks the four ids in order and stops at the first absent one with a
 * NullPointerException that names it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class ImageAttachmentMineErrorBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final RecyclerView imageContainer;

    /**
     * Guideline found under the id marginEnd; unlike the other fields it draws nothing and only
     * positions other children of the ConstraintLayout.
     */
    @NonNull
    public final Guideline marginEndGuideline;

    @NonNull
    public final TextView messageError;

    private ImageAttachmentMineErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView errorIcon,
            @NonNull RecyclerView imageContainer, @NonNull Guideline marginEndGuideline,
            @NonNull TextView messageError) {
        this.rootView = rootView;
        this.errorIcon = errorIcon;
        this.imageContainer = imageContainer;
        this.marginEndGuideline = marginEndGuideline;
        this.messageError = messageError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageAttachmentMineErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when a parent is given; the parent only contributes layout
        // params, and addView below attaches when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_image_attachment_mine_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageAttachmentMineErrorBinding bind(@NonNull View rootView) {
        int id;
        // Four lookups in a row share one exit: any null breaks to the throw below with id set to
        // the view not found, so a row lacking only message_error reports message_error.
        missingId: {
            id = R.id.error_icon;
            ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
            if (errorIcon == null) {
                break missingId;
            }

            id = R.id.image_container;
            RecyclerView imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.marginEnd;
            Guideline marginEndGuideline = ViewBindings.findChildViewById(rootView, id);
            if (marginEndGuideline == null) {
                break missingId;
            }

            id = R.id.message_error;
            TextView messageError = ViewBindings.findChildViewById(rootView, id);
            if (messageError == null) {
                break missingId;
            }

            return new ImageAttachmentMineErrorBinding((ConstraintLayout) rootView, errorIcon, imageContainer,
                    marginEndGuideline, messageError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
