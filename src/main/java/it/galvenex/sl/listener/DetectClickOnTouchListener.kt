/*
 * Tells taps apart from scrolls on a RecyclerView or on any view it is set on as a touch listener.
 * A down event records the time and clears the scrolling flag. A scroll listener, added at
 * construction, sets that flag once the list is dragged. An up event is reported to the callback
 * only when the flag is still clear.
 */
package it.galvenex.sl.listener

import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import androidx.recyclerview.widget.RecyclerView

class DetectClickOnTouchListener(private val callback: ClickCallback, private var _recyclerView: RecyclerView) :
    OnTouchListener, RecyclerView.OnItemTouchListener {

    interface ClickCallback {
        fun onTap(event: MotionEvent)
    }

    companion object {
        private const val TAG = "DetectClickOnTouchListener"
    }

    private var isScrolling = false
    private var touchDownTime = 0L


    init {
        // Only the dragging state is acted on. Idle and settling never clear the flag, so it stays
        // set until the next down or a reported tap.
        _recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Log.d(TAG, "RecyclerView newState " + newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> setScrolling(true)
                }
            }
        })
    }


    private fun setScrolling(value: Boolean) {
        isScrolling = value
    }


    /**
     * Returning true on a recognized tap makes the RecyclerView intercept that up event. Every
     * other event returns false and goes on to the item views.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        return onTouch(rv, e)
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        onTouch(rv, e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.d(TAG, "ACTION_DOWN")
                // For example, a down at 1000 ms and an up at 1150 ms with no drag is a tap. An up
                // at 1250 ms is not, because 250 is not under 200.
                touchDownTime = System.currentTimeMillis()
                isScrolling = false
            }

            MotionEvent.ACTION_UP -> {
                Log.d(TAG, "ACTION_UP")
                Log.d(TAG, "System.currentTimeMillis DIFF " + (System.currentTimeMillis() - touchDownTime).toString())
                // A short touch that did not start a drag counts as a tap
                if((System.currentTimeMillis() - touchDownTime < 200L) && !isScrolling) {
                    callback.onTap(event)
                    touchDownTime = 0L
                    isScrolling = false
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                Log.d(TAG, "ACTION_MOVE")
            }

        }
        return false
    }

}
