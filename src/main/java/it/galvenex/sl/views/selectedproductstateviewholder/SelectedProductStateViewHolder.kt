/*
 * Base for list rows that show a selection circle, picking a checked or unchecked icon whose shade
 * contrasts with the row's background colour.
 */
package it.galvenex.sl.views.selectedproductstateviewholder

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.sl.model.enums.BackgroundColor

abstract class SelectedProductStateViewHolder(root: View) : RecyclerView.ViewHolder(root) {
    private fun getCheckedDrawable(backgroundColor: BackgroundColor): Drawable? {
        return when (backgroundColor) {
            // A LIGHT background gets the dark icon and every other BackgroundColor value gets the
            // light one; getUncheckedDrawable follows the same rule.
            BackgroundColor.LIGHT -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_circle_checked_dark)
            else -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_circle_checked_light)
        }
    }

    private fun getUncheckedDrawable(backgroundColor: BackgroundColor): Drawable? {
        return when (backgroundColor) {
            BackgroundColor.LIGHT -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_circle_unchecked_dark)
            else -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_circle_unchecked_light)
        }
    }

    protected fun bindCheckState(checkedImageView: View, isSelected: Boolean, backgroundColor: BackgroundColor) {
        // The view is made visible on every bind, so a recycled row that had hidden it shows it
        // again; the icon is set as the view's background, not as image content.
        checkedImageView.visibility = View.VISIBLE
        checkedImageView.background = if (isSelected)
            getCheckedDrawable(backgroundColor)
        else
            getUncheckedDrawable(backgroundColor)
    }
}
