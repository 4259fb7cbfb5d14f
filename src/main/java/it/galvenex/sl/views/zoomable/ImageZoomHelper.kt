package it.galvenex.sl.views.zoomable

import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import java.util.Collections
import java.util.WeakHashMap
import kotlin.math.hypot

/**
 * Pinch zoom for views marked zoomable: two fingers on such a view scale it with the distance
 * between them (1x to 4x) and move it with their midpoint; when a finger lifts, the view goes back
 * to its place. The screens pass their touch events in through onTouch or onDispatchTouchEvent.
 */
class ImageZoomHelper(activity: Activity) {

    /**
     * Marks a fragment whose touches go through an ImageZoomHelper.
     */
    interface Zoomable

    private var zoomEnabled = true
    private var zoomedView: View? = null
    private var startDistance = 0f
    private var startMidX = 0f
    private var startMidY = 0f

    fun setZoomEnabled(enabled: Boolean) {
        zoomEnabled = enabled
        if (!enabled) endZoom()
    }

    /**
     * Handles a touch on root; true when the event went to a zoom.
     */
    fun onTouch(ev: MotionEvent, root: View): Boolean = handle(ev, root)

    /**
     * Same as onTouch, for events taken at dispatch time.
     */
    fun onDispatchTouchEvent(ev: MotionEvent, root: View): Boolean = handle(ev, root)

    private fun handle(ev: MotionEvent, root: View): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                if (!zoomEnabled || zoomedView != null || ev.pointerCount != 2) return false
                val offsetX = ev.rawX - ev.getX(0)
                val offsetY = ev.rawY - ev.getY(0)
                val view = findZoomable(root, ev.rawX.toInt(), ev.rawY.toInt())
                    ?.takeIf { it.containsRaw((ev.getX(1) + offsetX).toInt(), (ev.getY(1) + offsetY).toInt()) }
                    ?: return false
                zoomedView = view
                startDistance = distance(ev)
                startMidX = (ev.getX(0) + ev.getX(1)) / 2
                startMidY = (ev.getY(0) + ev.getY(1)) / 2
                view.parent?.requestDisallowInterceptTouchEvent(true)
                zooming = true
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val view = zoomedView ?: return false
                if (ev.pointerCount < 2 || startDistance == 0f) return true
                val scale = (distance(ev) / startDistance).coerceIn(MIN_SCALE, MAX_SCALE)
                view.scaleX = scale
                view.scaleY = scale
                view.translationX = (ev.getX(0) + ev.getX(1)) / 2 - startMidX
                view.translationY = (ev.getY(0) + ev.getY(1)) / 2 - startMidY
                return true
            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (zoomedView == null) return false
                endZoom()
                return true
            }
        }
        return zoomedView != null
    }

    private fun endZoom() {
        val view = zoomedView ?: return
        zoomedView = null
        zooming = false
        view.parent?.requestDisallowInterceptTouchEvent(false)
        view.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(RESET_DURATION).start()
    }

    private fun distance(ev: MotionEvent): Float =
        hypot(ev.getX(0) - ev.getX(1), ev.getY(0) - ev.getY(1))

    private fun findZoomable(view: View, rawX: Int, rawY: Int): View? {
        if (view.visibility != View.VISIBLE || !view.containsRaw(rawX, rawY)) return null
        if (view in zoomableViews) return view
        if (view is ViewGroup) {
            for (i in view.childCount - 1 downTo 0) {
                findZoomable(view.getChildAt(i), rawX, rawY)?.let { return it }
            }
        }
        return null
    }

    private fun View.containsRaw(rawX: Int, rawY: Int): Boolean {
        val rect = Rect()
        return getGlobalVisibleRect(rect) && rect.contains(rawX, rawY)
    }

    companion object attacher {
        private const val MIN_SCALE = 1f
        private const val MAX_SCALE = 4f
        private const val RESET_DURATION = 200L

        private val zoomableViews: MutableSet<View> = Collections.newSetFromMap(WeakHashMap())

        /**
         * True while a view is being zoomed, so lists can hold their scroll.
         */
        @Volatile
        var zooming = false
            private set

        fun makeZoomable(view: View) {
            zoomableViews.add(view)
        }

        fun attach(view: View) = makeZoomable(view)
    }
}
