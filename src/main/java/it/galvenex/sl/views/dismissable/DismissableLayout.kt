/*
 * A ConstraintLayout that passes touch gestures on to a listener and runs slide animations that
 * set its visibility when they end. Touches go from onTouchEvent into a GestureDetector built
 * around SwipeGestureDetector. Its onSwipeUp, onClick and onDismiss callbacks are forwarded to the
 * optional DismissListener. Each slide method loads an animation, queues the final visibility and
 * hidden-flag change for after the animation's duration, and then starts it. The hidden flag is
 * kept apart from visibility: only the slide completions and setUp write it, and isHidden reads
 * it.
 */
package it.galvenex.sl.views.dismissable

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import it.galvenex.R
import it.galvenex.sl.helpers.swipe.SwipeGestureDetector

class DismissableLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Each SwipeActionListener callback reaches the listener through a safe call, so gestures made
     * before a listener is set are dropped.
     */
    private val gestureDetector =
        GestureDetector(context, SwipeGestureDetector(this, object : SwipeGestureDetector.SwipeActionListener {
            override fun onSwipeUp() {
                listener?.onSwipe()
            }

            override fun onClick(v: View) {
                listener?.onClick()
            }

            override fun onDismiss(v: View) {
                listener?.onDismiss()
            }
        }))

    var listener: DismissListener? = null

    /**
     * Changed only by setUp and the post-animation completions; visibility changes made elsewhere
     * do not update it.
     */
    private var hidden = false

    /**
     * Only visibility changes here, so isHidden keeps returning its earlier value.
     */
    fun hide() {
        this.visibility = View.GONE
    }

    fun isHidden(): Boolean = hidden

    /**
     * The post is queued with a delay equal to the animation's duration, for example 300 ms. It is
     * not tied to the animation's end, so the layout becomes VISIBLE even if the animation is
     * cleared early.
     */
    fun slideDown() {
        val slide = AnimationUtils.loadAnimation(context, R.anim.sl_slide_down)

        // apply the final state once the animation has run
        this.postDelayed({ showAfterSlideDown() }, slide.duration)


        this.startAnimation(slide)


    }

    /**
     * Returns true when the gesture detector consumes the event; otherwise ConstraintLayout's
     * default handling decides.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (this.gestureDetector.onTouchEvent(ev)) {
            return true
        }
        return super.onTouchEvent(ev)
    }

    override fun performClick(): Boolean {
        Log.d(DismissableLayout::class.simpleName, "performClick")
        return super.performClick()
    }
    /**
     * These private extensions are declared inside the class, so they can write the private hidden
     * field. Both slide-up completions set the same state.
     */
    companion object {
        private fun DismissableLayout.showAfterSlideDown() {
            this.visibility = View.VISIBLE
            this.hidden = false
        }

        private fun DismissableLayout.hideAfterSlideUp() {
            this.hidden = true
            this.visibility = View.GONE
        }

        private fun DismissableLayout.hideAfterSlideUpOut() {
            this.hidden = true
            this.visibility = View.GONE
        }

    }
    fun slideUp() {
        val slide = AnimationUtils.loadAnimation(context, R.anim.sl_slide_up)

        // apply the final state once the animation has run
        this.postDelayed({ hideAfterSlideUp() }, slide.duration)


        this.startAnimation(slide)
    }

    fun slideUpOut() {
        val slide = AnimationUtils.loadAnimation(context, R.anim.sl_slide_up_out)

        // apply the final state once the animation has run
        this.postDelayed({ hideAfterSlideUpOut() }, slide.duration)


        this.startAnimation(slide)
    }

    /**
     * Sets the flag without touching visibility, so the caller must keep the two consistent.
     */
    fun setUp(hidden: Boolean) {

        this.hidden = hidden
    }

    interface DismissListener {
        fun onSwipe()
        fun onDismiss()
        fun onClick()
    }
}
