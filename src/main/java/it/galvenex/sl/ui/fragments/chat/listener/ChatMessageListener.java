package it.galvenex.sl.ui.fragments.chat.listener;

import it.galvenex.sl.ui.fragments.common.camera.CameraFragment;
import it.galvenex.sl.ui.fragments.common.camera.CameraImageSelector;

/**
 * Listener interface for chat message-related events and callbacks,
 * including sending, media attachments and text input.
 */
public interface ChatMessageListener {

    /**
     * Called when a message is sent.
     *
     * @param listener The chat history listener to handle the event.
     */
    void onMessageSent(ChatHistoryListener listener);

    /**
     * Called when the camera option is selected.
     *
     * @param listener The camera image listener.
     */
    void onCameraOptionSelected(CameraFragment.ChatImageListener listener);

    /**
     * Called when the gallery option is selected.
     *
     * @param listener The photo listener.
     */
    void onGalleryOptionSelected(CameraImageSelector.CameraPhotoListener listener);

    /**
     * Called when an attachment is added to the chat.
     */
    void onAttachmentAdded();

    /**
     * Called when a text message is entered in the chat.
     *
     * @param message The entered text message.
     */
    void onTextEntered(String message);

    /**
     * Called when the chat interaction is cancelled.
     */
    void onCancelled();
}
