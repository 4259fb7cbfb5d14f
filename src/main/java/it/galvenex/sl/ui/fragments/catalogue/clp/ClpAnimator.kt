package it.galvenex.sl.ui.fragments.catalogue.clp

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.TextView

/**
 * Animations of the catalogue landing (CLP): the menu title and subtitle, the intro and the
 * categories list. The title texts come as (title, subtitle, same subtitle) triples.
 */
object ClpAnimator {

    private const val FADE_DURATION = 300L
    private const val CATEGORIES_DURATION = 415L

    /**
     * Animates the float property named propertyName of target through values, after delay.
     */
    fun createAnimator(
        target: View,
        propertyName: String,
        delay: Long,
        duration: Long,
        interpolator: TimeInterpolator,
        vararg values: Float
    ): ObjectAnimator =
        AnimationHelper.createPropertyAnimator(target, propertyName, duration, delay, interpolator, *values)

    /**
     * Fades title and subtitle out, sets the texts given by texts and fades them in again. The
     * subtitle is left as is when the triple says it does not change. Without animate the texts
     * are set at once.
     */
    fun animateTitleChange(
        title: TextView,
        subtitle: TextView,
        animate: Boolean,
        texts: () -> Triple<String, String, Boolean>
    ) {
        val (newTitle, newSubtitle, sameSubtitle) = texts()
        if (!animate) {
            title.text = newTitle
            subtitle.text = newSubtitle
            return
        }
        fadeTextTo(title, newTitle)
        if (!sameSubtitle) fadeTextTo(subtitle, newSubtitle)
    }

    /**
     * The title change that follows a swipe of the pager.
     */
    fun animateTitleSwipe(
        title: TextView,
        subtitle: TextView,
        texts: () -> Triple<String, String, Boolean>
    ) = animateTitleChange(title, subtitle, true, texts)

    /**
     * Fades in title, subtitle, arrow and tabs one after the other; onEnd runs when all are shown.
     */
    fun animateIntro(
        title: View,
        subtitle: View,
        arrow: View,
        tabs: View,
        onEnd: () -> Unit
    ) {
        val views = listOf(title, subtitle, arrow, tabs)
        views.forEach { it.alpha = 0f }
        AnimatorSet().apply {
            playSequentially(views.map {
                createAnimator(it, "alpha", 0, FADE_DURATION, LinearInterpolator(), 0f, 1f)
            })
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
            start()
        }
    }

    /**
     * Brings the categories back from where the outgoing animation left them (moved left and
     * transparent).
     */
    fun animateCategoriesIn(categories: View) {
        AnimatorSet().apply {
            playTogether(
                createAnimator(categories, "alpha", 0, CATEGORIES_DURATION, LinearInterpolator(), categories.alpha, 1f),
                createAnimator(
                    categories, "translationX", 0, CATEGORIES_DURATION, AccelerateDecelerateInterpolator(),
                    categories.translationX, 0f
                )
            )
            start()
        }
    }

    /**
     * Shows view and fades it to full opacity.
     */
    fun fadeIn(view: View) {
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(FADE_DURATION).start()
    }

    private fun fadeTextTo(view: TextView, text: String) {
        view.animate().alpha(0f).setDuration(FADE_DURATION).withEndAction {
            view.text = text
            view.animate().alpha(1f).setDuration(FADE_DURATION).start()
        }.start()
    }
}
