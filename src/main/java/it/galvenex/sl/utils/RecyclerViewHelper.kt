/*
 * Picks the adapter position of the list item most visible on screen, as scored by
 * SlUtils.getVisiblePercentage. The recycler's layout manager must be a LinearLayoutManager, or
 * the cast throws.
 */
package it.galvenex.sl.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewHelper {
    /**
     * Walks back from firstVisible while the previous position still has an attached view. This
     * way, laid-out views before the first reported visible position are also scanned.
     */
    fun RecyclerView.LayoutManager.findFirstAdjacentVisible(firstVisible: Int): Int {
        var index = firstVisible
        while (index > 0 && findViewByPosition(index - 1) != null) {
            index--
        }
        return index
    }

    fun findMostVisibleItem(recyclerView: RecyclerView): Int {
        val lm = recyclerView.layoutManager as LinearLayoutManager
        val firstVisible = lm.findFirstAdjacentVisible(lm.findFirstVisibleItemPosition())
        val lastVisible = lm.findLastVisibleItemPosition()
        var index = -1
        var highestVisiblePercentage = 0.0
        if (firstVisible <= lastVisible) for (i in lastVisible downTo firstVisible) {
            val v = lm.findViewByPosition(i) ?: continue
            val visiblePercentage = SlUtils.getVisiblePercentage(v)
            // Only items more than 50 percent visible count. Scanning runs from last to first and
            // ties do not replace the current best, so among equal scores the highest position
            // wins. -1 means no item passed.
            if (visiblePercentage > 50 && highestVisiblePercentage < visiblePercentage) {
                highestVisiblePercentage = visiblePercentage
                index = i
            }
        }
        return index
    }
}
