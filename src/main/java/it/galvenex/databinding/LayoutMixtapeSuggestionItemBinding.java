/*
 * Wraps a mixtape suggestion item layout in typed fields for an arrow image, a main image and a
 * title. bind requires all three children, and inflate inflates layout_mixtape_suggestion_item and
 * calls bind.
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

public final class LayoutMixtapeSuggestionItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView arrowImage;

    public final ImageView image;

    public final TextView title;

    private LayoutMixtapeSuggestionItemBinding(ConstraintLayout rootView, ImageView arrowImage, ImageView image, TextView title) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.image = image;
        this.title = title;
    }

    /**
     * Checks arrow_image, image and title in that order and stops at the first null.
     */
    public static LayoutMixtapeSuggestionItemBinding bind(View view) {
        int id = R.id.arrow_image;
        ImageView arrowImage = ViewBindings.findChildViewById(view, id);
        if (arrowImage != null) {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    // The root is cast only after all three children are found, so a missing child
                    // is reported first.
                    return new LayoutMixtapeSuggestionItemBinding((ConstraintLayout) view, arrowImage, image, title);
                }
            }
        }
        // id holds the last ID tried. For example, a layout without title passes two lookups and
        // reports title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * viewGroup may be null only when attachToParent is false, because a true value leads to
     * viewGroup.addView.
     */
    public static LayoutMixtapeSuggestionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_mixtape_suggestion_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
