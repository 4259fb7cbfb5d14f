package it.galvenex.sl.ui.fragments.campaign.listener;

import it.galvenex.sl.model.enums.LayoutType;

/**
 * Listener interface for layout type selection in the campaign view.
 */
public interface CampaignLayoutListener {
    
    /**
     * Called when the layout type is selected
     * 
     * @param layoutType The new layout type to apply
     */
    void onLayoutTypeSelected(LayoutType layoutType);
}
