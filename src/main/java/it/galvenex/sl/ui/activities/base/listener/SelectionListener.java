/*
 * A callback that receives a raw, untyped List of selected items in a single call.
 */
package it.galvenex.sl.ui.activities.base.listener;

import java.util.List;

public interface SelectionListener {
    public void onItemsSelected(List items);
}
