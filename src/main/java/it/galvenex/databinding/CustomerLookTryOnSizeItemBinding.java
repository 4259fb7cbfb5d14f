/*
 * Binds a size-choice row layout. inflate loads layout_customer_look_try_on_size_item without
 * attaching it, adds it to the parent only on request, and passes the root to bind. bind resolves
 * three children and returns them in final fields. If any of them is missing, it throws
 * NullPointerException with that view's resource name.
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

public final class CustomerLookTryOnSizeItemBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * Looked up by R.id.footer_divider, so the field name and the layout id differ, and renaming
     * one does not rename the other.
     */
    public final View divider;
    public final TextView label;
    public final ImageView selectedImageView;

    private CustomerLookTryOnSizeItemBinding(ConstraintLayout root, View divider, TextView label, ImageView selectedImageView) {
        this.root = root;
        this.divider = divider;
        this.label = label;
        this.selectedImageView = selectedImageView;
    }

    public static CustomerLookTryOnSizeItemBinding bind(View rootView) {
        // id tracks the id being searched, so the failure message names the first absent view.
        int id = R.id.footer_divider;
        View divider = ViewBindings.findChildViewById(rootView, R.id.footer_divider);
        if (divider != null) {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
            if (label != null) {
                id = R.id.selected_image_view;
                // Only when all three lookups succeed is the root cast and the instance built.
                ImageView selectedImageView = ViewBindings.findChildViewById(rootView, R.id.selected_image_view);
                if (selectedImageView != null) {
                    return new CustomerLookTryOnSizeItemBinding((ConstraintLayout) rootView, divider, label, selectedImageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflation passes false for attachToRoot so that the returned view is the item root.
     * Attaching through inflate itself would return the parent instead, and bind would search the
     * wrong view.
     */
    public static CustomerLookTryOnSizeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.layout_customer_look_try_on_size_item, parent, false);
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
