/*
 * Holds one shared cubic Bézier interpolator with control points (1,0) and (0,1), giving a slow
 * start, a fast middle and a slow end.
 */
package it.galvenex.sl.utils

import android.view.animation.Interpolator

object InterpolatorProvider {
    val interpolator: Interpolator = androidx.core.view.animation.PathInterpolatorCompat.create(1f, 0f, 0f, 1f)
}
