/*
 * Gives typed access to the views of one fitting room grid cell: an image, a progress bar, a
 * fallback title, a title and a like button. inflate() builds the cell from
 * layout_fitting_room_item_grid and delegates to bind(), which checks five child ids in order and
 * reports the first one that is missing. The root ConstraintLayout is exposed twice, as the public
 * container field and through getRoot(), and both refer to the same object.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class FittingRoomItemGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView lookFallbackTitle;
    @NonNull
    public final ImageButton lookLikeButton;
    @NonNull
    public final TextView lookTitle;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Besides rootView, container is the only other parameter that receives the root itself. Every
     * other parameter is a child found by id.
     */
    private FittingRoomItemGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull ConstraintLayout container, @NonNull ProgressBar progressBar, @NonNull TextView lookFallbackTitle, @NonNull ImageButton lookLikeButton, @NonNull TextView lookTitle) {
        this.rootView = rootView;
        this.image = image;
        this.container = container;
        this.progressBar = progressBar;
        this.lookFallbackTitle = lookFallbackTitle;
        this.lookLikeButton = lookLikeButton;
        this.lookTitle = lookTitle;
    }

    @NonNull
    public static FittingRoomItemGridBinding bind(@NonNull View view) {
        // id is updated before each lookup so the exception names the first missing id.
        int id = R.id.fitting_room_image_look_img;
        // The image is looked up before the root is cast. A missing image is therefore reported by
        // id even when the root is not a ConstraintLayout.
        ImageView image = ViewBindings.findChildViewById(view, R.id.fitting_room_image_look_img);
        if (image != null) {
            // The cast happens once here and is reused for both rootView and container. A root of
            // another type throws ClassCastException here, before the progress bar lookup.
            ConstraintLayout container = (ConstraintLayout) view;
            id = R.id.fitting_room_item_progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.fitting_room_item_progress_bar);
            if (progressBar != null) {
                id = R.id.fitting_room_look_fallback_title;
                TextView lookFallbackTitle = ViewBindings.findChildViewById(view, R.id.fitting_room_look_fallback_title);
                if (lookFallbackTitle != null) {
                    id = R.id.fitting_room_look_like;
                    ImageButton lookLikeButton = ViewBindings.findChildViewById(view, R.id.fitting_room_look_like);
                    if (lookLikeButton != null) {
                        id = R.id.fitting_room_look_title;
                        TextView lookTitle = ViewBindings.findChildViewById(view, R.id.fitting_room_look_title);
                        if (lookTitle != null) {
                            // container appears twice in the argument list, filling the first slot
                            // (rootView) and the third (container).
                            return new FittingRoomItemGridBinding(container, image, container, progressBar, lookFallbackTitle, lookLikeButton, lookTitle);
                        }
                    }
                }
            }
        }
        // id still holds the id whose lookup failed. Example: if the image and progress bar exist
        // but the fallback title is absent, the message names fitting_room_look_fallback_title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FittingRoomItemGridBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used for layout params only. Attaching depends on attachToParent.
        View inflate = layoutInflater.inflate(R.layout.layout_fitting_room_item_grid, viewGroup, false);
        // When attachToParent is true the parent must be non-null.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind() runs on the cell root in both branches, so attaching has no effect on which views
        // are found.
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
