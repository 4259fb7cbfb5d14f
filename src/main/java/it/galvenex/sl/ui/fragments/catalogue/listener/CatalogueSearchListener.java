package it.galvenex.sl.ui.fragments.catalogue.listener;

/**
 * Listener interface for search functionality in the catalogue.
 */
public interface CatalogueSearchListener {
    /** Called when the search query changes. */
    void onQueryChanged(String query);
}
