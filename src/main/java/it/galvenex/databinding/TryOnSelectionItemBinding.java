/*
 * Binds the try-on selection item layout, exposing fourteen child views of a ConstraintLayout
 * root: a change-size Button, a CheckBox, product text fields, a product ImageView, a fallback
 * title container with its own text, and two ShimmerFrameLayout wrappers. inflate creates the tree
 * from the layout resource and calls bind. bind resolves each child by ID in field order and
 * builds the binding only when all fourteen are present. Otherwise it throws a
 * NullPointerException naming the first ID that could not be found, so no partially bound instance
 * ever exists.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import it.galvenex.R;

public final class TryOnSelectionItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button changeSizeButton;

    @NonNull
    public final TextView productAvailability;

    @NonNull
    public final CheckBox productCheckBox;

    @NonNull
    public final TextView productColor;

    @NonNull
    public final TextView productColorValue;

    /**
     * A container found by its own ID; its text child is bound separately as fallbackTitleText, so
     * both must exist in the layout.
     */
    @NonNull
    public final ConstraintLayout fallbackTitleLayout;

    @NonNull
    public final TextView fallbackTitleText;

    @NonNull
    public final TextView productName;

    @NonNull
    public final ImageView productPicture;

    @NonNull
    public final TextView productPrice;

    @NonNull
    public final TextView productSize;

    @NonNull
    public final TextView productSizeValue;

    /**
     * The two shimmer layouts are required views like the rest, so a layout without them cannot be
     * bound at all.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerProductPrice;

    @NonNull
    public final ShimmerFrameLayout shimmerProductSizeValue;

    /**
     * Private, so bind is the only way to create an instance; it passes the references in the same
     * order as the fields.
     */
    private TryOnSelectionItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button changeSizeButton, @NonNull TextView productAvailability,
            @NonNull CheckBox productCheckBox, @NonNull TextView productColor,
            @NonNull TextView productColorValue, @NonNull ConstraintLayout fallbackTitleLayout,
            @NonNull TextView fallbackTitleText, @NonNull TextView productName,
            @NonNull ImageView productPicture, @NonNull TextView productPrice,
            @NonNull TextView productSize, @NonNull TextView productSizeValue,
            @NonNull ShimmerFrameLayout shimmerProductPrice,
            @NonNull ShimmerFrameLayout shimmerProductSizeValue) {
        this.rootView = rootView;
        this.changeSizeButton = changeSizeButton;
        this.productAvailability = productAvailability;
        this.productCheckBox = productCheckBox;
        this.productColor = productColor;
        this.productColorValue = productColorValue;
        this.fallbackTitleLayout = fallbackTitleLayout;
        this.fallbackTitleText = fallbackTitleText;
        this.productName = productName;
        this.productPicture = productPicture;
        this.productPrice = productPrice;
        this.productSize = productSize;
        this.productSizeValue = productSizeValue;
        this.shimmerProductPrice = shimmerProductPrice;
        this.shimmerProductSizeValue = shimmerProductSizeValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TryOnSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so the returned view is the item root; attaching
        // here would return the parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.layout_customer_look_try_on_selection_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws after
            // inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TryOnSelectionItemBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Lookups run in field order and stop at the first gap. Example: if both product_price and
        // product_size are absent, only product_price is reported, because it is checked three
        // steps earlier.
        missingId: {
            id = R.id.change_size_button;
            Button changeSizeButton = ViewBindings.findChildViewById(rootView, id);
            if (changeSizeButton == null) {
                break missingId;
            }

            id = R.id.product_availability;
            TextView productAvailability = ViewBindings.findChildViewById(rootView, id);
            if (productAvailability == null) {
                break missingId;
            }

            // The ID name product_checkBox is mixed case and must match the layout's ID exactly
            // for the lookup to succeed.
            id = R.id.product_checkBox;
            CheckBox productCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (productCheckBox == null) {
                break missingId;
            }

            id = R.id.product_color;
            TextView productColor = ViewBindings.findChildViewById(rootView, id);
            if (productColor == null) {
                break missingId;
            }

            id = R.id.product_color_value;
            TextView productColorValue = ViewBindings.findChildViewById(rootView, id);
            if (productColorValue == null) {
                break missingId;
            }

            id = R.id.product_fallback_title;
            // The fallback title is found as a ConstraintLayout. A view under this ID that is not
            // a ConstraintLayout fails the cast on assignment with a ClassCastException instead of
            // the missing-view error.
            ConstraintLayout fallbackTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (fallbackTitleLayout == null) {
                break missingId;
            }

            id = R.id.product_fallback_title_text;
            TextView fallbackTitleText = ViewBindings.findChildViewById(rootView, id);
            if (fallbackTitleText == null) {
                break missingId;
            }

            id = R.id.product_name;
            TextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.product_picture;
            ImageView productPicture = ViewBindings.findChildViewById(rootView, id);
            if (productPicture == null) {
                break missingId;
            }

            id = R.id.product_price;
            TextView productPrice = ViewBindings.findChildViewById(rootView, id);
            if (productPrice == null) {
                break missingId;
            }

            id = R.id.product_size;
            TextView productSize = ViewBindings.findChildViewById(rootView, id);
            if (productSize == null) {
                break missingId;
            }

            id = R.id.product_size_value;
            TextView productSizeValue = ViewBindings.findChildViewById(rootView, id);
            if (productSizeValue == null) {
                break missingId;
            }

            id = R.id.shimmer_product_price;
            // Each shimmer wrapper has its own ID, separate from the price and size-value
            // TextViews looked up earlier, so both the wrapper and the text inside it must be
            // present.
            ShimmerFrameLayout shimmerProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (shimmerProductPrice == null) {
                break missingId;
            }

            id = R.id.shimmer_product_size_value;
            ShimmerFrameLayout shimmerProductSizeValue = ViewBindings.findChildViewById(rootView, id);
            if (shimmerProductSizeValue == null) {
                break missingId;
            }

            // Reaching this return means all fourteen lookups succeeded; only the cast of the root
            // to ConstraintLayout can still fail.
            return new TryOnSelectionItemBinding((ConstraintLayout) rootView, changeSizeButton,
                    productAvailability, productCheckBox, productColor, productColorValue,
                    fallbackTitleLayout, fallbackTitleText, productName, productPicture,
                    productPrice, productSize, productSizeValue, shimmerProductPrice,
                    shimmerProductSizeValue);
        }
        // getResourceName gives the "package:type/entry" form of the last ID tried, for example an
        // entry ending in id/shimmer_product_size_value when that wrapper is the only view
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
