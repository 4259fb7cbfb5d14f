/*
 * Callback contract for services screens, covering service choice and details, appointment
 * booking, store and sales-associate selection, directions, retries, chat and navigation by
 * NavigationSource.
 */
package it.galvenex.sl.ui.fragments.services.listeners;

import it.galvenex.sl.constants.NavigationSource;
import it.galvenex.sl.managers.store.StoreManager;
import it.galvenex.sl.query.SalesAssociateByStoreQuery;
import it.galvenex.sl.query.fragment.StoreElement;
import it.galvenex.sl.ui.fragments.common.contactstylist.SalesAgentContent;

public interface ServicesListener {
    void onServiceSelected(String url);
    void onServiceOpened(String serviceId);
    void onBookAppointment();
    void onServiceDetailsChanged(String typeId, String type);
    /**
     * Passes the store together with the associates query result, so the implementer knows which
     * store the associates belong to.
     */
    void onSalesAssociateSelected(StoreElement store, SalesAssociateByStoreQuery.SalesAssociatesByStore salesAssociatesByStore);
    void onStoreSelected(StoreElement store);
    void onStoreDirections(StoreElement store);

    /**
     * Receives a StoreManager menu item rather than a StoreElement, unlike the other store
     * callbacks.
     */
    void showStoreDetails(StoreManager.StoreMenuItem menuItem);

    void showSalesAssociate(SalesAgentContent.Interlocutor chatInterlocutor);

    void onRetry();

    void openChat();

    /**
     * Navigation here is keyed by a NavigationSource value, not by a BaseFragment target.
     */
    void onNavigationTarget(NavigationSource navigationSource);
}
