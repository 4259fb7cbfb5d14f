/*
 * Supplies sizes to a wheel picker and marks each position enabled: every one when allEnabled is
 * set, otherwise only sizes that are available.
 */
package it.galvenex.sl.ui.adapters.product.pdpSpyke

import android.content.Context
import it.galvenex.sl.model.pdp.Size
import it.galvenex.sl.views.wheelpicker.adapter.WheelPickerAdapter

class SizePickerAdapter(private val sizes: List<Size>,
                        context: Context,
                        private val allEnabled : Boolean
) : WheelPickerAdapter(sizes, context) {

    override fun isItemEnabled(position: Int): Boolean {
        if(allEnabled)
            return true

        // A position outside 0..itemCount-1, such as -1 or itemCount, counts as enabled rather
        // than indexing sizes out of range and throwing.
        return if (position in 0..itemCount-1) {
            sizes[position].isAvailable
        } else true
    }
}
