/*
 * Binds the product share overlay, whose root is a BlurView that holds an app bar, a toolbar, a
 * close button, a divider, a container and two included share items. bind resolves each required
 * view by ID in a fixed order. Each included item is found as a plain View and then wrapped in its
 * own ProductShareItemBinding, so callers reach the item's children through that nested binding.
 * inflate builds the tree and delegates to bind. Any missing required view stops binding with a
 * NullPointerException that names that view's ID.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import eightbitlab.com.blurview.BlurView;

import it.galvenex.R;

public final class ProductShareOverlayBinding implements ViewBinding {

    /**
     * This object is also stored in overlayBlurView, because bind passes the same root view for
     * both.
     */
    @NonNull
    private final BlurView rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * This is the root BlurView itself, not a separate child found by ID.
     */
    @NonNull
    public final BlurView overlayBlurView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ImageButton closeButton;

    /**
     * firstItem and secondItem are nested bindings for included layouts, not views, so their child
     * views are reached through those objects.
     */
    @NonNull
    public final ProductShareItemBinding firstItem;

    @NonNull
    public final Toolbar overlayToolbar;

    @NonNull
    public final ConstraintLayout productShareOverlayContainer;

    @NonNull
    public final ProductShareItemBinding secondItem;

    private ProductShareOverlayBinding(@NonNull BlurView rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull BlurView overlayBlurView,
            @NonNull View bottomDivider, @NonNull ImageButton closeButton,
            @NonNull ProductShareItemBinding firstItem, @NonNull Toolbar overlayToolbar,
            @NonNull ConstraintLayout productShareOverlayContainer,
            @NonNull ProductShareItemBinding secondItem) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.overlayBlurView = overlayBlurView;
        this.bottomDivider = bottomDivider;
        this.closeButton = closeButton;
        this.firstItem = firstItem;
        this.overlayToolbar = overlayToolbar;
        this.productShareOverlayContainer = productShareOverlayContainer;
        this.secondItem = secondItem;
    }

    @Override
    @NonNull
    public BlurView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductShareOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the code below, so bind receives the BlurView root rather than the
        // parent.
        View root = inflater.inflate(R.layout.layout_product_share_overlay, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductShareOverlayBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // The root stands in for this field, so no lookup is made and id is not changed; a
            // failure at the next step reports bottom_divider, which is assigned just before that
            // lookup.
            BlurView overlayBlurView = (BlurView) rootView;

            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.close;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.first_item;
            // The include's root is fetched as a plain View, because the binding is built from it
            // on the next line.
            View firstItem = ViewBindings.findChildViewById(rootView, id);
            if (firstItem == null) {
                break missingId;
            }
            // Wrapping happens right after the null check, so the nested binding's own bind runs
            // on the first item before the toolbar is looked up.
            ProductShareItemBinding binding_firstItem = ProductShareItemBinding.bind(firstItem);

            id = R.id.overlay_toolbar;
            Toolbar overlayToolbar = ViewBindings.findChildViewById(rootView, id);
            if (overlayToolbar == null) {
                break missingId;
            }

            id = R.id.product_share_overlay_container;
            ConstraintLayout productShareOverlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (productShareOverlayContainer == null) {
                break missingId;
            }

            id = R.id.second_item;
            View secondItem = ViewBindings.findChildViewById(rootView, id);
            if (secondItem == null) {
                break missingId;
            }
            // The second include is handled the same way as the first, after the container lookup
            // has succeeded.
            ProductShareItemBinding binding_secondItem = ProductShareItemBinding.bind(secondItem);

            // Both the root and overlayBlurView receive the same view, so the cast here has to
            // succeed for both to be valid.
            return new ProductShareOverlayBinding((BlurView) rootView, appBarLayout,
                    overlayBlurView, bottomDivider, closeButton, binding_firstItem, overlayToolbar,
                    productShareOverlayContainer, binding_secondItem);
        }
        // The message names whichever ID was assigned last before the break, for example close if
        // the close button is the first view missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
