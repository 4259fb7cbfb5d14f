package it.galvenex.sl.ui.fragments.sustainability;

import it.galvenex.sl.model.sustainability.SustainabilityContent;

import java.util.List;

public interface SustainabilityItemListener {
    /**
     * The index is passed alongside the changed items.
     */
    void onItemsChanged(List<SustainabilityContent> accordionItems, int cloudinaryQueryIndex);
}
