/*
 * A FrameLayout that wraps one ViewPager2 and turns taps into page moves: the right fifth of the
 * screen goes forward, the left fifth goes back, and the middle reports a central click. Moves are
 * animated by scrolling the pager's inner RecyclerView with a ValueAnimator for 1.9 s. While that
 * runs, `animating` makes the layout intercept every touch and ignore further tap moves. Callers
 * follow moves through horizontalSwipeCallback and onStartOrEnd. Setting bottomSheetUp blocks edge
 * taps and claims drags while a sheet covers the pager.
 */
package it.galvenex.sl.ui.fragments.catalogue.clp

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ClpViewPager(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    enum class SwipeDirection {
        LEFT,
        RIGHT
    }

    enum class VerticalDirection {
        UP,
        DOWN
    }

    enum class ScrollEdge {
        START,
        END
    }

    /**
     * Position of the last ACTION_DOWN, used as the origin for move distances and for the tap
     * test.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * True from animation start until the task posted after its end runs; while set, swipeNext and
     * swipePrevious return early.
     */
    private var animating = false
    /**
     * Updated only after an animated move settles, so during a scroll it can differ from
     * viewPager.currentItem.
     */
    private var consistentPagerPosition = 0
    private var bottomSheetUp = false

    /**
     * Each callback defaults to a no-op object, so it can be invoked without null checks.
     */
    private var verticalSwipeCallback: (verticalDirection: VerticalDirection) -> Unit =
        DefaultVerticalSwipeCallback

    var onStartOrEnd: (scrollType: ScrollEdge) -> Unit =
        DefaultStartOrEndCallback

    /**
     * Fired before the animation starts, with the current and target pages: going forward from
     * page 3 gives (LEFT, 3, 4).
     */
    var horizontalSwipeCallback: (
        swipeDirection: SwipeDirection,
        fromPosition: Int,
        toPosition: Int
    ) -> Unit =
        DefaultSwipeCallback

    var onCentralClickCallback: () -> Unit =
        DefaultCentralClickCallback

    /**
     * Read once in init from the display metrics, so they describe the whole display rather than
     * this view, and they are not refreshed afterwards.
     */
    private var screenWidth = 0
    private var screenHeight = 0

    val viewPager: ViewPager2
        get() {
            return viewPagerHolder.value
        }

    /**
     * Created on the first read of viewPager, which happens in init through addView; an offscreen
     * limit of 1 keeps one neighbouring page on each side attached.
     */
    private val viewPagerHolder: Lazy<ViewPager2> = lazy {
        ViewPager2(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            isUserInputEnabled = true
            setPageTransformer(CoverPageTransformer())
            offscreenPageLimit = 1
        }
    }

    init {
        addView(viewPager)
        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels
    }

    private object DefaultVerticalSwipeCallback : (VerticalDirection) -> Unit {
        override fun invoke(p1: VerticalDirection) {}
    }

    private object DefaultStartOrEndCallback : (ScrollEdge) -> Unit {
        override fun invoke(p1: ScrollEdge) {}
    }

    private object DefaultSwipeCallback : (
        SwipeDirection,
        Int,
        Int
    ) -> Unit {
        override fun invoke(p1: SwipeDirection, p2: Int, p3: Int) {}
    }

    private object DefaultCentralClickCallback : () -> Unit {
        override operator fun invoke() {}
    }

    fun getConsistentPagerPosition(): Int {
        return consistentPagerPosition
    }

    private fun setConsistentPagerPosition(position: Int) {
        consistentPagerPosition = position
    }

    private fun setAnimating(value: Boolean) {
        animating = value
    }

    private fun scrollToStart() {
        scrollToPosition(0, ScrollEdge.START)
    }

    private fun scrollToEnd() {
        scrollToPosition(viewPager.adapter?.itemCount?.minus(1) ?: 1, ScrollEdge.END)
    }

    /**
     * Forward taps stop at itemCount - 2. With 6 items, lastPage is 4, so page 2 animates to 3,
     * while page 4 or 5 goes to index 5 through scrollToEnd and reports END, without firing
     * horizontalSwipeCallback.
     */
    private fun swipeNext() {
        if (animating) {
            return
        }

        val lastPage = viewPager.adapter?.itemCount?.minus(2) ?: 0

        if (viewPager.currentItem < lastPage) {
            horizontalSwipeCallback(SwipeDirection.LEFT, viewPager.currentItem, viewPager.currentItem + 1)
            scrollToPosition((viewPager.currentItem + 1).coerceAtMost(lastPage) )
        } else {
            scrollToEnd()
        }
    }

    private fun swipePrevious() {
        if (animating) {
            return
        }

        // Backward taps normally stop at page 1. Page 2 goes to 1 with (RIGHT, 2, 1), while page 1
        // or 0 goes to 0 through scrollToStart and reports START.
        if (viewPager.currentItem > 1) {
            horizontalSwipeCallback(SwipeDirection.RIGHT, viewPager.currentItem, viewPager.currentItem - 1)
            scrollToPosition((viewPager.currentItem - 1).coerceAtLeast(1))
        } else {
            scrollToStart()
        }
    }

    // Scrolls the pager's inner RecyclerView by pageWidth per page towards the target page,
    // then selects that page and reports the reached edge, if any, to onStartOrEnd.
    private fun animateCurrentItem(
        pager: ViewPager2,
        page: Int,
        duration: Long,
        interpolator: TimeInterpolator = PathInterpolator(0.8f, 0f, 0.35f, 1f),
        pageWidth: Int = pager.width - pager.paddingLeft - pager.paddingRight,
        edge: ScrollEdge? = null
    ) {
        // Total pixel offset: from page 1 to 3 with 1000 px pages, the animator runs from 0 to
        // 2000, and it runs negative when moving back.
        val animator = ValueAnimator.ofInt(0, (page - pager.currentItem) * pageWidth)
        var previousValue = 0
        // If the first child is not a RecyclerView, no pixels are scrolled, but the page is still
        // set when the animation ends.
        val pagerChild = pager.getChildAt(0) as? RecyclerView
        animator.addUpdateListener { valueAnimator: ValueAnimator ->
            val currentValue: Int = valueAnimator.animatedValue as Int
            // Only the change since the last frame is scrolled, so the steps add up to exactly the
            // target offset.
            val currentDragPosition: Float = (currentValue - previousValue).toFloat()
            pagerChild?.scrollBy(currentDragPosition.toInt(), 0)
            previousValue = currentValue
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                setAnimating(true)
            }
            override fun onAnimationEnd(animation: Animator) {
                pager.setCurrentItem(page, true)
                // Posted, so `animating` stays true and touches stay blocked until this later task
                // runs.
                pager.post {
                    pager.requestTransform()
                    setAnimating(false)
                    setConsistentPagerPosition(viewPager.currentItem)
                    edge?.let { onStartOrEnd(edge) }
                }
            }
            // ValueAnimator calls onAnimationEnd after a cancel too, so the cleanup above still
            // runs.
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        animator.interpolator = interpolator
        animator.duration = duration
        animator.start()
    }

    private fun scrollToPosition(position: Int, edge: ScrollEdge? = null) {
        // Every tap-driven move lasts 1900 ms with the default curve.
        animateCurrentItem(viewPager, position, 1900L, edge = edge)
    }

    fun isBottomSheetUp(): Boolean {
        return bottomSheetUp
    }

    fun setBottomSheetUp(value: Boolean) {
        bottomSheetUp = value
    }

    /**
     * True on screens of the large size class or above.
     */
    fun isLargeLayout(): Boolean =
        resources.configuration.isLayoutSizeAtLeast(android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While animating, every event is claimed, so the pager cannot be dragged during the
        // scripted scroll.
        if (animating) {
            return true
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                touchDownY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val xDiff = ev.x - touchDownX
                val yDiff = ev.y - touchDownY

                // With the sheet up, any move beyond 10 px on either axis is taken by this layout.
                if ((abs(xDiff) > 10f || abs(yDiff) > 10f) && bottomSheetUp) {
                    return true
                }

                // Mostly horizontal moves are left to the ViewPager to handle as a drag.
                if (abs(xDiff) > abs(yDiff)) {
                    return false
                }

                // Only vertical moves larger than half the screen height report a direction: on a
                // 2400 px screen that means more than 1200 px, and negative yDiff means UP.
                if (abs(yDiff) > screenHeight / 2) {
                    verticalSwipeCallback(if (yDiff < 0f) VerticalDirection.UP else VerticalDirection.DOWN)
                }
            }
            MotionEvent.ACTION_UP -> {
                // A tap ends within 20 px of its start on both axes. With a 1080 px width, x > 864
                // moves forward and x < 216 moves back (integer division: 1080 / 5 = 216).
                if (abs(ev.x - touchDownX) < 20f && abs(ev.y - touchDownY) < 20f) {
                    if (ev.x > screenWidth / 5 * 4) {
                        if (bottomSheetUp)
                        {
                            return true
                        }
                        swipeNext()
                    } else if (ev.x < screenWidth / 5) {
                        if (bottomSheetUp)
                        {
                            return true
                        }
                        swipePrevious()
                    } else {
                        onCentralClickCallback()
                    }
                    // Every tap is consumed, so the pager never receives it.
                    return true
                }
            }
            else -> return false
        }
        // Reached by ACTION_DOWN, by moves not decided above, and by ACTION_UP that is not a tap;
        // any other action returns false before this point.
        return super.onInterceptTouchEvent(ev)
    }

}
