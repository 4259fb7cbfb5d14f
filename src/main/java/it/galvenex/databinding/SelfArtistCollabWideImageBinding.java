/*
 * Binds a layout holding one wide image inside a ConstraintLayout root. inflate creates the view
 * tree, and bind finds the image by id and wraps it with the root. If the image is missing, bind
 * throws, so a returned binding always holds the image.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class SelfArtistCollabWideImageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the view whose id is wide_pic, which differs from the field name.
     */
    @NonNull
    public final ImageView wideImage;

    /**
     * Private; only bind builds instances.
     */
    private SelfArtistCollabWideImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView wideImage) {
        this.rootView = rootView;
        this.wideImage = wideImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelfArtistCollabWideImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attaching is controlled by attachToParent.
        View root = inflater.inflate(R.layout.layout_self_artist_collab_wide_image, parent, false);
        // Calling with attachToParent true and a null parent throws when addView is called.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfArtistCollabWideImageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The only lookup, so any failure reports wide_pic.
            id = R.id.wide_pic;
            ImageView wideImage = ViewBindings.findChildViewById(rootView, id);
            if (wideImage == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the inflated root is not a
            // ConstraintLayout.
            return new SelfArtistCollabWideImageBinding((ConstraintLayout) rootView, wideImage);
        }
        // getResourceName resolves the failing id to a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
