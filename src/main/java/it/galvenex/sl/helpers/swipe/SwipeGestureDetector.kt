/*
 * Turns touch gestures on a single view into callbacks. A tap calls onClick and a fast upward
 * fling calls onSwipeUp. A downward drag past half the view's height slides the view down by its
 * height and then calls onDismiss. The dismissing flag is reset on every onDown and keeps the
 * slide from starting twice within one gesture.
 */
package it.galvenex.sl.helpers.swipe

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class SwipeGestureDetector(private val view: View,
                           private val listener: SwipeActionListener) :
    GestureDetector.SimpleOnGestureListener() {
        /**
         * Height is read once, at construction; if the view has not been laid out yet it is 0, so
         * any downward drag dismisses and the slide moves 0 px.
         */
        private val dismissThreshold = view.height/2
        private val minFlingDistance = 100
        private val minFlingVelocity = 100
        private val height = view.height
        private var dismissing = false

        interface SwipeActionListener {
            fun onSwipeUp()
            fun onClick(view: View)
            fun onDismiss(view: View)
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            listener.onClick(view)
            return super.onSingleTapUp(e)
        }

        /**
         * Returning true makes GestureDetector keep delivering the rest of the gesture.
         */
        override fun onDown(e: MotionEvent): Boolean {
            dismissing = false
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            var result = false

            try {
                if (e1 != null) {
                    val diffY = e2.y - e1.y

                    // Both limits are in pixels: e1.y 500 to e2.y 350 at 300 px/s gives diffY -150
                    // and fires, while downward flings just return false.
                    if (Math.abs(diffY) > minFlingDistance && Math.abs(velocityY) > minFlingVelocity) {
                        if (diffY < 0) {
                            listener.onSwipeUp()
                            result = true
                        }
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            return result
        }

        override fun onScroll(e1: MotionEvent?,
                              e2: MotionEvent,
                              distanceX: Float,
                              distanceY: Float): Boolean {
            // Only downward drags pass, so e1 is non-null below.
            if (e1 != null && e2.y > e1.y)
            {
                // With a height of 800 the threshold is 400, so the slide starts once the drag
                // reaches more than 400 px below its start.
                if (!dismissing && Math.abs(e2.y - e1.y) > dismissThreshold) {
                    dismissing = true
                    view.animate()
                        .translationYBy(height.toFloat())
                        .withEndAction {
                            listener.onDismiss(view)
                        }
                }
                // Downward scrolls are consumed even while still below the threshold.
                return true
            }
            return false

        }
    }
