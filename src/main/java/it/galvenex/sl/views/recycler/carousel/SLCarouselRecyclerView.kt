/*
 * A RecyclerView that attaches a SnapPositionHelper to itself when it is constructed and exposes
 * that helper's snap position.
 */
package it.galvenex.sl.views.recycler.carousel

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.sl.views.snap.SnapPositionHelper

class SLCarouselRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : RecyclerView(context, attrs) {

    /**
     * Starts empty and is replaced as a whole by setViewsToChangeColor.
     */
    private var viewsToChangeColor = emptyList<Int>()

    private var snapHelper = SnapPositionHelper()

    init {
        snapHelper.attachToRecyclerView(this)
    }

    interface CarouselListener

    fun setListener(listener: CarouselListener) {
    }

    /**
     * Asked of the helper on every read, not cached.
     */
    val snapPosition: Int
        get() = snapHelper.getSnapPosition()

    fun setViewsToChangeColor(viewIds: List<Int>) {
        viewsToChangeColor = viewIds
    }
}
