/*
 * Supplies sizes to a wheel picker and reports every position as selectable, whatever each size's
 * availability, unlike the availability-based size adapter.
 */
package it.galvenex.sl.ui.adapters.product.pdpSpyke

import android.content.Context
import it.galvenex.sl.model.pdp.Size
import it.galvenex.sl.views.wheelpicker.adapter.WheelPickerAdapter

class EnabledSizePickerAdapter(sizes: List<Size>,
                               context: Context
) : WheelPickerAdapter(sizes, context) {
    override fun isItemEnabled(position: Int): Boolean {
        return true
    }
}
