/*
 * Callback contract for explore-screen events: menu clicks and selections, account taps, loaded
 * collections, a chosen lookbook and toggling the loading state.
 */
package it.galvenex.sl.ui.fragments.explore.listeners;

import it.galvenex.sl.query.LookBookQuery;
import it.galvenex.sl.query.MenuQuery;

public interface ExploreListener {

    void onMenuClicked(MenuQuery.Menu menu);

    void onAccountClicked();

    void onMenuSelected(MenuQuery.Menu menu);

    void onCollectionsLoaded(MenuQuery.OnCollections collection);

    void onLookbookSelected(LookBookQuery.Lookbook lookbook);

    void setLoading(boolean isLoading);
}
