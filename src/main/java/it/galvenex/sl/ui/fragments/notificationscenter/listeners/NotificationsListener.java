package it.galvenex.sl.ui.fragments.notificationscenter.listeners;

public interface NotificationsListener {
    void onNotificationOpened(String url);
    void onNotificationAction(String url, String actionId);
    void onClearAll();
    /**
     * Dismissal is keyed by a product id string rather than by URL.
     */
    void onNotificationDismissed(String productId);
}
