/*
 * Callback contract for onboarding and login views, covering country and language choice, consent
 * accept or decline, credential entry, login, register and guest paths, page changes, splash
 * completion and closing.
 */
package it.galvenex.sl.ui.fragments.start.listeners;

import it.galvenex.sl.ui.fragments.base.BaseFragment;

public interface StartViewListener {
    void onCountrySelected(String countryCode);

    void onLanguageChanged();
    void onAccept();
    void onDecline();
    void onLoginOpened();
    /**
     * Email and password arrive as raw text in separate calls, so the implementer must hold both
     * before continuing.
     */
    void onEmailEntered(String text);
    void onPasswordEntered(String text);
    void onPrivacyOpened();
    void onTermsOpened();
    void onContinue();
    void onGuestContinue();
    void  onForgotPassword();
    void onRetry();
    void onRegister();
    void onPageSelected(int position);
    void onSkipIntro();

    /**
     * Two methods take a BaseFragment: onNavigationTarget and onNavigationRequested. Their
     * signatures are the same, so nothing here tells them apart.
     */
    void onNavigationTarget(BaseFragment target);
    void onSplashFinished();
    void onClose();
    void onNavigationRequested(BaseFragment target);
}
