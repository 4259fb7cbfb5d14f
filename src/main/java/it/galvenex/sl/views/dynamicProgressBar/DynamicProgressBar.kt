/*
 * A LinearLayout that shows progress as a row of equal-weight DynamicProgressBarItem segments;
 * every segment whose index is at most currentActive is active. Setting pieces rebuilds the
 * segments, and setting currentActive restyles the existing ones.
 */
package it.galvenex.sl.views.dynamicProgressBar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children

class DynamicProgressBar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet ? = null, defStyle: Int = 0) :
    LinearLayout(context, attributeSet, defStyle) {
    var pieces: Int = -1
        set(value) {
            field = value

            // With weightSum equal to pieces, each weight-1 segment takes 1/pieces of the width.
            // For example, 4 pieces with currentActive 1 gives two active segments.
            weightSum = value.toFloat()
            this.removeAllViews()
            for (index in 0 until value) {
                val child = DynamicProgressBarItem(context)
                child.setState(index <= currentActive)
                addView(child)
            }
        }

    var currentActive: Int = -1
        set(value) {
            field = value
            this.children.forEachIndexed { index, view ->
                (view as DynamicProgressBarItem).setState(index <= value)
            }
        }
}
