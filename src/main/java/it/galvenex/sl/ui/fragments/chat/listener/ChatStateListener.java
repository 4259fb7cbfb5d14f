package it.galvenex.sl.ui.fragments.chat.listener;

/**
 * Listener interface for chat state changes.
 */
public interface ChatStateListener {

    /** Called when the chat session starts. */
    void onStarted();

    /** Called when the chat session stops. */
    void onStopped();

    /** Called when the chat is cleared. */
    void onCleared();
}
