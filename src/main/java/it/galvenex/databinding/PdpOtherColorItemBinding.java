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

/**
 * productFallbackTitle is a ConstraintLayout, not a text view. The text sits in
 * productFallbackTitleText inside it.
 */
public final class PdpOtherColorItemBinding implements ViewBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout productFallbackTitle;
    @NonNull
    public final TextView productFallbackTitleText;
    @NonNull
    private final ConstraintLayout rootView;

    private PdpOtherColorItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.image = imageView;
        this.productFallbackTitle = constraintLayout2;
        this.productFallbackTitleText = textView;
    }

    @NonNull
    public static PdpOtherColorItemBinding bind(@NonNull View view) {
        // i is updated before each lookup so the exception names the first missing id.
        int i = R.id.image;
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.image);
        if (imageView != null) {
            i = R.id.product_fallback_title;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.product_fallback_title);
            if (constraintLayout != null) {
                i = R.id.product_fallback_title_text;
                TextView textView = ViewBindings.findChildViewById(view, R.id.product_fallback_title_text);
                if (textView != null) {
                    return new PdpOtherColorItemBinding((ConstraintLayout) view, imageView, constraintLayout, textView);
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PdpOtherColorItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with the parent for layout params but leaves attaching to z.
        View inflate = layoutInflater.inflate(R.layout.layout_pdp_other_color_item, viewGroup, false);
        // When z is true the parent must be non-null.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
