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

/**
 * Typed references to a fitting room grid cell. container and rootView are the same object, the
 * cell's root.
 */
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

    private FittingRoomItemGridBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout2, @NonNull ProgressBar progressBar2, @NonNull TextView textView, @NonNull ImageButton imageButton, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.image = imageView;
        this.container = constraintLayout2;
        this.progressBar = progressBar2;
        this.lookFallbackTitle = textView;
        this.lookLikeButton = imageButton;
        this.lookTitle = textView2;
    }

    @NonNull
    public static FittingRoomItemGridBinding bind(@NonNull View view) {
        // i is updated before each lookup so the exception names the first missing id.
        int i = R.id.fitting_room_image_look_img;
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.fitting_room_image_look_img);
        if (imageView != null) {
            // The root serves as container and is not looked up, since lookups only search below
            // it. The cast happens before the remaining lookups, so a root of the wrong type fails
            // here with ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.fitting_room_item_progress_bar;
            ProgressBar progressBar2 = ViewBindings.findChildViewById(view, R.id.fitting_room_item_progress_bar);
            if (progressBar2 != null) {
                i = R.id.fitting_room_look_fallback_title;
                TextView textView = ViewBindings.findChildViewById(view, R.id.fitting_room_look_fallback_title);
                if (textView != null) {
                    i = R.id.fitting_room_look_like;
                    ImageButton imageButton = ViewBindings.findChildViewById(view, R.id.fitting_room_look_like);
                    if (imageButton != null) {
                        i = R.id.fitting_room_look_title;
                        TextView textView2 = ViewBindings.findChildViewById(view, R.id.fitting_room_look_title);
                        if (textView2 != null) {
                            // The root is passed twice, as rootView and as container.
                            return new FittingRoomItemGridBinding(constraintLayout, imageView, constraintLayout, progressBar2, textView, imageButton, textView2);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FittingRoomItemGridBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used for layout params only. Attaching depends on z.
        View inflate = layoutInflater.inflate(R.layout.layout_fitting_room_item_grid, viewGroup, false);
        // When z is true the parent must be non-null.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
