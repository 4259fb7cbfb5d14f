/*
 * Play/pause overlay icon that starts invisible, showing the pause image, with 15dp of padding
 * converted to pixels. animateShow fades it in through the fadeIn extension, and the owning view
 * swaps icons as playback changes.
 */
package it.galvenex.sl.views.livestreaming

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import it.galvenex.R
import it.galvenex.sl.helpers.extensions.fadeIn
import it.galvenex.sl.utils.SlUtils

class PlayPauseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pause))
        visibility = View.INVISIBLE
        SlUtils.dpToPx(15, context).let {
            setPadding(it, it, it, it)
        }
    }

    fun animateShow() {
        this.fadeIn(500, 0)
        markNotAnimated()
    }

    fun hide() {
        this.visibility = View.INVISIBLE
    }

    /**
     * animateShow and LivestreamingPlayerView.resetAnimation both set this tag; nothing in this
     * class reads it.
     */
    fun markNotAnimated() {
        tag = "not-animated"
    }

    fun showPauseIcon() {
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pause))
    }

    fun showPlayIcon() {
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_play))
    }
}
