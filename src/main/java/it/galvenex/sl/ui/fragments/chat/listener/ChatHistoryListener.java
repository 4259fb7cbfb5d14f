package it.galvenex.sl.ui.fragments.chat.listener;

import java.util.List;

/**
 * Listener interface for chat history loading results.
 */
public interface ChatHistoryListener {
    /**
     * Called when items are loaded.
     */
    void onItemsLoaded(List actions);

    /**
     * Called when the chat history load fails.
     */
    void onLoadFailed();
}
