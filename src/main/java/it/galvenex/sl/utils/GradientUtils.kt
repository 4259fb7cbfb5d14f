/*
 * Builds a top-to-bottom linear gradient rectangle whose colours run, in array order, from top to
 * bottom.
 */
package it.galvenex.sl.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

abstract class GradientUtils {

    companion object {
        fun createGradientDrawable(color: Array<String>): GradientDrawable {
            val drawable = GradientDrawable()
            var int: Int
            val colors: ArrayList<Int> = arrayListOf()
            color.forEach {
                // Color.parseColor throws for any colour string it cannot parse, so one bad entry
                // aborts the whole drawable.
                int = Color.parseColor(it)
                colors.add(int)
            }
            drawable.colors = colors.toIntArray()
            drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM

            return drawable
        }
    }
}
