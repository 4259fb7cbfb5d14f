package it.galvenex.sl.ui.fragments.catalogue.listener;

import it.galvenex.sl.ui.adapters.catalouge.CategoryItem;
import it.galvenex.sl.views.navigation.SLBottomNavigation;

/**
 * Listener interface for bottom navigation events in the catalogue.
 * Handles navigation item selection and catalogue item click events.
 */
public interface CatalogueNavigationListener {
    /**
     * Receives the selected tab's theme, not an index.
     */
    void onBottomTabSelected(SLBottomNavigation.Theme theme);
    /**
     * Receives the clicked category item.
     */
    void onCatalogueItemClicked(CategoryItem categoryItem);
}
