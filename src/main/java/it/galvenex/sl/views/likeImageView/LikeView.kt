/*
 * A like button for a product whose icon colour can follow the image behind it. bind stores the
 * product and its liked state, updates LoveWallManager for the style colour, attaches the listener
 * and widens the touch area in the parent. bindWithColors sets customBackground before bind so no
 * icon is drawn yet. After the view is posted, it runs ColorDetector, whose callbacks reach
 * applyColor through ColorListener. applyColor stores the detected colour, clears customBackground
 * and draws black icons on light backgrounds and white ones on dark backgrounds.
 */
package it.galvenex.sl.views.likeImageView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.AttributeSet
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import it.galvenex.R
import it.galvenex.sl.helpers.colordetector.ColorDetector
import it.galvenex.sl.managers.lovewall.LoveWallManager
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.enums.BackgroundColor

class LikeView : AppCompatImageButton {
    private lateinit var product: Product
    private var liked: Boolean = false
    /**
     * Defaults to LIGHT, so views bound without colour detection show black icons.
     */
    private var backgroundColor: BackgroundColor = BackgroundColor.LIGHT
    private var listener: OnLikeClickListener? = null
    /**
     * While true, setLiked only stores the flag. applyColor clears it once detection reports a
     * colour.
     */
    private var customBackground: Boolean = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    fun setup() {}

    private fun setListener(listener: OnLikeClickListener) {
        this.listener = listener
        this.setOnClickListener{ handleClick(it) }
    }

    fun isLiked(): Boolean {
        return liked
    }

    fun bind(product: Product, listener: OnLikeClickListener?, shouldDisplay: Boolean) {
        this.product = product
        liked = product.isInLoveWall ?: false
        this.visibility = if (shouldDisplay) View.VISIBLE else View.GONE
        this.setLiked(liked)

        bindLoveWall(product.stylecolor, listener)

        // The view must have a parent View when bind runs, otherwise this cast throws.
        expandTouchArea(this.parent as View, this)
    }

    fun bindWithColors(product: Product, shouldDisplay: Boolean, listener: OnLikeClickListener?, image: Bitmap?, backgroundLikePosition: ColorDetector.Corner) {
        // Set before bind so that the setLiked call inside bind does not draw with the default
        // colour before detection has run.
        customBackground = true
        bind(product, listener, shouldDisplay)

        analyzeColors(image, backgroundLikePosition)

        // This path calls expandTouchArea a second time (bind already called it), and each call
        // replaces the parent's touchDelegate again.
        expandTouchArea(this.parent as View, this)
    }

    private fun bindLoveWall(styleColor: String, listener: OnLikeClickListener?) {
        // Records this view's liked state in LoveWallManager under the product's style colour on
        // every bind.
        LoveWallManager.getInstance().setLikedStyleColor(styleColor, this.liked)
        listener?.let { setListener(it) }
    }

    private fun analyzeColors(image: Bitmap?, backgroundLikePosition: ColorDetector.Corner) {
        postColorAnalysis(image, backgroundLikePosition)
    }

    private fun postColorAnalysis(image: Bitmap?, backgroundLikePosition: ColorDetector.Corner) {

        // post defers detection until the view's message queue runs the task, after the current
        // layout work.
        this.post {
            runColorDetector(image, backgroundLikePosition, this)
        }

    }

    companion object {

        private fun handleClick(view: View) {
            with(view as LikeView) {
                listener?.onLikeClick(product, this, liked)
            }
        }

        /**
         * Grows the child's hit rect by 1000 px on every side in parent coordinates, for example
         * (10,10,58,58) to (-990,-990,1058,1058). A parent holds one touchDelegate, so several
         * LikeViews in the same parent replace each other's.
         */
        private fun expandTouchArea(parent: View, child: View) {

            parent.post {
                
                val parentRect = Rect()
                val childRect = Rect()
                parent.getHitRect(parentRect)
                child.getHitRect(childRect)

                childRect.left -=  1000
                childRect.top -=  1000
                childRect.right +=  1000
                childRect.bottom +=  1000

                parent.touchDelegate = TouchDelegate(childRect, child)
            }

        }

        private fun runColorDetector(image: Bitmap?, backgroundLikePosition: ColorDetector.Corner, view: LikeView) {
            // Constructing the detector is the whole call; its result arrives only through the
            // ColorListener callbacks.
            ColorDetector(ColorListener(view), image, backgroundLikePosition)
        }

        /**
         * Clearing customBackground here lets later setLiked calls redraw with the detected
         * colour.
         */
        fun applyColor(view: LikeView, color: BackgroundColor) {
            view.backgroundColor = color
            view.customBackground = false
            view.setupLikeButton(color)
        }

    }

    private fun setupLikeButton(color: BackgroundColor) {
        // Any colour other than LIGHT gets the white icons.
        this.background = if (color == BackgroundColor.LIGHT) {
                if (liked) {
                    ContextCompat.getDrawable(context, R.drawable.ic_like_filled_black)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.ic_like_black)
                }
            }
            else {
                if (liked) {
                    ContextCompat.getDrawable(context, R.drawable.ic_like_filled_white)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.ic_like_white)
                }
            }
    }

    fun setLiked(lk: Boolean) {
        liked = lk
        if (customBackground) {
            return
        }
        
        setupLikeButton(backgroundColor)
        
    }

    interface OnLikeClickListener {
        fun onLikeClick(product: Product, button: ImageButton, didLike: Boolean)
    }

}
