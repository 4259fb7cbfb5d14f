package it.galvenex.sl.ui.fragments.settings.listeners;

import it.galvenex.sl.constants.ProfileMenuItem;

public interface SettingsListener {
    void onLanguageSelected(ProfileMenuItem menuItem);
    /**
     * Takes no flag, so the new state is not passed in.
     */
    void onNotificationsToggled();
    void onPrivacyOpened();
    void onLogout();
}
