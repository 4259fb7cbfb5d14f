/*
 * Centers a product grid inside a container of known width by changing the RecyclerView's own left
 * and right margins, not the per-item offsets. On each offset pass it reads the item count and the
 * adapter's item size, works out the spare width for a two- or three-column row, and gives half of
 * one gap to each side.
 */
package it.galvenex.sl.views.recycler.itemdecorations

import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.sl.ui.adapters.fittingroom.createlook.CreateLookAdapter
import kotlin.math.roundToInt

class ProductGridMarginDecoration(private val containerWidth: Int) : RecyclerView.ItemDecoration() {
    private fun setHorizontalMargins(recyclerView: RecyclerView, margin: Int) {
        val params = recyclerView.layoutParams as ConstraintLayout.LayoutParams
        params.leftMargin = margin
        params.rightMargin = margin

        recyclerView.layoutParams = params
    }

    private fun clearHorizontalMargins(recyclerView: RecyclerView) {
        val params = recyclerView.layoutParams as ConstraintLayout.LayoutParams
        params.leftMargin = 0
        params.rightMargin = 0

        recyclerView.layoutParams = params
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val productsCount = state.itemCount
        val viewWidth = (parent.adapter as CreateLookAdapter).computeItemSize()
        // The adapter's item size is scaled by a fixed factor and rounded to whole pixels before
        // any spacing is worked out.
        val itemWidth = (parent.adapter as CreateLookAdapter).scaleValue(viewWidth, 0.71428573f).roundToInt()

        // Margins are reset first, so a count outside 2 to 9 leaves the list with no side margins.
        clearHorizontalMargins(parent)

        // Spare width is shared among one more gap than there are columns. With containerWidth
        // 1000, itemWidth 300 and 3 products, (1000 - 600) / 3 = 133, and each side margin becomes
        // 66.
        val spaceLeft = when (productsCount) {
            2, 3, 4 -> {
                val spaceForTwoItems = itemWidth * 2
                (containerWidth - spaceForTwoItems) / 3
            }
            5, 6, 7, 8, 9 -> {
                val spaceForThreeItems = itemWidth * 3
                (containerWidth - spaceForThreeItems) / 4
            }
            else -> 0
        }

        val dividedSpace = spaceLeft / 2
        setHorizontalMargins(parent, dividedSpace)
    }
}
