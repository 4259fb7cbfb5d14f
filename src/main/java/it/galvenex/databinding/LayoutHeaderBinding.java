/*
 * Wraps a header layout made of an image and a title in typed fields, exposing the root both
 * through getRoot and as rootLayout. bind casts the root first and then requires both children.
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

public final class LayoutHeaderBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, passed twice by bind.
     */
    public final ConstraintLayout rootLayout;

    public final ImageView headerImage;

    public final TextView headerTitle;

    private LayoutHeaderBinding(ConstraintLayout rootView, ConstraintLayout rootLayout, ImageView headerImage, TextView headerTitle) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.headerImage = headerImage;
        this.headerTitle = headerTitle;
    }

    public static LayoutHeaderBinding bind(View view) {
        // The cast runs before either lookup, so a non-ConstraintLayout root throws
        // ClassCastException ahead of any missing-child error.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        int id = R.id.headerImage;
        ImageView headerImage = ViewBindings.findChildViewById(view, id);
        if (headerImage != null) {
            id = R.id.header_title;
            TextView headerTitle = ViewBindings.findChildViewById(view, id);
            if (headerTitle != null) {
                // Both root parameters receive the same cast view.
                return new LayoutHeaderBinding(rootLayout, rootLayout, headerImage, headerTitle);
            }
        }
        // If headerImage is present but header_title is not, id holds header_title and the message
        // names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached, added to viewGroup only when attachToParent is true, which then
        // requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_header, viewGroup, false);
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
