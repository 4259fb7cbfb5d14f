/*
 * Shows image URLs as a vertical grid with two images per row, loading each image with Glide.
 * Assigning a non-empty list to elements runs addRows. addRows inflates one row layout per pair of
 * URLs and gives the right image a larger top margin than the left one. Every row after the first
 * has its top margin reduced by 50dp.
 */
package it.galvenex.sl.views.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import it.galvenex.R
import it.galvenex.sl.utils.SlUtils

class StickerGridLayout : LinearLayout {

    /**
     * Each non-empty assignment appends new rows after any rows already present, since nothing is
     * removed here. An empty list changes nothing.
     */
    var elements: List<String> = emptyList()
        set(value) {
            field = value
            if (value.isNotEmpty()) {
                addRows(value)
            }
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.grid_sticker_layout, this)
        orientation = VERTICAL
    }

    private fun addRows(items: List<String>) {

        var i = 0
        
        // i advances by 2. For example, 5 items give rows at i = 0, 2 and 4, and the last row
        // fills only the left image.
        while (i <= items.size -1) {
            val row: ViewGroup = LayoutInflater.from(context).inflate(R.layout.row_sticker_view, this, false) as LinearLayout
            val left = row.findViewById<ImageView>(R.id.left)!!
            val right = row.findViewById<ImageView>(R.id.right)!!

            // The right image gets an 80dp top margin and the left one 20dp, so the right column
            // sits lower than the left.
            val margins = SlUtils.instance.dpToPx(80, context)
            var rightMargin: ViewGroup.MarginLayoutParams = right.layoutParams as ViewGroup.MarginLayoutParams
            rightMargin.setMargins(SlUtils.instance.dpToPx(10, context), margins, SlUtils.instance.dpToPx(10, context), 0)
            right.layoutParams = rightMargin

            var leftMargin: ViewGroup.MarginLayoutParams = left.layoutParams as ViewGroup.MarginLayoutParams
            leftMargin.setMargins(SlUtils.instance.dpToPx(10, context), SlUtils.instance.dpToPx(20, context), SlUtils.instance.dpToPx(10, context), 0)
            left.layoutParams = leftMargin

            Glide.with(context).load(items[i]).into(left)

            // When the item count is odd, the right ImageView of the last row stays empty.
            if (i + 1 <= items.size - 1) {
                Glide.with(context).load(items[i+1]).into(right)
            }

            if (i != 0) {
                // The inflate call was given this as root, so the row already has LinearLayout
                // params. With a zero top margin in the row layout, rows after the first get -50dp
                // and pull up into the row above.
                val lp: LayoutParams = row.layoutParams as LayoutParams
                lp.setMargins(lp.leftMargin, (lp.topMargin - SlUtils.instance.dpToPx(50, context)), lp.rightMargin, lp.bottomMargin)
            }

            addView(row)

            i+=2

        }

    }

}
