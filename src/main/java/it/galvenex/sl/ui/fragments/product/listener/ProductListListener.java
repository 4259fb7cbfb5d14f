/*
 * Single-method callback that hands over a list of products to display.
 */
package it.galvenex.sl.ui.fragments.product.listener;

import java.util.List;

public interface ProductListListener {
    /**
     * Raw List, so element types aren't checked at compile time and implementers must cast each
     * item.
     */
    void showItems(List lstProduct);
}
