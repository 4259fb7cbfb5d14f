/*
 * Binds a grid cell that holds one image of a look. inflate creates the layout and calls bind.
 * bind requires the child with the look_image_view id and throws a NullPointerException naming
 * that id if it is absent.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class LayoutLookItemImageGridBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView lookImageView;

    private LayoutLookItemImageGridBinding(ConstraintLayout rootView, ImageView lookImageView) {
        this.rootView = rootView;
        this.lookImageView = lookImageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutLookItemImageGridBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_look_item_image_grid, parent, false);
        // parent must not be null when attachToParent is true, because it is used directly for
        // addView.
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static LayoutLookItemImageGridBinding bind(View rootView) {
        int id = R.id.look_image_view;
        ImageView lookImageView = ViewBindings.findChildViewById(rootView, id);
        if (lookImageView != null)
            return new LayoutLookItemImageGridBinding((ConstraintLayout)rootView, lookImageView);
        int missingId = id;
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
