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

/**
 * Binding for layout_love_wall_add_elements_item. Its three children are required and non-null
 * after bind.
 */
public final class LoveWallAddElementsItemBinding implements ViewBinding {
    public final View divider;
    public final TextView label;
    public final ImageView lookMore;
    private final ConstraintLayout root;

    private LoveWallAddElementsItemBinding(ConstraintLayout rootView, View divider2, TextView label2, ImageView lookMore2) {
        this.root = rootView;
        this.divider = divider2;
        this.label = label2;
        this.lookMore = lookMore2;
    }

    public static LoveWallAddElementsItemBinding bind(View rootView) {
        // Each step records its id first, so the thrown message points at the first view not
        // found, checked in the order divider, label, look_more.
        int i = R.id.divider;
        View findViewById = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (findViewById != null) {
            i = R.id.label;
            TextView textView = ViewBindings.findChildViewById(rootView, R.id.label);
            if (textView != null) {
                i = R.id.look_more;
                ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.look_more);
                if (imageView != null) {
                    return new LoveWallAddElementsItemBinding((ConstraintLayout) rootView, findViewById, textView, imageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static LoveWallAddElementsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps root2 as the item view itself. It is added to parent only on
        // request, so parent may be null only when attachToParent is false.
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
