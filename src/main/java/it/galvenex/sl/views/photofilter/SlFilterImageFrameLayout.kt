/*
 * Shows a bitmap inside a FrameLayout that stacks three children: a full-size ImageView with the
 * bitmap, a hidden strip at the bottom inflated from a layout resource, and a TurboImageView
 * overlay for movable objects. setBitmap drives the whole stack. It first removes the image view
 * and strip left by the previous call, then adds the new image view, then the strip, then raises
 * the overlay, so the overlay always ends up on top. getBitmap renders the layout as currently
 * drawn, overlay included, into a new ARGB_8888 bitmap.
 */
package it.galvenex.sl.views.photofilter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.munon.turboimageview.MultiTouchObject
import com.munon.turboimageview.TurboImageView
import com.munon.turboimageview.TurboImageViewListener
import it.galvenex.R

class SlFilterImageFrameLayout(context: Context, attrs: AttributeSet?):
    FrameLayout(context, attrs) {
    protected var bitmapToFilter: Bitmap? = null
    var showRemoveAssetAreaLayout: Boolean = true
    var heigthRemoveAssetAreaLayout = 300
    private lateinit var turboImageView: TurboImageView
    private var imageView: ImageView? = null

    private lateinit var removeAssetAreaLayout: FrameLayout
    interface SlFilterListener{}

    /**
     * The layout is inflated with a null parent, so its XML root params are dropped and the code
     * sets them instead: full width, 300 px tall, anchored to the bottom, and GONE until something
     * shows it.
     */
    private fun addRemoveAssetAreaLayout() {
        val layoutInflater = LayoutInflater.from(context)
        val removeAssetLayoutContainer = layoutInflater
            .inflate(R.layout.layout_remove_asset_area, null)
            .findViewById<FrameLayout>(R.id.remove_asset_constraint_layout)!!
        this.removeAssetAreaLayout = removeAssetLayoutContainer
        this.removeAssetAreaLayout.visibility = GONE
        this.removeAssetAreaLayout.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            300,
            Gravity.BOTTOM
        )
        this.addView(removeAssetAreaLayout)
        // This lifts the strip above the new image view; addTurboImageView, which setBitmap calls
        // next, then lifts the overlay above the strip.
        this.removeAssetAreaLayout.bringToFront()
    }
    /**
     * This can be called repeatedly: the overlay is created and added only on the first call, and
     * later calls just move it to the top of the child stack.
     */
    fun addTurboImageView() {
        // The turbo image view is created only once and reused afterwards
        if(!this::turboImageView.isInitialized) {
            turboImageView = TurboImageView(context)
            // A transparent border and no auto-selection mean that added objects show no selection
            // frame.
            turboImageView.setObjectSelectedBorderColor(Color.TRANSPARENT)
            turboImageView.setSelectOnObjectAdded(false)
            val turboParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            turboImageView.layoutParams = turboParams
            turboImageView.setBackgroundColor(Color.TRANSPARENT)
            turboImageView.setListener(object : TurboImageViewListener {
                override fun onImageObjectDropped() {
                    turboImageView.setObjectSelectedBorderColor(Color.TRANSPARENT)
                }

                override fun onCanvasTouched() {
                    // The returned holder is discarded here.
                    getFilterHolder()
                }
            })
            this.addView(turboImageView)
        }
        turboImageView.bringToFront()
    }
    private fun getFilterHolder(): MultiTouchObject? {
        return null
    }

    /**
     * Draws the whole layout into a bitmap of its current size. Bitmap.createBitmap throws
     * IllegalArgumentException when width or height is 0, for example before the first layout
     * pass, and that case returns null.
     */
    fun getBitmap(): Bitmap? {
        val location = IntArray(2)
        getLocationInWindow(location)
        return try {
            val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            draw(Canvas(b))
            b
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        }
    }

    fun setBitmap(bitmap: Bitmap) {
        this.bitmapToFilter = bitmap
        // A bitmap set again replaces the image view and remove area added for the last one.
        this.imageView?.let { removeView(it) }
        if (this::removeAssetAreaLayout.isInitialized) removeView(removeAssetAreaLayout)
        val imageView = ImageView(this.context)
        this.imageView = imageView
        val params = FrameLayout
            .LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER)
        params.setMargins(0,0,0,0)
        imageView.layoutParams = params
        // FIT_XY stretches the bitmap to the view's exact size and ignores its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        //Set Image Bitmap
        imageView.setImageBitmap(bitmapToFilter)
        addView(imageView)
        addRemoveAssetAreaLayout()
        // The overlay is never removed, so it keeps its objects across bitmaps. Without the
        // bringToFront inside this call, the freshly added image view and strip would sit above
        // the overlay.
        addTurboImageView()
    }

    fun setListener(listener: SlFilterListener) {

    }

}
