/*
 * Binds a product header drawer made of a picture list with its indicator, a category list inside
 * its own container, a more button, a handle view and an included progress frame. This class
 * offers only bind, so it wraps a view tree that has already been inflated. bind checks the
 * children in a fixed order, casts the root partway through the chain, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package it.galvenex.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.galvenex.R;
import it.galvenex.sl.views.indicator.IndicatorLayout;

public final class ProductHeaderDrawerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView categoryItemsRecyclerView;

    public final ConstraintLayout categoryItemsRecyclerViewContainer;

    public final ImageButton moreButton;

    /**
     * The root view itself, held a second time under this name. It is the same object that getRoot
     * returns.
     */
    public final ConstraintLayout productHeaderDrawer;

    /**
     * Typed as plain View, so any view class under the handler id is accepted.
     */
    public final View productHeaderDrawerHandlerView;

    public final IndicatorLayout productPicturesIndicatorLayout;

    public final RecyclerView productPicturesRecyclerView;

    /**
     * This is the binding of an included layout, and AppBusyFrameBinding.bind resolves its children.
     */
    public final AppBusyFrameBinding productProgressBar;

    private ProductHeaderDrawerBinding(ConstraintLayout rootView,
            RecyclerView categoryItemsRecyclerView, ConstraintLayout categoryItemsRecyclerViewContainer,
            ImageButton moreButton, ConstraintLayout productHeaderDrawer,
            View productHeaderDrawerHandlerView, IndicatorLayout productPicturesIndicatorLayout,
            RecyclerView productPicturesRecyclerView, AppBusyFrameBinding productProgressBar) {
        this.rootView = rootView;
        this.categoryItemsRecyclerView = categoryItemsRecyclerView;
        this.categoryItemsRecyclerViewContainer = categoryItemsRecyclerViewContainer;
        this.moreButton = moreButton;
        this.productHeaderDrawer = productHeaderDrawer;
        this.productHeaderDrawerHandlerView = productHeaderDrawerHandlerView;
        this.productPicturesIndicatorLayout = productPicturesIndicatorLayout;
        this.productPicturesRecyclerView = productPicturesRecyclerView;
        this.productProgressBar = productProgressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * When the first three lookups pass, the root is cast to ConstraintLayout in the middle of the
     * chain. A root of another type therefore throws ClassCastException before the handler view,
     * indicator, picture list or progress frame is checked.
     */
    public static ProductHeaderDrawerBinding bind(View rootView) {
        // Declared up front but assigned only on the success path, just before the constructor
        // call.
        AppBusyFrameBinding productProgressBar;
        int id = R.id.category_items_recycler_view;
        RecyclerView categoryItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (categoryItemsRecyclerView != null) {
            id = R.id.category_items_recycler_view_container;
            ConstraintLayout categoryItemsRecyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (categoryItemsRecyclerViewContainer != null) {
                id = R.id.more_button;
                ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
                if (moreButton != null) {
                    // The root becomes the productHeaderDrawer field here, not through a lookup by
                    // id.
                    ConstraintLayout productHeaderDrawer = (ConstraintLayout)rootView;
                    id = R.id.product_header_drawer_handler_view;
                    View productHeaderDrawerHandlerView = ViewBindings.findChildViewById(rootView, id);
                    if (productHeaderDrawerHandlerView != null) {
                        id = R.id.product_pictures_indicator_layout;
                        IndicatorLayout productPicturesIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
                        if (productPicturesIndicatorLayout != null) {
                            id = R.id.product_pictures_recycler_view;
                            RecyclerView productPicturesRecyclerView = ViewBindings.findChildViewById(rootView, id);
                            if (productPicturesRecyclerView != null) {
                                id = R.id.product_progress_bar;
                                // Looked up as a plain View, so the view type under this id is not
                                // checked before it is handed to AppBusyFrameBinding.bind.
                                View productProgressBarView = ViewBindings.findChildViewById(rootView, id);
                                if (productProgressBarView != null) {
                                    productProgressBar = AppBusyFrameBinding.bind(productProgressBarView);
                                    // The root is passed twice, once as rootView and once as
                                    // productHeaderDrawer, so both fields point at the same view.
                                    return new ProductHeaderDrawerBinding(productHeaderDrawer, categoryItemsRecyclerView, categoryItemsRecyclerViewContainer, moreButton, productHeaderDrawer, productHeaderDrawerHandlerView, productPicturesIndicatorLayout, productPicturesRecyclerView, productProgressBar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that lookup's id. For example,
        // if the more button is absent, the two list checks pass, id is R.id.more_button, and the
        // message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
