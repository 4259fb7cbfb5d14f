package it.galvenex.sl.ui.adapters.fittingroom.createlook.listeners

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.sl.ui.adapters.fittingroom.createlook.CreateLookAdapter
import it.galvenex.sl.ui.adapters.fittingroom.createlook.CreateLookItemViewHolder

/**
 * Lets the products of a look be reordered by dragging in every direction. The drag is started by
 * the owner (startDrag on a long click); swiping does nothing. The dragged item is highlighted
 * while it moves.
 */
class ReorderTouchCallback(private val adapter: CreateLookAdapter) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
            0
        )

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        adapter.moveItem(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder is CreateLookItemViewHolder) {
            adapter.selectItem(viewHolder)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is CreateLookItemViewHolder) {
            adapter.deselectItem(viewHolder)
        }
    }
}
