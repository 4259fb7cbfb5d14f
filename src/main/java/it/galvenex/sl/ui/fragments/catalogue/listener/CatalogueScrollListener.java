package it.galvenex.sl.ui.fragments.catalogue.listener;

/**
 * Listener interface for pagination events in the catalogue.
 */
public interface CatalogueScrollListener {
    /** Called when more items need to be loaded. */
    void onLoadMore();
    /** Called when a page is selected. */
    void onPageSelected(int page);
}
