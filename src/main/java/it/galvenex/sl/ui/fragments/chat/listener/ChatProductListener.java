package it.galvenex.sl.ui.fragments.chat.listener;

import it.galvenex.sl.model.Product;

import java.util.List;

/**
 * Listener interface for product-related functionality within the chat.
 */
public interface ChatProductListener {
    /**
     * Called when items are cleared from the chat.
     */
    void onItemsCleared();

    /**
     * Called when an item is removed from the chat.
     *
     * @param count The value identifying the removed item
     */
    void onItemRemoved(int count);

    /**
     * Called when a product is liked.
     *
     * @param item The liked product
     */
    void onProductLiked(Product item);

    /** Returns the current chat items. */
    List<Product> getItems();
}
