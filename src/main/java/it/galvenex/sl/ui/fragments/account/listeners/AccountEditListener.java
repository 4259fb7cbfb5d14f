package it.galvenex.sl.ui.fragments.account.listeners;

import it.galvenex.sl.query.fragment.UserElement;
import it.galvenex.sl.type.Salutation;

/**
 * Listener interface for handling account edit callbacks.
 */
public interface AccountEditListener {
    
    /**
     * Called when the birth date is selected for editing.
     */
    void editBirthDate();
    
    /**
     * Called when a country is to be selected.
     */
    void selectCountry();
    
    /**
     * Called when a salutation is selected.
     * 
     * @param item The selected salutation option
     */
    void selectSalutation(Salutation item);
    
    /**
     * Called when a phone contact is selected for editing.
     * 
     * @param item The phone contact to edit
     */
    void editPhone(UserElement.Phone item);
    
    /**
     * Called when an email contact is selected for editing.
     * 
     * @param item The email contact to edit
     */
    void editEmail(UserElement.Email item);
    
    /**
     * Called when an address is selected for editing.
     * 
     * @param item The address to edit
     */
    void editAddress(UserElement.Address item);
    
    /**
     * Called when a state of the given country is to be selected.
     * 
     * @param country The country whose states are listed
     */
    void selectCountryState(String country);
    
    /**
     * Called when the camera is requested for a new profile picture.
     */
    void onCameraRequested();
    
    /**
     * Called when the profile picture is selected for editing.
     */
    void editProfilePicture();

    /**
     * Called when the camera roll is requested for a new profile picture.
     */
    void onCameraRollRequested();

    /**
     * Called when a phone prefix is to be selected.
     */
    void selectPhonePrefix();
}
