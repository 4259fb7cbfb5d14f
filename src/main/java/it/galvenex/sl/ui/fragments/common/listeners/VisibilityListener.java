package it.galvenex.sl.ui.fragments.common.listeners;

/**
 * Interface for listening to visibility changes in UI components.
 */
public interface VisibilityListener {

    /**
     * Called when the view becomes visible.
     */
    void onShow();

    /**
     * Called when the view becomes hidden.
     */
    void onHide();
}
