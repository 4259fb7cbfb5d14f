/*
 * Converts an Int dp value to whole pixels through the context's display metrics, rounding to the
 * nearest pixel.
 */
package it.galvenex.sl.helpers.extensions

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

fun Int.dpToPx(context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.resources.displayMetrics
    ).roundToInt()
}
