/*
 * A like button for a look that shows a white outline or a filled heart. bind stores the look,
 * takes the liked state from isInLoveWall (or false), attaches the listener and draws the icon.
 * Clicks send the look, the button and the current flag to the listener.
 */
package it.galvenex.sl.views.likeImageView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import it.galvenex.R
import it.galvenex.sl.model.Look

class LooksLikeView : AppCompatImageButton {

    private lateinit var look: Look
    private var liked: Boolean = false
    private var listener: OnLookLikeClickListener? = null
    /**
     * Becomes true at the start of bind and stays true, so after the first bind setLiked stores
     * the flag without redrawing the icon.
     */
    private var initialized: Boolean = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    fun setup() {}

    private fun setListener(listener: OnLookLikeClickListener) {
        this.listener = listener
        this.setOnClickListener { handleClick(it) }
    }

    private fun updateIcon() {
        this.background = if (liked) {
            ContextCompat.getDrawable(context, R.drawable.ic_like_filled_white)
        } else {
            ContextCompat.getDrawable(context, R.drawable.ic_like_white)
        }
    }

    private fun setLikedState(lk: Boolean) {
        liked = lk
        if (initialized) {
            return
        }
        
        updateIcon()
        
    }

    fun bind(look: Look, listener: OnLookLikeClickListener?) {
        initialized = true
        this.look = look
        
        val lk = look.isInLoveWall ?: false
        setLikedState(lk)
        
        // A null listener keeps any listener attached by an earlier bind.
        listener?.let { this.setListener(it) }
        
        // Needed because setLikedState returns before updateIcon once initialized is true.
        updateIcon()
    }

    fun setLiked(lk: Boolean) {
        setLikedState(lk)
    }

    companion object {

        /**
         * Reached only through the listener set in setListener, which is attached only from bind,
         * after look has been assigned.
         */
        private fun handleClick(view: View) {
            with(view as LooksLikeView) {
                listener?.onLikeClick(look, this, liked)
            }
        }

    }

    interface OnLookLikeClickListener {
        fun onLikeClick(look: Look, button: ImageButton, didLike: Boolean)
    }

}
