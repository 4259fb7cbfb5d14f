/*
 * Gives typed access to the views of one catalog product filter row: an arrow image, a title and a
 * subtitle text view, and a nested RecyclerView. inflate() builds the row from
 * layout_catalog_product_filter_item, adds it to the parent only when asked, then passes it to
 * bind(). bind() looks up the four children by id in a fixed order and throws NullPointerException
 * naming the first one it cannot find. getRoot() returns the ConstraintLayout that bind()
 * received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;

public final class CatalogProductFilterItemBinding implements ViewBinding {
    @NonNull
    public final ImageView forwardImage;
    @NonNull
    public final TextView itemSubtitle;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final RecyclerView itemsRecyclerView;
    /**
     * Holds the view given to bind(), cast to ConstraintLayout. It is reachable only through
     * getRoot(), unlike the child fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private CatalogProductFilterItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView forwardImage, @NonNull TextView itemSubtitle, @NonNull TextView itemTitle, @NonNull RecyclerView itemsRecyclerView) {
        this.rootView = rootView;
        this.forwardImage = forwardImage;
        this.itemSubtitle = itemSubtitle;
        this.itemTitle = itemTitle;
        this.itemsRecyclerView = itemsRecyclerView;
    }

    @NonNull
    public static CatalogProductFilterItemBinding bind(@NonNull View view) {
        // id is updated before each lookup so the exception names the first missing id.
        int id = R.id.forward_image;
        // findChildViewById returns null instead of throwing when no child carries the id. Control
        // then falls through every nested if to the throw at the end.
        ImageView forwardImage = ViewBindings.findChildViewById(view, R.id.forward_image);
        if (forwardImage != null) {
            id = R.id.item_subtitle;
            TextView itemSubtitle = ViewBindings.findChildViewById(view, R.id.item_subtitle);
            if (itemSubtitle != null) {
                id = R.id.item_title;
                TextView itemTitle = ViewBindings.findChildViewById(view, R.id.item_title);
                if (itemTitle != null) {
                    id = R.id.items_recyclerview;
                    RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(view, R.id.items_recyclerview);
                    if (itemsRecyclerView != null) {
                        // The cast runs only after all four lookups succeed. A root of any other
                        // type passes every lookup and then fails here with ClassCastException.
                        return new CatalogProductFilterItemBinding((ConstraintLayout) view, forwardImage, itemSubtitle, itemTitle, itemsRecyclerView);
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int id into its
        // package:type/entry name, so the message reads as a resource name rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CatalogProductFilterItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attachment is left to attachToParent, so the returned view is always the row's own root.
        View inflate = layoutInflater.inflate(R.layout.layout_catalog_product_filter_item, viewGroup, false);
        // With attachToParent true and a null viewGroup, addView throws NullPointerException
        // before bind() is ever called.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind() sees the same detached root whether or not it was added, so the lookups and their
        // failures are the same in both cases.
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
