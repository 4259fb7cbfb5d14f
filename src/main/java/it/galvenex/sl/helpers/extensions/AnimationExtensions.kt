/*
 * Extension functions on View that animate showing and hiding a view by height, alpha, vertical
 * offset, rotation or slide animation resources. There are three mechanisms: view Animation
 * subclasses that change layoutParams.height on each frame, the view's ViewPropertyAnimator for
 * alpha and translation, and an ObjectAnimator for rotation. fadeIn and fadeOut record their last
 * direction in the view's tag, so calling either one again is ignored until the other has run, and
 * any other use of that view's tag is overwritten.
 */
package it.galvenex.sl.helpers.extensions

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.Transformation
import android.widget.LinearLayout
import it.galvenex.R
import it.galvenex.sl.utils.SlUtils

/**
 * Shrinks the view from its current measured height to zero, then hides it. It must be called
 * after the view has been laid out, because measuredHeight is captured once before the animation
 * starts.
 */
fun View.collapse(duration: Long) {
    val initialHeight = measuredHeight
    val a = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            // On the last frame the view is set to GONE rather than given a height of 0. The
            // layout height stays at whatever the previous frame set.
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                layoutParams.apply {
                    // The height falls in step with the interpolated time. For example, with an
                    // initial height of 200 and an interpolated time of 0.25, the height is 200 -
                    // 50 = 150.
                    height = initialHeight - (initialHeight * interpolatedTime).toInt()
                }
                // Changing layoutParams alone does not resize the view, so each frame asks for a
                // new layout pass.
                requestLayout()
            }
        }
    }
    a.duration = duration
    a.interpolator = AccelerateInterpolator()
    startAnimation(a)
}

/**
 * Grows the view from zero height to its measured content height. The Animation is returned so the
 * caller can attach a listener or cancel it.
 */
fun View.expand(duration: Long): Animation {
    measure(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
    val targetHeight = measuredHeight
    // The height is set to 0 before the view becomes VISIBLE, so the view does not appear at full
    // height for one frame before the animation starts.
    layoutParams.height = 0
    visibility = View.VISIBLE

    val a = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            layoutParams.height =
                if (interpolatedTime == 1f) LinearLayout.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
            requestLayout()
        }
    }
    a.duration = duration
    a.interpolator = AccelerateInterpolator()
    startAnimation(a)
    return a
}

/**
 * Makes the view VISIBLE at fromAlpha and animates it to toAlpha. endAction is passed to
 * withEndAction, so it runs only if the animation finishes and not if it is cancelled.
 */
fun View.fadeAlphaShow(
    fromAlpha: Float,
    toAlpha: Float,
    duration: Long,
    endAction: () -> Unit = {}
) {
    alpha = fromAlpha
    visibility = View.VISIBLE
    animate().alpha(toAlpha)
        .setDuration(duration)
        .withEndAction { endAction() }
}

fun View.fadeIn(duration: Long = 400L, delay: Long = 0L) {
    // The "in" tag makes repeated calls no-ops until fadeOut sets the tag to "out".
    if (tag != "in") {
        tag = "in"
        alpha = 0f
        this.visibility = View.VISIBLE
        animate().setDuration(duration).alpha(1f).apply {
            // Clears any listener left on the view's shared ViewPropertyAnimator by an earlier
            // animation.
            setListener(null)
            startDelay = delay
        }

    }
}

fun View.fadeInWithInterpolator(duration: Long, interpolator: Interpolator) {
    if (tag != "in") {
        tag = "in"
        alpha = 0f
        animate().setDuration(duration).alpha(1f).apply {
            this.interpolator = interpolator
            // Unlike fadeIn, visibility is not set before the fade. It is set to VISIBLE only in
            // the end action.
            withEndAction { visibility = View.VISIBLE }
        }
    }
}

/**
 * Works like fadeAlphaShow but leaves visibility unchanged, so a GONE or INVISIBLE view stays
 * hidden while its alpha changes.
 */
fun View.fadeAlpha(
    fromAlpha: Float, toAlpha: Float, duration: Long,
    endAction: () -> Unit = {}
) {
    alpha = fromAlpha
    animate().alpha(toAlpha)
        .setDuration(duration)
        .withEndAction { endAction() }
}

/**
 * Fades the view from full opacity to zero. When gone is false, the view keeps its space in the
 * layout at zero alpha.
 */
fun View.fadeOut(duration: Long = 400L, gone: Boolean = true) {
    if (tag != "out") {
        tag = "out"
        alpha = 1f
        animate().setDuration(duration).alpha(0f).apply {
            withEndAction { if (gone) visibility = View.GONE }
        }
    }
}

fun View.slideOutDownFade(duration: Long = 1500L) {
    translationY = 0f
    alpha = 1f
    // The offset is 60 dp converted to pixels for this view's context, so the distance moved is
    // the same on screens of any density.
    animate().setDuration(duration).translationY(SlUtils.instance.dpToPx(60, this.context).toFloat())
    animate().setDuration(500).alpha(0f)
}

fun View.slideInUpFade(duration: Long = 1500L) {
    translationY = SlUtils.instance.dpToPx(60, this.context).toFloat()
    alpha = 0f
    animate().setDuration(duration).translationY(0f)
    animate().setDuration(500).alpha(1f)
}

fun View.rotate(startRotation: Float, endRotation: Float) {
    // "rotation" is resolved to the view's setRotation, so the animated values are degrees.
    ObjectAnimator.ofFloat(this, "rotation", startRotation, endRotation).apply {
        duration = 400L
        startDelay = 200L
        interpolator = AccelerateInterpolator()
        start()
    }
}

fun View.showWithSlideDown(context: Context) {
    val slide = AnimationUtils.loadAnimation(context, R.anim.sl_slide_down_in)
    slide.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {
            // The view is made VISIBLE before the slide-in starts and is kept VISIBLE when it ends.
            visibility = View.VISIBLE
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    })
    // The view is made VISIBLE here so the slide-in can be drawn at all.
    visibility = View.VISIBLE
    startAnimation(slide)
}

fun View.hideWithSlideUp(context: Context) {
    val slide = AnimationUtils.loadAnimation(context, R.anim.sl_slide_up_out)
    slide.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {
            // The view stays visible while it slides out and is removed from the layout only when
            // the animation ends.
            visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    })
    startAnimation(slide)
}
