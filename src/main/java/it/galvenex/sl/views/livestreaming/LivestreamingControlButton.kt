/*
 * Image button with two states, LOW and HIGH, each tied to a drawable read from the
 * LivestreamingControlButton styleable. A tap reports the current state's ordinal to clickListener
 * and then calls toggleStatus, which swaps the state and shows the matching drawable, starting it
 * if it is an AnimationDrawable.
 */
package it.galvenex.sl.views.livestreaming

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import it.galvenex.R

open class LivestreamingControlButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    enum class Status {
        STATUS_LOW, STATUS_HIGH
    }

    private var initialDrawable: Drawable? = null
    private var highDrawable: Drawable? = null
    private var lowDrawable: Drawable? = null

    var status: Status = Status.STATUS_HIGH

    /**
     * Receives the status ordinal from before the toggle: 0 for STATUS_LOW, 1 for STATUS_HIGH.
     */
    var clickListener: ((status: Int) -> Unit)? = null

    init {
        attrs?.let { loadAttributes(it) }

        initialDrawable?.let {
            showDrawable(it)
        }

        setOnClickListener {
            clickListener?.invoke(status.ordinal)
            toggleStatus()
        }
    }

    private fun showDrawable(drawable: Drawable) {
        setImageDrawable(drawable)
        (drawable as? AnimationDrawable)?.start()
    }

    private fun loadAttributes(attrs: AttributeSet) {
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.LivestreamingControlButton, 0, 0
        )
        // Index 2 is the initial image, 1 the LOW image and 0 the HIGH image; a missing attribute
        // leaves that field null.
        try {
            // Indices within the LivestreamingControlButton styleable
            initialDrawable = a.getDrawable(2)
            lowDrawable = a.getDrawable(1)
            highDrawable = a.getDrawable(0)
        } finally {
            a.recycle()
        }
    }

    /**
     * If the new state has no drawable, the current image stays on screen, but the status still
     * changes.
     */
    fun toggleStatus() {
        status = when (status) {
            Status.STATUS_HIGH -> {
                lowDrawable?.let {
                    showDrawable(it)
                }
                Status.STATUS_LOW
            }
            Status.STATUS_LOW -> {
                highDrawable?.let {
                    showDrawable(it)
                }
                Status.STATUS_HIGH
            }
        }
    }


}
