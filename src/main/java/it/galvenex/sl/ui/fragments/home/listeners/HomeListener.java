/*
 * Callbacks for home errors, section selection by name and refresh.
 */
package it.galvenex.sl.ui.fragments.home.listeners;

public interface HomeListener {
    void onError();

    void onSectionSelected(String name);

    void onHomeRefresh();
}
