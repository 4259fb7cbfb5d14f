/*
 * A text view whose text switches between the remove-from-love and add-to-love strings each time
 * inLoveWall is assigned.
 */
package it.galvenex.sl.views.addRemoveFromLoveLabel

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.sydalio.android.`$InternalALPlugin`

import it.galvenex.R

class AddRemoveFromLoveLabel: AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The initializer does not run the setter, so until the first assignment the text is whatever
     * the layout set.
     */
    var inLoveWall: Boolean = false
    set(value) {
        field = value
        text = if(field)
            `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.pdp_remove_from_love_label)
        else
            `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.pdp_add_to_love_label)
    }
}
