package it.galvenex.sl.ui.fragments.catalogue.clp

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.view.View

/**
 * Builds the animators of the catalogue cover pages.
 */
object AnimationHelper {

    /**
     * Animates the float property named propertyName of target through values.
     */
    fun createPropertyAnimator(
        target: View,
        propertyName: String,
        duration: Long,
        delay: Long,
        interpolator: TimeInterpolator,
        vararg values: Float
    ): ObjectAnimator =
        ObjectAnimator.ofFloat(target, propertyName, *values).apply {
            this.duration = duration
            startDelay = delay
            this.interpolator = interpolator
        }

    /**
     * Animates a blur of view from startRadius to endRadius. The blur needs API 31 (S); below it
     * the animator runs without effect. A radius of 0 clears the blur.
     */
    fun createBlurAnimator(
        view: View,
        duration: Long,
        delay: Long,
        startRadius: Float,
        endRadius: Float
    ): ValueAnimator =
        ValueAnimator.ofFloat(startRadius, endRadius).apply {
            this.duration = duration
            startDelay = delay
            addUpdateListener { animator ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val radius = animator.animatedValue as Float
                    view.setRenderEffect(
                        if (radius > 0f) RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP)
                        else null
                    )
                }
            }
        }
}
