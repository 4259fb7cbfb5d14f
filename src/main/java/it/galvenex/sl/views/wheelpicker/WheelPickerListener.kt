package it.galvenex.sl.views.wheelpicker

/**
 * Told when the picker settles on another row, with the labels and positions of both rows.
 */
interface WheelPickerListener {
    fun onValueChanged(picker: YSLWheelPicker, oldVal: String, newVal: String, oldIndex: Int, newIndex: Int)
}
