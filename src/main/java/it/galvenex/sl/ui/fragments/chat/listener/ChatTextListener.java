package it.galvenex.sl.ui.fragments.chat.listener;

/**
 * Listener interface for text submission within the chat.
 */
public interface ChatTextListener {
    /**
     * Called when a text message is submitted by the user.
     *
     * @param message The submitted text message
     */
    void onTextSubmitted(String message);
}
