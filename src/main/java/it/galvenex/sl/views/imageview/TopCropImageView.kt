package it.galvenex.sl.views.imageview

import android.content.Context
import android.graphics.Matrix

/**
 * A custom ImageView that ensures an image is always cropped to the top
 * if it is too large to fit naturally inside the view bounds.
 */
class TopCropImageView @JvmOverloads constructor(
        context: Context,
        attrs: android.util.AttributeSet? = null,
        defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // MATRIX makes the imageMatrix set in setFrame apply unchanged.
        super.setScaleType(android.widget.ImageView.ScaleType.MATRIX)
    }

    /**
     * The matrix is recomputed on every frame change. Without a drawable this returns false and
     * leaves the matrix as it was.
     */
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        super.setFrame(l, t, r, b)
        val drawable = drawable ?: return false

        val matrix = Matrix()

        // compute the actual viewport size after padding
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom

        // Logic: match height if image is wider than view, otherwise match width.
        // This guarantees the image fills the view completely.
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight

        // For a 200x100 drawable in a 100x100 view: 20000 > 10000, so the scale is 1.0. There is
        // no translation, so the top-left stays anchored and the overflow is cut from the right or
        // the bottom.
        val scale: Float = if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            (viewHeight).toFloat() / drawableHeight
        } else {
            (viewWidth).toFloat() / drawableWidth
        }

        matrix.setScale(scale, scale)
        imageMatrix = matrix

        return true
    }
}
