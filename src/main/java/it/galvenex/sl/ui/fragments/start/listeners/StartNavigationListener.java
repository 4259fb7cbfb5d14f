/*
 * Callback contract for moving between start pages, where onPageChanged receives the next page's
 * StartListener plus a skip flag.
 */
package it.galvenex.sl.ui.fragments.start.listeners;

public interface StartNavigationListener {
    void onStartShopping();
    void onLoginRequested();
    void onPageChanged(StartListener nextPage, boolean skip);
    void onBack();
}
