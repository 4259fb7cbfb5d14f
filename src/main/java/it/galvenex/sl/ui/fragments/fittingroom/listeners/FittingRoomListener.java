/*
 * Callback contract for fitting-room events: items and suggestions loaded, and items added,
 * removed, selected or updated by look SKU. It also covers saving or clearing the look, refresh,
 * loading and span clicks. Several calls pass the calling BaseFragment along, and the lists are
 * raw types.
 */
package it.galvenex.sl.ui.fragments.fittingroom.listeners;

import android.text.Spannable;

import it.galvenex.sl.ui.fragments.base.BaseFragment;
import it.galvenex.sl.ui.fragments.common.listeners.VisibilityListener;

import java.util.List;

public interface FittingRoomListener {
    void onItemsLoaded(List productDetailList);

    void onAddItem();

    void onItemRemoved(String lookSku);

    void onItemSelected(String lookSku, BaseFragment baseFragment);

    void onSuggestionsLoaded(List productDetailList);

    void onShowLoading();

    void onItemDetails(BaseFragment baseFragment);

    void onRefresh();

    void onItemAdded(String lookSku, BaseFragment baseFragment);

    void onItemsUpdated(List products, BaseFragment baseFragment);

    void onSaveLook();

    void onClearAll();

    void onSpanClicked(Spannable span, VisibilityListener baseFragment);
}
