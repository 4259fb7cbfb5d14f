/*
 * Switches between sibling RecyclerViews held in one LinearLayout and reports which row is
 * showing. scrollToView fades the visible sibling out and hides it, then fades the chosen sibling
 * in and, after a short delay, smooth-scrolls it to the row holding the given id. The
 * ScrollCallback hears the chosen sibling's index. getVisibleViewId reads back the id of the most
 * visible row.
 */
package it.galvenex.sl.views.plp

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.sl.helpers.extensions.fadeAlpha
import it.galvenex.sl.helpers.extensions.fadeAlphaShow
import it.galvenex.sl.model.plp.GridList
import it.galvenex.sl.ui.adapters.plp.EditorialViewHolder
import it.galvenex.sl.ui.adapters.plp.GridAdapter
import it.galvenex.sl.ui.adapters.plp.ProductGridViewHolder
import it.galvenex.sl.utils.RecyclerViewHelper

class PLPList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {


    private var callback: ScrollCallback? = null

    fun setCallback(callback: ScrollCallback?) {
        this.callback = callback
    }


    interface ScrollCallback {
        fun onPositionSelected(position: Int)
    }


    /**
     * Gives the first product's styleColor for a product grid row and the editorial's id for an
     * editorial row; any other holder type, or no holder laid out at that position, gives an empty
     * string.
     */
    private fun viewIdAt(view: RecyclerView, position: Int): String {
        val view = (view.findViewHolderForAdapterPosition(position))

        return when (view) {
            is ProductGridViewHolder -> view.adapter.products[0].styleColor
            is EditorialViewHolder -> view.editorial.id
            else -> ""
        }
    }


    private fun hideAndScroll(
        currentVisibleRecyclerView: View?,
        recycler: RecyclerView,
        list: GridList?,
        position: Int
    ) {
        currentVisibleRecyclerView?.isGone = true
        // Runs the fade-in on a later message of the view's queue, after the hide.
        recycler.post { fadeInAndScroll(recycler, list, position) }
    }


    private fun fadeInAndScroll(recycler: RecyclerView, list: GridList?, position: Int) {

        recycler.fadeAlphaShow(0.0f, 1.0f, 180)

        (recycler.adapter as GridAdapter).apply {
            // Is -1 when scrollToView found no row for the id, since list is then null.
            val finalPosition = gridList.indexOf(list)
            Log.e("PLPList", "final pos: $finalPosition")
            // The callback gets the sibling's index in the parent, not the row index.
            callback?.onPositionSelected(position)
            if (finalPosition != -1) {

                val currentVisiblePosition: Int =
                    RecyclerViewHelper.findMostVisibleItem(recycler)
                // No scroll happens when the target row is already the most visible one.
                if (currentVisiblePosition != finalPosition) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        { recycler.smoothScrollTo(finalPosition) },
                        200
                    )
                }
            } else {
                // An unmatched id scrolls the list back to its first row.
                Handler(Looper.getMainLooper()).postDelayed({
                    recycler.layoutManager?.smoothScrollToPosition(recycler, State(), 0)
                }, 200)

            }
        }
    }


    private fun RecyclerView.smoothScrollTo(position: Int) {
        this.layoutManager?.smoothScrollToPosition(this, State(), position)
    }

    /**
     * The old list fades over 160 ms and is hidden at 140 ms; the new one then fades in over 180
     * ms, and its scroll starts 200 ms later. position is the target list's child index in the
     * parent.
     */
    fun scrollToView(viewId: String, position: Int) {

        // The parent must be a LinearLayout whose children are all RecyclerViews, or these casts
        // throw.
        val parentView = parent as LinearLayout
        // The last visible sibling list is the one being faded out
        var currentVisibleRecyclerView: RecyclerView? = null
        parentView.children.forEach {
            if ((it as RecyclerView).isVisible) {
                currentVisibleRecyclerView = it
            }
        }


        (parentView.getChildAt(position) as RecyclerView).apply target@{
            val list =
                (this.adapter as GridAdapter).gridList.firstOrNull {
                    // A product grid row matches when any of its products has viewId as its
                    // styleColor.
                    when (it) {
                        is GridList.Editorial -> it.id == viewId
                        is GridList.ProductGrid -> it.products.firstOrNull { it.styleColor == viewId }?.styleColor == viewId
                    }
                }
            // With no visible sibling, nothing is faded, hidden or shown.
            currentVisibleRecyclerView?.apply {
                fadeAlpha(1.0f, 0f, 160)
                postDelayed({
                    hideAndScroll(
                        currentVisibleRecyclerView,
                        this@target,
                        list,
                        position
                    )
                }, 140)

            }
        }
    }


    fun getVisibleViewId(): String {
        val currentVisiblePosition: Int =
            RecyclerViewHelper.findMostVisibleItem(this)
        Log.e("PLPList", "current visible item position $currentVisiblePosition")
        return viewIdAt(this, currentVisiblePosition)
    }
}
