/*
 * A like button for a campaign picture. bind takes the liked state from the manager value, then
 * from the picture, then false. It stores that state in CampaignManager's cache under the
 * picture's first image URL, attaches the click listener and draws the white outline or filled
 * icon. Clicks pass the picture, the button and the current liked flag to the listener.
 */
package it.galvenex.sl.views.likeImageView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import it.galvenex.R
import it.galvenex.sl.managers.campaign.CampaignManager
import it.galvenex.sl.model.campaign.CampaignPicture

class CollectionsLikeView : AppCompatImageButton {

    private lateinit var collection: CampaignPicture
    private var liked: Boolean = false
    private var listener: OnLikeClickListener? = null
    /**
     * bind sets this to true before saveLike runs, so saveLike never redraws during or after bind.
     * bind calls updateIcon itself at the end.
     */
    private var listenerAttached: Boolean = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    fun setup() {}

    private fun setListener(listener: OnLikeClickListener) {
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

    private fun saveLike(collection: CampaignPicture, lk: Boolean) {
        liked = lk
        
        // Pictures with no first image URL all fall back to the same key, so they share one cache
        // entry.
        CampaignManager.instance.cache[collection.imageURL?.firstOrNull()?.url ?: ""] = liked
        
        if (listenerAttached) {
            return
        }
        
        updateIcon()
        
    }

    fun bind(collection: CampaignPicture, listener: OnLikeClickListener?, managerLike: Boolean?) {
        listenerAttached = true
        this.collection = collection
        
        // Precedence: the manager value, then the picture's isInLoveWall, then false.
        val lk = managerLike ?: collection.isInLoveWall ?: false
        saveLike(collection, lk)
        
        // A null listener leaves any listener from an earlier bind in place.
        listener?.let { this.setListener(listener) }
        
        updateIcon()
    }

    companion object {

        /**
         * Called only through the click listener attached in setListener, so the view is always a
         * CollectionsLikeView that already has its collection set.
         */
        private fun handleClick(view: View) {
            with(view as CollectionsLikeView) {
                listener?.onLikeClick(collection, this, liked)
            }
        }

    }

    interface OnLikeClickListener {
        fun onLikeClick(collection: CampaignPicture, button: ImageButton, didLike: Boolean)
    }

}
