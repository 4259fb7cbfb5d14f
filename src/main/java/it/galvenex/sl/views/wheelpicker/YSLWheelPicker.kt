package it.galvenex.sl.views.wheelpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker
import it.galvenex.sl.views.wheelpicker.adapter.WheelPickerAdapter

/**
 * A wheel of the adapter's labels, one row per position from 0. A row the adapter does not
 * enable can still be selected; the picker is then dimmed.
 */
class YSLWheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {

    private var adapter: WheelPickerAdapter? = null
    private var listener: WheelPickerListener? = null

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        setOnValueChangedListener { _, oldVal, newVal ->
            val adapter = adapter ?: return@setOnValueChangedListener
            val oldIndex = oldVal - minValue
            val newIndex = newVal - minValue
            updateEnabledLook()
            listener?.onValueChanged(this, adapter.getValue(oldIndex), adapter.getValue(newIndex), oldIndex, newIndex)
        }
    }

    /**
     * Shows the adapter's rows; the range becomes minValue up to one row per item.
     */
    fun setAdapter(adapter: WheelPickerAdapter) {
        this.adapter = adapter
        displayedValues = null
        maxValue = minValue + maxOf(adapter.itemCount - 1, 0)
        if (adapter.itemCount > 0) {
            displayedValues = Array(adapter.itemCount) { adapter.getValue(it) }
        }
        wrapSelectorWheel = false
        updateEnabledLook()
    }

    fun setListener(listener: WheelPickerListener) {
        this.listener = listener
    }

    /**
     * Selects the row at position without telling the listener. A position outside the rows
     * selects the first one.
     */
    fun setPosition(position: Int) {
        value = if (position in 0 until (adapter?.itemCount ?: 0)) minValue + position else minValue
        updateEnabledLook()
    }

    private fun updateEnabledLook() {
        val adapter = adapter ?: return
        val index = value - minValue
        alpha = if (index in 0 until adapter.itemCount && !adapter.isItemEnabled(index)) 0.4f else 1f
    }
}
