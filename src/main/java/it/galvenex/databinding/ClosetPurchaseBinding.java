/*
 * Binds the closet purchase item layout, exposing its fallback title text, its picture, the
 * LikeView on that picture and the root layout as typed fields. inflate creates the view under an
 * optional parent and passes its root to bind. bind looks up the three children in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. The root itself is not
 * looked up by id, so rootLayout and getRoot return the same ConstraintLayout.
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
import it.galvenex.sl.views.likeImageView.LikeView;

public final class ClosetPurchaseBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView closetProductFallbackTitle;

    @NonNull
    public final ImageView closetPurchasePicture;

    @NonNull
    public final LikeView closetPurchasePictureLike;

    /**
     * Holds the same object as rootView; bind assigns it from the root itself rather than from a
     * child lookup.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    private ClosetPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closetProductFallbackTitle,
            @NonNull ImageView closetPurchasePicture, @NonNull LikeView closetPurchasePictureLike, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.closetProductFallbackTitle = closetProductFallbackTitle;
        this.closetPurchasePicture = closetPurchasePicture;
        this.closetPurchasePictureLike = closetPurchasePictureLike;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClosetPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_closet_item_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClosetPurchaseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order, and the first null stops the chain; id then names that
            // view in the error, for example closet_purchase_picture when the title exists but the
            // picture does not.
            id = R.id.closet_product_fallback_title;
            TextView closetProductFallbackTitle = ViewBindings.findChildViewById(rootView, id);
            if (closetProductFallbackTitle == null) {
                break missingId;
            }

            id = R.id.closet_purchase_picture;
            ImageView closetPurchasePicture = ViewBindings.findChildViewById(rootView, id);
            if (closetPurchasePicture == null) {
                break missingId;
            }

            id = R.id.closet_purchase_picture_like;
            LikeView closetPurchasePictureLike = ViewBindings.findChildViewById(rootView, id);
            if (closetPurchasePictureLike == null) {
                break missingId;
            }

            // The root fills the rootLayout role, so it is taken by a cast; a root of any other
            // type throws ClassCastException here, before any binding is built.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new ClosetPurchaseBinding((ConstraintLayout) rootView, closetProductFallbackTitle,
                    closetPurchasePicture, closetPurchasePictureLike, rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
