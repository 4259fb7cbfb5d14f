package it.galvenex.sl.views.cropandzoom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import java.io.ByteArrayOutputStream

/**
 * Shows a picture that fills the view and can be panned, pinched (1x to 5x) and turned by 90
 * degree steps. The crop is what the view shows: extensions().crop().quality(q).get().
 */
class CropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var rotationDegrees = 0f
    private var userScale = 1f
    private var panX = 0f
    private var panY = 0f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            userScale = (userScale * detector.scaleFactor).coerceIn(1f, MAX_SCALE)
            updateMatrix()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    /** The picture shown, or null when none or not a bitmap. */
    val imageBitmap: Bitmap?
        get() = (drawable as? BitmapDrawable)?.bitmap

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        rotationDegrees = 0f
        userScale = 1f
        panX = 0f
        panY = 0f
        updateMatrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    /** Turns the picture around its centre; four turns of 90 bring it back. */
    fun rotate(degrees: Float) {
        rotationDegrees = (rotationDegrees + degrees) % 360f
        panX = 0f
        panY = 0f
        updateMatrix()
    }

    fun extensions(): Extensions = Extensions()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                panX += event.x - lastX
                panY += event.y - lastY
                lastX = event.x
                lastY = event.y
                updateMatrix()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val index = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(index)
                lastY = event.getY(index)
            }
        }
        return true
    }

    /**
     * Scales the turned picture to cover the view, then applies the user's zoom and pan; the pan
     * is kept within the picture's edges.
     */
    private fun updateMatrix() {
        val d = drawable ?: return
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        val m = Matrix()
        m.postTranslate(-d.intrinsicWidth / 2f, -d.intrinsicHeight / 2f)
        m.postRotate(rotationDegrees)
        val turned = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        Matrix().apply { postRotate(rotationDegrees) }.mapRect(turned)
        val cover = maxOf(width / turned.width(), height / turned.height()) * userScale
        m.postScale(cover, cover)
        val maxPanX = ((turned.width() * cover - width) / 2).coerceAtLeast(0f)
        val maxPanY = ((turned.height() * cover - height) / 2).coerceAtLeast(0f)
        panX = panX.coerceIn(-maxPanX, maxPanX)
        panY = panY.coerceIn(-maxPanY, maxPanY)
        m.postTranslate(width / 2f + panX, height / 2f + panY)
        imageMatrix = m
    }

    inner class Extensions {
        fun crop(): CropRequest = CropRequest()
    }

    inner class CropRequest {
        private var quality = 100

        /** JPEG quality from 0 to 100; 100 keeps the pixels as drawn. */
        fun quality(quality: Int): CropRequest {
            this.quality = quality.coerceIn(0, 100)
            return this
        }

        /**
         * The part of the picture inside the view, at view size. Throws when there is no picture
         * or the view has no size yet.
         */
        fun get(): Bitmap {
            val d = drawable ?: throw IllegalStateException("No image to crop")
            check(width > 0 && height > 0) { "The view has no size yet" }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.concat(imageMatrix)
            d.draw(canvas)
            if (quality == 100) return bitmap
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            val bytes = out.toByteArray()
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }
    }

    companion object {
        private const val MAX_SCALE = 5f
    }
}
