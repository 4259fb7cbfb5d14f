/*
 * Callbacks for empty looks, a refresh, and updated looks delivered with a layout listener and a
 * loading flag.
 */
package it.galvenex.sl.ui.fragments.looks.listener;

import it.galvenex.sl.ui.fragments.campaign.listener.CampaignLayoutListener;

import java.util.List;

public interface LooksListener {
    void onLooksEmpty();

    void onLooksRefresh();

    void onLooksUpdated(CampaignLayoutListener layoutListener, boolean isLoading, List looks);
}
