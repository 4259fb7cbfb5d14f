/*
 * Binds a row layout with a divider, a text label and a trailing image. inflate loads
 * layout_love_wall_add_elements_item detached, optionally adds it to the parent, and passes the
 * root to bind. bind requires all three children and throws NullPointerException naming the first
 * one that is missing.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class LoveWallAddElementsItemBinding implements ViewBinding {
    public final View divider;
    public final TextView label;
    public final ImageView lookMore;
    private final ConstraintLayout root;

    private LoveWallAddElementsItemBinding(ConstraintLayout root, View divider, TextView label, ImageView lookMore) {
        this.root = root;
        this.divider = divider;
        this.label = label;
        this.lookMore = lookMore;
    }

    /**
     * id is reassigned just before each lookup so that, when one returns null, the message names
     * that view. For example, with divider and label present but look_more absent, the message
     * ends with the resource name of look_more.
     */
    public static LoveWallAddElementsItemBinding bind(View rootView) {
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (divider != null) {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
            if (label != null) {
                id = R.id.look_more;
                ImageView lookMore = ViewBindings.findChildViewById(rootView, R.id.look_more);
                if (lookMore != null) {
                    // Reached only when every lookup succeeded, so no field of a returned instance
                    // is null.
                    return new LoveWallAddElementsItemBinding((ConstraintLayout) rootView, divider, label, lookMore);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static LoveWallAddElementsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.layout_love_wall_add_elements_item, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
