package it.galvenex.sl.helpers.extensions

import android.view.View
import android.view.ViewGroup

/**
 * Sets the margins of a view whose layout params carry margins; -1 keeps that side as it is.
 * A view without margin params is left unchanged.
 */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        if (left == -1) params.leftMargin else left,
        if (top == -1) params.topMargin else top,
        if (right == -1) params.rightMargin else right,
        if (bottom == -1) params.bottomMargin else bottom
    )
    layoutParams = params
}

// Same JVM signature as the extension above, hence its own JVM name.
@JvmName("setMarginsOf")
fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) =
    view.setMargins(left, top, right, bottom)

/**
 * Sets all four paddings, in pixels.
 */
fun View.setPaddings(left: Int, top: Int, right: Int, bottom: Int) =
    setPadding(left, top, right, bottom)

/**
 * Shows the view at once, without a fade. The tag is the fade state marker fadeIn and fadeOut use.
 */
fun View.showNow() {
    animate().cancel()
    tag = "in"
    alpha = 1f
    visibility = View.VISIBLE
}

/**
 * Hides the view at once, without a fade: alpha 0 and GONE, as fadeOut leaves it.
 */
fun View.hideNow() {
    animate().cancel()
    tag = "out"
    alpha = 0f
    visibility = View.GONE
}

fun View.showInstantly() = showNow()

fun View.hideInstantly() = hideNow()

/**
 * The margin and padding helpers, for callers that pass the view as the first argument.
 */
object ViewExtensions {
    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) =
        view.setMargins(left, top, right, bottom)

    fun setViewPadding(view: View, left: Int, top: Int, right: Int, bottom: Int) =
        view.setPaddings(left, top, right, bottom)
}
