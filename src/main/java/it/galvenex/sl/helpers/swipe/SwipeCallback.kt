/*
 * Drives swipe actions on RecyclerView rows without moving the whole item view. Each callback
 * finds the child layout with layoutId and hands it to ItemTouchHelper's default UI util, so only
 * that layout slides while the rest of the row stays in place. Rows lacking that child get no
 * visual movement. Finished swipes are reported through SwipeListener with their layout position,
 * and dragging never reorders anything.
 */
package it.galvenex.sl.helpers.swipe

import android.graphics.Canvas
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

// Items whose view is tagged with true are left out of swipe handling
class SwipeCallback(private val listener: SwipeListener,
                    private val layoutId: Int, dragDirs: Int, swipeDirs: Int):
ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    /**
     * Called when a swipe starts or ends. The layout lookup skips rows without that child, and
     * onSelected prepares the inner layout rather than the item view.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        val layout = viewHolder?.itemView?.findViewById<ConstraintLayout>(layoutId)
        if(viewHolder != null && layout != null) {
            // Passes for null or any tag other than Boolean true, so a String "true" tag still
            // swipes.
            if(viewHolder.itemView.tag == null || viewHolder.itemView.tag != true) {
                ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(viewHolder.itemView.findViewById(layoutId))
            }
        }
    }

    /**
     * This method changes nothing in the adapter itself; the listener gets the direction and the
     * holder's layout position at the moment of the swipe.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if(viewHolder.itemView.tag == null || viewHolder.itemView.tag != true) {
            listener.onItemSwiped(viewHolder, direction, viewHolder.layoutPosition)
        }
    }

    /**
     * Returning false means a drag never moves an item to a new position.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    /**
     * Runs when the interaction ends. Clearing the inner layout resets the translation applied in
     * onChildDraw, so a recycled row is not shown shifted.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if(viewHolder.itemView.findViewById<View>(layoutId) != null) {
            if(viewHolder.itemView.tag == null || viewHolder.itemView.tag != true) {
                ItemTouchHelper.Callback.getDefaultUIUtil().clearView(viewHolder.itemView.findViewById(layoutId))
            }
        }
    }

    /**
     * Super is not called, so the item view itself is never translated; dX and dY go to the inner
     * layout only, e.g. a dX of -120 moves that layout 120 px left.
     */
    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if(viewHolder.itemView.findViewById<View>(layoutId) != null) {
            if(viewHolder.itemView.tag == null || viewHolder.itemView.tag != true) {
                ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(
                    canvas,
                    recyclerView,
                    viewHolder.itemView.findViewById(layoutId),
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
        }
    }

    /**
     * Applies the same translation again in the over-draw pass; here viewHolder may be null, hence
     * the safe-call lookup.
     */
    override fun onChildDrawOver(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val layout = viewHolder?.itemView?.findViewById<ConstraintLayout>(layoutId)
        if(viewHolder != null && layout != null) {
            if(viewHolder.itemView.tag == null || viewHolder.itemView.tag != true) {
                ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(
                    canvas,
                    recyclerView,
                    viewHolder.itemView.findViewById(layoutId),
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
        }
    }

    interface SwipeListener {
        fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, layoutPosition: Int)
    }
}
