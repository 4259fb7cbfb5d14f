/*
 * Extends the AppCompat image view; its init block calls initialize, whose body is empty.
 */
package it.galvenex.sl.views.imageview

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class SLImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    init {
        initialize()
    }

    fun initialize() {
    }
}
