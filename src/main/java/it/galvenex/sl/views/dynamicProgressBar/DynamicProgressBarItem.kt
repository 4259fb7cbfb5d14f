/*
 * One progress segment: a plain View whose background colour shows whether it is active. Its
 * layout params give it weight 1, full parent height and a 3 dp end margin.
 */
package it.galvenex.sl.views.dynamicProgressBar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import it.galvenex.R
import it.galvenex.sl.helpers.extensions.dpToPx
import it.galvenex.sl.helpers.extensions.setMargins

class DynamicProgressBarItem @JvmOverloads constructor(context: Context, attributeSet: AttributeSet ? = null, defStyle: Int = 0) :
    View(context, attributeSet, defStyle) {

    private var active = false

    init {
        // setMargins runs before any layout params from setState, which replaces them with new
        // LinearLayout params.
        this.setMargins(0, 0, 3.dpToPx(context), 0)
        this.requestLayout()
    }

    /**
     * Builds new weighted layout params on every call, so the segment works only inside a
     * LinearLayout. The flag and colour change together.
     */
    fun setState(active: Boolean) {
        val l: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
            1.0f
        )
        l.marginEnd = 3.dpToPx(context)
        layoutParams = l
        this.active = active
        if (active) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.sustainabilityProgressBarActive))
        } else
            setBackgroundColor(ContextCompat.getColor(context, R.color.sustainabilityProgressBarInactive))
    }

    fun getState(): Boolean {
        return this.active
    }
}
