package it.galvenex.sl.views.wheelpicker.adapter

import android.content.Context
import it.galvenex.sl.helpers.extensions.pdpSizeLabel
import it.galvenex.sl.model.pdp.Size

/**
 * Supplies the sizes a YSLWheelPicker shows, one row per size in list order, labelled as on the
 * product page. Subclasses decide which rows count as enabled.
 */
abstract class WheelPickerAdapter(private val sizes: List<Size>, private val context: Context) {

    val itemCount: Int get() = sizes.size

    fun getValue(position: Int): String = sizes[position].pdpSizeLabel(context)

    abstract fun isItemEnabled(position: Int): Boolean
}
