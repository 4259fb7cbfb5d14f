package it.galvenex.sl.views.zoomable.linearLayout

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import it.galvenex.sl.views.zoomable.ImageZoomHelper

/**
 * A vertical LinearLayoutManager that holds its scroll while an image in the list is zoomed.
 */
class ZoomableLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean = !ImageZoomHelper.zooming && super.canScrollVertically()
}
