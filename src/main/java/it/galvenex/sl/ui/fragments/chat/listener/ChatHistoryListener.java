package it.galvenex.sl.ui.fragments.chat.listener;

import it.galvenex.sl.model.Product;

import java.util.List;

/**
 * Listener interface for chat history loading results.
 */
public interface ChatHistoryListener {
    /**
     * Called when items are loaded.
     */
    void onItemsLoaded(List<Product> actions);

    /**
     * Called when the chat history load fails.
     */
    void onLoadFailed();
}
