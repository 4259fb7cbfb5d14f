package it.galvenex.sl.ui.fragments.account.listeners;

import it.galvenex.sl.constants.ProfileMenuItem;

/**
 * Listener interface for handling account change callbacks.
 */
public interface AccountChangeListener {
    
    /**
     * Called when the text changes.
     * 
     * @param text The updated text
     */
    void onTextChanged(String text);

    /**
     * Called when a menu option is selected.
     * 
     * @param option The selected menu option
     */
    void onOptionSelected(ProfileMenuItem option);
}
