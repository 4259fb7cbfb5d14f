package it.galvenex.sl.ui.fragments.closet.listener;

import it.galvenex.sl.model.Ticket;
import it.galvenex.sl.query.fragment.UserElement;
import it.galvenex.sl.viewmodels.base.LoveWallViewModel;

import java.util.List;

/**
 * Listener interface for closet-related events.
 */
public interface ClosetListener {

    /**
     * Called when a search operation is performed
     *
     * @param query The search query
     */
    void onSearch(String query);

    /**
     * Called when items are added
     *
     * @param items The added items
     */
    void onItemsAdded(List items);

    /**
     * Called when items are removed
     *
     * @param items The removed items
     */
    void onItemsRemoved(List items);

    /**
     * Called when the section explainer is to be shown
     *
     * @param viewModel The view model backing the explainer
     */
    void showExplainer(LoveWallViewModel viewModel);

    /**
     * Called when an associate is selected
     *
     * @param associate The selected sale associate
     * @param associateId The ID of the selected associate
     */
    void onAssociateSelected(UserElement.SaleAssociate associate, String associateId);

    /**
     * Called when a ticket is opened
     *
     * @param ticket The ticket to open
     */
    void onTicketOpened(Ticket ticket);
}
