/*
 * Binds the new-in item layout of the store services screen under a ConstraintLayout root. Its
 * children are a fallback title container with its text, a ShimmerFrameLayout from the Facebook
 * Shimmer library, and an image view. inflate creates the layout detached and calls bind. bind
 * looks up the four children in order and throws a NullPointerException naming the first one
 * missing.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import it.galvenex.R;

public final class StoreServicesNewInItemBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, this is a container with id product_fallback_title. Its text
     * lives in the separate productFallbackTitleText.
     */
    public final ConstraintLayout productFallbackTitle;
    public final TextView productFallbackTitleText;
    private final ConstraintLayout rootView;
    /**
     * Shimmer container type from com.facebook.shimmer. The lookup's generic return is cast to it,
     * so a view of another type under this id fails with ClassCastException.
     */
    public final ShimmerFrameLayout shimmerStoreServicesNewInImage;
    public final ImageView storeServicesNewInImage;

    private StoreServicesNewInItemBinding(ConstraintLayout rootView2, ConstraintLayout productFallbackTitle2, TextView productFallbackTitleText2, ShimmerFrameLayout shimmerStoreServicesNewInImage2, ImageView storeServicesNewInImage2) {
        this.rootView = rootView2;
        this.productFallbackTitle = productFallbackTitle2;
        this.productFallbackTitleText = productFallbackTitleText2;
        this.shimmerStoreServicesNewInImage = shimmerStoreServicesNewInImage2;
        this.storeServicesNewInImage = storeServicesNewInImage2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static StoreServicesNewInItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflate so the item's own root is returned. Attaching below needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_store_services_new_in_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StoreServicesNewInItemBinding bind(View rootView2) {
        // id tracks the lookup in progress. For example, a missing image view leaves id at
        // R.id.store_services_new_in_image for the message.
        int id = R.id.product_fallback_title;
        ConstraintLayout productFallbackTitle2 = ViewBindings.findChildViewById(rootView2, R.id.product_fallback_title);
        if (productFallbackTitle2 != null) {
            id = R.id.product_fallback_title_text;
            TextView productFallbackTitleText2 = ViewBindings.findChildViewById(rootView2, R.id.product_fallback_title_text);
            if (productFallbackTitleText2 != null) {
                id = R.id.shimmer_store_services_new_in_image;
                ShimmerFrameLayout shimmerStoreServicesNewInImage2 = ViewBindings.findChildViewById(rootView2, R.id.shimmer_store_services_new_in_image);
                if (shimmerStoreServicesNewInImage2 != null) {
                    id = R.id.store_services_new_in_image;
                    ImageView storeServicesNewInImage2 = ViewBindings.findChildViewById(rootView2, R.id.store_services_new_in_image);
                    if (storeServicesNewInImage2 != null) {
                        // The root is cast to ConstraintLayout only when all four children exist.
                        return new StoreServicesNewInItemBinding((ConstraintLayout) rootView2, productFallbackTitle2, productFallbackTitleText2, shimmerStoreServicesNewInImage2, storeServicesNewInImage2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
