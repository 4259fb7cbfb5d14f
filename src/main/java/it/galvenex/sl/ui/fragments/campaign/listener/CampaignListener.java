package it.galvenex.sl.ui.fragments.campaign.listener;

import android.text.Spannable;

import it.galvenex.sl.ui.fragments.common.listeners.VisibilityListener;

import java.util.List;

/**
 * Listener interface for campaign-related events and callbacks.
 */
public interface CampaignListener {
    
    /**
     * Called when a campaign is selected.
     * 
     * @param identifier The campaign identifier
     */
    void onCampaignSelected(String identifier);

    /**
     * Called when the layout configuration changes.
     * 
     * @param listener The campaign layout listener
     * @param isVertical Whether the layout is vertical
     * @param ids The layout identifiers
     */
    void onLayoutSelected(CampaignLayoutListener listener, boolean isVertical, List ids);

    /**
     * Called when campaign items are loaded with their configuration.
     * 
     * @param items The campaign items
     * @param lineNumber The layout line number
     * @param threshold The campaign threshold
     * @param secondary The secondary configuration
     * @param primary The primary configuration
     */
    void onCampaignItemsLoaded(List items, int lineNumber, String threshold, String secondary, String primary);

    /**
     * Called when a campaign item is positioned in the layout.
     * 
     * @param prefixText The item text
     * @param isBottomStart The position value
     */
    void onItemPositioned(String prefixText, int isBottomStart);

    /**
     * Called when the campaign view should be closed.
     */
    void onCampaignClosed();

    /**
     * Called when the campaign description is updated.
     * 
     * @param desc The formatted description text to display
     */
    void setDescription(Spannable desc);

    /**
     * Called when text is displayed with an action.
     * 
     * @param text The formatted text content
     * @param listener The visibility listener
     */
    void setTextWithAction(Spannable text, VisibilityListener listener);
}
