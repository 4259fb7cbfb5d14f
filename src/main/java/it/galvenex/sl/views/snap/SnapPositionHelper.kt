/*
 * Snaps a RecyclerView one item per fling from the item at the snap point, and lets callers read
 * that item's adapter position. It keeps the RecyclerView given to attachToRecyclerView so that
 * getSnapPosition can work later.
 */
package it.galvenex.sl.views.snap

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class SnapPositionHelper : LinearSnapHelper() {
    private var recyclerView: RecyclerView? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // Stored before super, so it is set, or cleared on null, in step with the attached list;
        // getSnapPosition returns -1 until a list is attached.
        this.recyclerView = recyclerView
        super.attachToRecyclerView(recyclerView)
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
        // Get the snap view
        val centerView = findSnapView(layoutManager) ?: return -1

        // Get the current position of the snap view
        val currentPosition = layoutManager!!.getPosition(centerView)
        var snapPosition = -1

        if (layoutManager.canScrollHorizontally()) {
            snapPosition = if (velocityX < 0) currentPosition - 1 else currentPosition + 1
        }
        if (layoutManager.canScrollVertically()) {
            // Negative velocity moves back one item and zero or positive moves forward one; when
            // both axes scroll, the vertical result replaces the horizontal one.
            snapPosition = if (velocityY < 0) currentPosition - 1 else currentPosition + 1
        }
        val itemCount = layoutManager.itemCount
        // Clamped to the item range: at position 0 a backward fling gives -1, then 0; with 5 items
        // a forward fling from 4 gives 5, then 4.
        return (itemCount - 1).coerceAtMost(snapPosition.coerceAtLeast(0))
    }

    fun getSnapPosition(): Int {
        val recyclerView = this.recyclerView ?: return -1
        val layoutManager = recyclerView.layoutManager ?: return -1
        val snapView = findSnapView(layoutManager) ?: return -1
        return layoutManager.getPosition(snapView)
    }
}
