/*
 * Binds a store picture item layout: inflate inflates
 * layout_settings_store_locator_store_picture_item, and bind requires the store_details_image view
 * below a ConstraintLayout root.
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

public final class StorePictureItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView storeDetailsImage;

    private StorePictureItemBinding(ConstraintLayout constraintLayout, ImageView imageView) {
        this.rootView = constraintLayout;
        this.storeDetailsImage = imageView;
    }

    /**
     * If store_details_image is absent, bind throws with that id's resource name. Otherwise it
     * casts the root and returns the binding, so a wrong root type fails only when the image
     * exists.
     */
    public static StorePictureItemBinding bind(View view) {
        int missingId = R.id.store_details_image;
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.store_details_image);
        if (imageView != null) {
            return new StorePictureItemBinding((ConstraintLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Inflates detached and adds the root to viewGroup only when attachToParent is true, which
     * then requires a non-null viewGroup.
     */
    public static StorePictureItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_settings_store_locator_store_picture_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
