/*
 * Binds a small icon layout holding two ImageViews, active and inactive, under a ConstraintLayout
 * root. inflate creates the tree and passes it to bind, which requires both images to be present.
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

public final class PlpIconsBinding implements ViewBinding {
    public final ImageView active;
    public final ImageView inactive;
    private final ConstraintLayout rootView;

    private PlpIconsBinding(ConstraintLayout rootView, ImageView active, ImageView inactive) {
        this.rootView = rootView;
        this.active = active;
        this.inactive = inactive;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PlpIconsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false here, bind receives the inflated root itself.
        View root = inflater.inflate(R.layout.layout_plp_icons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlpIconsBinding bind(View rootView) {
        // active is looked up first, so if both images are missing the exception names
        // R.id.active. id moves on to R.id.inactive only after active is found.
        int id = R.id.active;
        ImageView active = ViewBindings.findChildViewById(rootView, R.id.active);
        if (active != null) {
            id = R.id.inactive;
            ImageView inactive = ViewBindings.findChildViewById(rootView, R.id.inactive);
            if (inactive != null) {
                return new PlpIconsBinding((ConstraintLayout) rootView, active, inactive);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
