package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

/**
 * Typed references to one catalog product filter row. All four child views are required.
 */
public final class CatalogProductFilterItemBinding implements ViewBinding {
    @NonNull
    public final ImageView forwardImage;
    @NonNull
    public final TextView itemSubtitle;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final RecyclerView itemsRecyclerView;
    @NonNull
    private final ConstraintLayout rootView;

    private CatalogProductFilterItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.forwardImage = imageView;
        this.itemSubtitle = textView;
        this.itemTitle = textView2;
        this.itemsRecyclerView = recyclerView;
    }

    @NonNull
    public static CatalogProductFilterItemBinding bind(@NonNull View view) {
        // i is updated before each lookup so the exception names the first missing id.
        int i = R.id.forward_image;
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.forward_image);
        if (imageView != null) {
            i = R.id.item_subtitle;
            TextView textView = ViewBindings.findChildViewById(view, R.id.item_subtitle);
            if (textView != null) {
                i = R.id.item_title;
                TextView textView2 = ViewBindings.findChildViewById(view, R.id.item_title);
                if (textView2 != null) {
                    i = R.id.items_recyclerview;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.items_recyclerview);
                    if (recyclerView != null) {
                        return new CatalogProductFilterItemBinding((ConstraintLayout) view, imageView, textView, textView2, recyclerView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CatalogProductFilterItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Attachment is left to z, so the returned view is always the row's own root.
        View inflate = layoutInflater.inflate(R.layout.layout_catalog_product_filter_item, viewGroup, false);
        // A true z requires a non-null parent.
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
