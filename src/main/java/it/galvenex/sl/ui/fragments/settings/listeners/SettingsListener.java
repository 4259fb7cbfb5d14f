/*
 * Callback contract with four methods for settings: language choice via ProfileMenuItem, and
 * opening privacy, terms and cookie screens.
 */
package it.galvenex.sl.ui.fragments.settings.listeners;

import it.galvenex.sl.constants.ProfileMenuItem;

public interface SettingsListener {
    void onLanguageSelected(ProfileMenuItem menuItem);
    void onPrivacyPolicyOpened();
    void onTermsOpened();
    void onCookieSettingsOpened();
}
