/*
 * Callback contract with three methods for store locator actions: selecting a store, getting
 * directions to it, and navigating by NavigationSource.
 */
package it.galvenex.sl.ui.fragments.storelocator.listeners;

import it.galvenex.sl.constants.NavigationSource;
import it.galvenex.sl.query.fragment.StoreElement;

public interface StoreLocatorListener {
    void onStoreSelected(StoreElement store);
    void onStoreDirections(StoreElement store);
    /**
     * This matches the NavigationSource-based navigation in ServicesListener, so one host can
     * implement both.
     */
    void onNavigationTarget(NavigationSource source);
}
