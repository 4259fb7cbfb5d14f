/*
 * Draws its image cropped into a circle with an optional ring border, or, after setInitials, a
 * filled circle carrying centred text. Each input that changes content or geometry (image setters,
 * size, padding, background) ends in refresh. refresh rebuilds the paints, the square bounds, both
 * radii and the center-crop shader matrix that onDraw then uses. Calls to refresh before
 * finishInit only set pendingUpdate and are replayed once finishInit runs. Setting an image clears
 * any initials, and setting initials drops the image.
 */
package it.galvenex.sl.views.imageview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import it.galvenex.R

import kotlin.math.min

class CircleImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {
    /**
     * Zero, so resetBackground leaves the background paint at zero and onDraw takes the circular
     * shader branch.
     */
    private var defaultBgColor = 0
    /**
     * Set when refresh is requested before finishInit; finishInit then runs the deferred refresh.
     */
    private var pendingUpdate = false

    /**
     * Bitmap form of the current drawable, or null when there is none, when it cannot be
     * converted, or while initials are shown.
     */
    private var image: Bitmap? = null
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private var shader: BitmapShader? = null
    private var imageWidth = 0
    private var imageHeight = 0
    private var circleRadius = 0f
    private var borderRadius = 0f
    private var colorFilter: ColorFilter? = null
    private var initialized = false
    /**
     * When false and the border has width, refresh shrinks the image circle so it sits inside the
     * ring.
     */
    private var borderInside = false
    /**
     * Fixed at center-crop; setScaleType ignores changes, so getScaleType always returns this
     * value.
     */
    private val scaleType: ScaleType? = ScaleType.CENTER_CROP
    /**
     * Side in pixels of the bitmap made for a ColorDrawable, which has no intrinsic size.
     */
    private val placeholderSize = 2
    private val defaultBorderWidth = 2
    private val defaultBorderInside = false
    private val defaultBorderColor = Color.LTGRAY

    // Bounds of the image circle and of the whole view
    private val circleBounds = RectF()
    private val viewBounds = RectF()
    // Paints for drawing the various pieces
    private val shaderMatrix = Matrix()
    private val imagePaint = Paint()
    private val borderPaint = Paint()
    private val backgroundPaint = Paint()
    // Styling attributes
    private var borderColor = defaultBorderColor
    private var borderWidth = defaultBorderWidth
    /**
     * When true, onDraw defers to the base view and updateImage keeps no bitmap.
     */
    private var useDefaultDraw = false
    private var backgroundColor = defaultBgColor
    /**
     * Text drawn over the background circle; an empty string means no initials are shown.
     */
    private var initials = ""

    init {
        // Reads border width, border color, the border-inside flag and background color, falling
        // back to the defaults above, and recycles the array before finishing initialisation.
        context.obtainStyledAttributes(attrs, R.styleable.CircleImageView).also {
            borderWidth = it.getDimensionPixelSize(
                    2,
                    defaultBorderWidth)
            borderColor = it.getColor(0,
                    defaultBorderColor)
            borderInside = it.getBoolean(1,
                    defaultBorderInside)
            backgroundColor = it.getColor(3,
                    defaultBgColor)
        }.recycle()
        finishInit()
    }

    override fun getScaleType(): ScaleType? {
        return scaleType
    }

    /**
     * Left empty so the scale type stays center-crop.
     */
    override fun setScaleType(scaleType: ImageView.ScaleType?) {
    }

    override fun setAdjustViewBounds(adjustViewBounds: Boolean) {
        // Throws IllegalArgumentException for true; false is accepted and does nothing.
        require(!adjustViewBounds) { "adjustViewBounds not supported." }
    }

