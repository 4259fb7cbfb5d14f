package it.galvenex.sl.ui.fragments.sustainability;

import java.util.List;

public interface SustainabilityItemListener {
    /**
     * Raw List. The index is passed alongside the changed items.
     */
    void onItemsChanged(List accordionItems, int cloudinaryQueryIndex);
}
