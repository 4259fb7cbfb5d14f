/*
 * Callback contract for product grid events, explainer display with a LoveWallViewModel, and
 * navigation to a BaseFragment target.
 */
package it.galvenex.sl.ui.fragments.newinstore.listener;

import it.galvenex.sl.model.Product;
import it.galvenex.sl.ui.fragments.base.BaseFragment;
import it.galvenex.sl.viewmodels.base.LoveWallViewModel;

public interface NewInStoreListener {
    /**
     * Carries both the product and its clicked position, so implementers need not look the index
     * up again.
     */
    void onProductPositionClicked(Product product, int position);
    void onProductFavorited(Product product);

    void showExplainer(LoveWallViewModel loveWallViewModel);
    void onNavigationTarget(BaseFragment target);
}
