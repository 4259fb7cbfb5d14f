package it.galvenex.sl.ui.fragments.common.listeners;

import it.galvenex.sl.views.navigation.SLBottomNavigation;

/**
 * Interface for handling bottom navigation selection and visibility events.
 */
public interface BottomNavigationListener {
    /**
     * Called when a navigation item is selected.
     *
     * @param item The selected bottom tab item
     */
    void onNavigationItemSelected(SLBottomNavigation.Theme item);

    /**
     * Called when bottom navigation visibility changes.
     *
     * @param visible Whether the bottom navigation is now visible
     */
    void onVisibilityChanged(boolean visible);
}
