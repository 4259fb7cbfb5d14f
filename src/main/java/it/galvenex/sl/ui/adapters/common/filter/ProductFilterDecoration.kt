/*
 * Draws a divider drawable above the first visible row and below every visible row of a
 * RecyclerView, and reserves the divider's height as extra space only under the adapter's last
 * item. The drawable is resolved once from the given resource at construction, which requires a
 * non-null context and a resource that resolves to a drawable.
 */
package it.galvenex.sl.ui.adapters.common.filter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView.ItemDecoration] which allows to display a divider between some
 * `item` elements into a `RecyclerView`.
 */
class ProductFilterDecoration(context: Context?, @DrawableRes dividerRes: Int) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = ContextCompat.getDrawable(context!!, dividerRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        // Every item except the last, and every item while no adapter is attached, keeps the
        // default offsets; with 5 items only position 4 gets a bottom inset equal to the divider's
        // intrinsic height.
        if (parent.adapter == null || (parent.adapter != null && position != parent.adapter!!.itemCount - 1)) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }

        outRect.set(0, 0, 0, divider!!.intrinsicHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width

        for (i in 0 until parent.childCount) {
            // Index 0 is the first attached child, not necessarily adapter position 0, so after
            // scrolling this line sits on top of the first visible row; it starts at x 0, while
            // the lines below rows start at the left padding.
            if (i == 0) {
                val firstChild: View = parent.getChildAt(i)

                val params = firstChild.layoutParams as RecyclerView.LayoutParams

                val firstTop = firstChild.top + params.topMargin
                val firstBottom = firstTop + divider!!.intrinsicHeight

                divider!!.setBounds(0, firstTop, right, firstBottom)
                divider!!.draw(c)
            }

            val child: View = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            val top = child.bottom + params.bottomMargin
            val bottom = top + divider!!.intrinsicHeight

            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(c)
        }
    }
}
