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
 * productRoot and rootView hold the same object, the root ConstraintLayout, because
 * findChildViewById looks only below the root.
 */
public final class PlpProductItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout productRoot;
    public final TextView price;
    public final ImageView productImage;
    public final TextView shortDescription;

    private PlpProductItemBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, ImageView imageView, TextView textView2) {
        this.rootView = constraintLayout;
        this.productRoot = constraintLayout2;
        this.price = textView;
        this.productImage = imageView;
        this.shortDescription = textView2;
    }

    /**
     * Lookups run in the order price, productImage, shortDescription, and the first that returns
     * null is named in the exception.
     */
    public static PlpProductItemBinding bind(View view) {
        int i;
        // Casting first means a root of another type fails with ClassCastException before any
        // missing child is reported.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.price);
        if (textView != null) {
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.productImage);
            if (imageView != null) {
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.shortDescription);
                if (textView2 != null) {
                    return new PlpProductItemBinding(constraintLayout, constraintLayout, textView, imageView, textView2);
                }
                i = R.id.shortDescription;
            } else {
                i = R.id.productImage;
            }
        } else {
            i = R.id.price;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates without attaching and adds to viewGroup only when z is true; z true needs a
     * non-null viewGroup.
     */
    public static PlpProductItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_product, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
