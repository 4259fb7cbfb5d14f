/*
 * Gives typed access to a product page item for another color: an image, a ConstraintLayout for
 * the fallback title, and a separate fallback title TextView. inflate() builds it from
 * layout_pdp_other_color_item and hands it to bind(). bind() checks the three ids in order and
 * throws NullPointerException naming the first missing one.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class PdpOtherColorItemBinding implements ViewBinding {
    @NonNull
    public final ImageView image;
    /**
     * Typed as a ConstraintLayout, not a text view. The text is held separately in
     * productFallbackTitleText.
     */
    @NonNull
    public final ConstraintLayout productFallbackTitle;
    @NonNull
    public final TextView productFallbackTitleText;
    @NonNull
    private final ConstraintLayout rootView;

    private PdpOtherColorItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull ConstraintLayout productFallbackTitle, @NonNull TextView productFallbackTitleText) {
        this.rootView = rootView;
        this.image = image;
        this.productFallbackTitle = productFallbackTitle;
        this.productFallbackTitleText = productFallbackTitleText;
    }

    @NonNull
    public static PdpOtherColorItemBinding bind(@NonNull View view) {
        // id is updated before each lookup so the exception names the first missing id.
        int id = R.id.image;
        // image is checked first, so when several views are missing the message always names
        // image.
        ImageView image = ViewBindings.findChildViewById(view, R.id.image);
        if (image != null) {
            id = R.id.product_fallback_title;
            // Resolved by its own id from the root, like every other child, and cast to
            // ConstraintLayout by the generic return type.
            ConstraintLayout productFallbackTitle = ViewBindings.findChildViewById(view, R.id.product_fallback_title);
            if (productFallbackTitle != null) {
                id = R.id.product_fallback_title_text;
                // Looked up from the root, not from productFallbackTitle, so it is found wherever
                // it sits under the root.
                TextView productFallbackTitleText = ViewBindings.findChildViewById(view, R.id.product_fallback_title_text);
                if (productFallbackTitleText != null) {
                    // The root cast comes last. With every child found but a non-ConstraintLayout
                    // root, this throws ClassCastException instead of the NullPointerException
                    // below.
                    return new PdpOtherColorItemBinding((ConstraintLayout) view, image, productFallbackTitle, productFallbackTitleText);
                }
            }
        }
        // id names the first failed lookup. Example: with image present and product_fallback_title
        // absent, the message names product_fallback_title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PdpOtherColorItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with the parent for layout params but leaves attaching to attachToParent.
        View inflate = layoutInflater.inflate(R.layout.layout_pdp_other_color_item, viewGroup, false);
        // When attachToParent is true the parent must be non-null.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind() receives the item's own root whether or not it was added to viewGroup.
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
