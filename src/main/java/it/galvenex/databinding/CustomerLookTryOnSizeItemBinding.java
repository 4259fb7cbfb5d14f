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
 * Binding for layout_customer_look_try_on_size_item. The divider field is bound to the
 * footer_divider id, not to an id named divider.
 */
public final class CustomerLookTryOnSizeItemBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final View divider;
    public final TextView label;
    public final ImageView selectedImageView;

    private CustomerLookTryOnSizeItemBinding(ConstraintLayout rootView, View divider2, TextView label2, ImageView selectedImageView2) {
        this.root = rootView;
        this.divider = divider2;
        this.label = label2;
        this.selectedImageView = selectedImageView2;
    }

    public static CustomerLookTryOnSizeItemBinding bind(View rootView) {
        // i tracks the id being searched, so the failure message names the first absent view.
        int i = R.id.footer_divider;
        View findViewById = ViewBindings.findChildViewById(rootView, R.id.footer_divider);
        if (findViewById != null) {
            i = R.id.label;
            TextView textView = ViewBindings.findChildViewById(rootView, R.id.label);
            if (textView != null) {
                i = R.id.selected_image_view;
                ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.selected_image_view);
                if (imageView != null) {
                    // All three children exist here. The root must also be a ConstraintLayout, or
                    // the cast throws.
                    return new CustomerLookTryOnSizeItemBinding((ConstraintLayout) rootView, findViewById, textView, imageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static CustomerLookTryOnSizeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the item root. A true attachToParent with a
        // null parent fails at addView.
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