    override fun onDraw(canvas: Canvas) {
        if (useDefaultDraw) {
            super.onDraw(canvas)
            return
        }

        // Nothing is drawn until an image or initials exist.
        if (image == null && initials.isEmpty()) {
            return
        }
        // A non-zero background color selects the flat mode: background circle, then the bitmap at
        // its own size centred in the view, then initials; otherwise the image is painted through
        // the shader as a circle.
        if (backgroundPaint.color != 0) {
            canvas.drawCircle(circleBounds.centerX(), circleBounds.centerY(), circleRadius, backgroundPaint)
            image?.let {
                canvas.drawBitmap(
                        it,
                        (width / 2 - image!!.width / 2).toFloat(),
                        (height / 2 - image!!.height / 2).toFloat(),
                        imagePaint)
            }
            if (initials.isNotEmpty()) {
                // The text paint is centre-aligned, so x is the view centre; the baseline sits 14
                // pixels below the centre.
                canvas.drawText(initials, (width / 2).toFloat(), (height / 2 + 14).toFloat(), textPaint)
            }
        } else {
            canvas.drawCircle(circleBounds.centerX(), circleBounds.centerY(),
                    circleRadius, imagePaint)
        }

        // The border is a stroke centred on borderRadius, drawn last so it lies over the image.
        if (borderWidth > 0) {
            canvas.drawCircle(viewBounds.centerX(), viewBounds.centerY(),
                    borderRadius, borderPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        refresh()
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        refresh()
    }

    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        super.setPaddingRelative(start, top, end, bottom)
        refresh()
    }

    override fun getColorFilter(): ColorFilter {
        return colorFilter!!
    }

    override fun setColorFilter(cf: ColorFilter?) {
        // Skipping an equal filter avoids a needless invalidate.
        if (cf == colorFilter) {
            return
        }
        colorFilter = cf
        updateColorFilter()
        invalidate()
    }

    private fun updateColorFilter() {
        imagePaint.colorFilter = colorFilter
    }

    /**
     * @return the square crop bounds, centered within the padded area
     */
    private val squareBounds: RectF
        get() {
            val contentWidth = width - paddingLeft - paddingRight
            val contentHeight = height - paddingTop - paddingBottom
            // Example: a 120 by 100 view with no padding gives side 100, left 10 and top 0,
            // centring the square horizontally.
            val sideLength = min(contentWidth, contentHeight)
            val left = (contentWidth - sideLength) / 2.0f + paddingLeft.toFloat()
            val top = (contentHeight - sideLength) / 2.0f + paddingTop.toFloat()
            return RectF(left, top, left + sideLength, top + sideLength)
        }

    /**
     * Null gives null and a BitmapDrawable returns its own bitmap; other drawables are drawn onto
     * a new ARGB_8888 bitmap, 2 by 2 for a ColorDrawable and at intrinsic size otherwise.
     */
    private fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        var bitmap: Bitmap? = null
        when (drawable) {
            null -> {
                return null
            }
            is BitmapDrawable -> {
                return drawable.bitmap
            }
        }
        // Bitmap.createBitmap throws for a width or height of zero or less, as with an intrinsic
        // size of -1; the exception is printed and null is returned.
        try {
            val newBitmap = if (drawable is ColorDrawable) {
                Bitmap.createBitmap(
                        placeholderSize,
                        placeholderSize,
                        Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(
                        drawable!!.intrinsicWidth,
                        drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            }
            val canvas = Canvas(newBitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap = newBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    private fun updateImage() {
        image = if (useDefaultDraw) {
            null
        } else {
            drawableToBitmap(drawable)
        }
        refresh()
    }

    private fun refresh() {
        // Before finishInit only the request is recorded.
        if (!initialized) {
            pendingUpdate = true
            return
        }
        // No layout yet; onSizeChanged calls refresh again once a size exists.
        if (width == 0 && height == 0) {
            return
        }
        // Without content only a redraw is needed, which onDraw turns into nothing.
        if (image == null && initials.isEmpty()) {
            invalidate()
            return
        }
        // A real image takes precedence and clears the initials; CLAMP repeats edge pixels if the
        // scaled bitmap does not cover the circle.
        image?.let {
            initials = ""
            shader = BitmapShader(
                    image!!,
                    Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP)
            imageHeight = image!!.height
            imageWidth = image!!.width
        }

        imagePaint.isAntiAlias = true
        imagePaint.shader = shader
        borderPaint.style = Paint.Style.STROKE
        borderPaint.isAntiAlias = true
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth.toFloat()
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.isAntiAlias = true
        backgroundPaint.color = backgroundColor
        // Initials always get the resource circle color, overriding backgroundColor.
        if (initials.isNotEmpty()) {
            backgroundPaint.color = context.getColor(R.color.circle_image_background)
        }

        viewBounds.set(squareBounds)
        // The stroke is centred on its radius, so subtracting the full width keeps its outer edge
        // inside the square; a 100 square with border 2 gives borderRadius 49.
        val availableBorderHeight = viewBounds.height() - borderWidth
        val availableBorderWidth = viewBounds.width() - borderWidth
        borderRadius = min(
                availableBorderHeight / 2.0f,
                availableBorderWidth / 2.0f)
        circleBounds.set(viewBounds)
        // Insets each side by borderWidth minus one; with a 100 square and border 2 the circle is
        // 98 wide and circleRadius is 49.
        if (!borderInside && borderWidth > 0) {
            val halfBorder = borderWidth - 1f
            circleBounds.inset(halfBorder, halfBorder)
        }
        circleRadius = min(
                circleBounds.height() / 2.0f,
                circleBounds.width() / 2.0f)
        updateColorFilter()
        // The matrix needs a shader, which exists only once an image has been set.
        if (image != null) {
            updateShaderMatrix()
        }
        invalidate()
    }

    fun finishInit() {
        // Goes to the base view directly because the override of setScaleType ignores requests.
        super.setScaleType(ScaleType.CENTER_CROP)
        initialized = true
        if (pendingUpdate) {
            refresh()
            pendingUpdate = false
        }
    }

    private fun initTextPaint() {
        // -1 is the packed ARGB value for opaque white.
        textPaint.color = -1
        textPaint.textAlign = Paint.Align.CENTER
        val textSize: Float = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                context.resources.displayMetrics
        )
        textPaint.textSize = textSize
    }

    private fun updateShaderMatrix() {
        shaderMatrix.set(null)
        val bitmapInitialScale: Float
        var dx = 0f
        var dy = 0f
        // Center-crop: scale by the side that leaves no gap and centre the overflow; a 200 by 100
        // bitmap in a 98 square compares 19600 with 9800, so the scale is 0.98 and dx is (98 -
        // 196) / 2 = -49.
        if (imageWidth * circleBounds.height() > circleBounds.width() * imageHeight) {
            bitmapInitialScale = circleBounds.height() / imageHeight.toFloat()
            dx = (circleBounds.width() - imageWidth * bitmapInitialScale) * 0.5f
        } else {
            bitmapInitialScale = circleBounds.width() / imageWidth.toFloat()
            dy = (circleBounds.height() - imageHeight * bitmapInitialScale) * 0.5f
        }

        shaderMatrix.setScale(bitmapInitialScale, bitmapInitialScale)
        // Adds half a pixel for rounding and moves the result to the circle's top-left corner.
        shaderMatrix.postTranslate((dx + 0.5f) + circleBounds.left, (dy + 0.5f) + circleBounds.top)
        shader!!.setLocalMatrix(shaderMatrix)
    }

    /**
     * Each image setter converts the new drawable into the cached bitmap and refreshes.
     */
    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        updateImage()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateImage()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        updateImage()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        updateImage()
    }

    /**
     * Returns to the zero background, so images are drawn through the circular shader again.
     */
    fun resetBackground() {
        backgroundColor = defaultBgColor
        refresh()
    }

    fun setFallbackBackground() {
        backgroundColor = context.getColor(R.color.fallback_image_background)
        refresh()
    }

    /**
     * Drops the bitmap and prepares the white, centred 12dp text paint before refreshing.
     */
    fun setInitials(value: String) {
        initials = value
        image = null
        initTextPaint()
        refresh()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }
}
