/*
 * Heart icon that starts hidden and becomes visible the first time its favorite state is set or
 * toggled. It shows a filled heart when favorite and an outlined one otherwise.
 */
package it.galvenex.sl.views.trunkshow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import it.galvenex.R

class TrunkshowLikeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Remembers the shown state so toggleFavorite can flip it; it starts false, which matches the
     * outlined heart set in init.
     */
    private var favorite = false

    private val drawableByState = mapOf(
        true to R.drawable.trunkshow_heart_filled,
        false to R.drawable.trunkshow_heart_outlined
    )

    init {
        this.visibility = View.GONE
        this.drawableByState[favorite]?.let {
            setImageResource(it)
        }
    }

    fun setIsFavorite(isFavorite: Boolean) {
        this.visibility = View.VISIBLE
        favorite = isFavorite
        drawableByState[isFavorite]?.let { setImageResource(it) }
    }

    /**
     * Flips the last stored state; for example, after setIsFavorite(true), one toggle shows the
     * outlined heart.
     */
    fun toggleFavorite() {
        this.visibility = View.VISIBLE
        favorite = !favorite
        drawableByState[favorite]?.let {
            setImageResource(it)
        }
    }
}
