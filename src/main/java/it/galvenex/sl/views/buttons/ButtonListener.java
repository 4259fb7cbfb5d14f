package it.galvenex.sl.views.buttons;

/**
 * One callback per button click: add, create outfit, add to try-on, remove from try-on and contact.
 */
public interface ButtonListener {
    void onAddClick();
    void onCreateOutfitClick();
    void onAddToTryOnClick();
    void onRemoveFromTryOnClick();
    void onContactClick();
}
