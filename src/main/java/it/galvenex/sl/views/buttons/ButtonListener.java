package it.galvenex.sl.views.buttons;

/**
 * One callback per button click: add, remove, share, notify and contact.
 */
public interface ButtonListener {
    void onAddClick();
    void onRemoveClick();
    void onShareClick();
    void onNotifyClick();
    void onContactClick();
}
