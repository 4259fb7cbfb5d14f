package io.getstream.chat.android.ui.common.utils.typing;

/**
 * Listener for typing input.
 */
public interface TypingListener {

    /**
     * Notify typing.
     *
     * @param messageText The message.
     */
    void notifyTyping(String messageText);

    /** Clears the typing state. */
    void clear();
}
