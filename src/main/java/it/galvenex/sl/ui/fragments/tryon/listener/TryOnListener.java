/*
 * Callback set for try-on events: a product added or removed, done, dismissed, and binding a
 * LoveWallViewModel.
 */
package it.galvenex.sl.ui.fragments.tryon.listener;

import it.galvenex.sl.model.TryOnProduct;
import it.galvenex.sl.viewmodels.base.LoveWallViewModel;

public interface TryOnListener {
    void onProductAdded(TryOnProduct product);
    void onProductRemoved(TryOnProduct product);
    void onDone();
    void bindViewModel(LoveWallViewModel vm);
    void onDismiss();
}
