/*
 * Draws a text label centred in its bounds and serves as each state image of the password toggle.
 * The constructor fixes the colour, alignment, typeface and density-scaled size, and the tint and
 * colour-filter methods change the paint and redraw.
 */
package it.galvenex.sl.views.togglepasswordtextdrawable

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable

import it.galvenex.sl.appModule.SLApp

class TextIconDrawable(private val label: String, private val textColor: Int, private val typeface: Typeface?) : Drawable() {

    private val paint: Paint = Paint()

    init {
        paint.style = Paint.Style.FILL
        paint.color = textColor
        paint.textSize = 34F

        // For example, a six-character label gets 10, which scaledDensity 3 turns into 30 px; 2 is
        // used when the density cannot be read.
        val textSize = if(label.length > 4) 10F else 12F

        val densityMultiplier = SLApp.instance?.applicationContext?.resources?.displayMetrics?.scaledDensity ?: 2F
        paint.textSize = textSize * densityMultiplier

        paint.textAlign = Paint.Align.CENTER

        if (typeface != null) {
            paint.typeface = typeface
        } else {
            Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
        }
    }

    override fun draw(canvas: Canvas){
        val xPos = bounds.width()/2f
        // With height 48, ascent -20 and descent 5, yPos = 24 + 7.5 = 31.5, which centres the
        // glyphs vertically.
        val yPos = bounds.height()/2f - ((paint.descent() + paint.ascent()) / 2)

        canvas.drawText(label, xPos, yPos, paint)
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    // A tint colours the label; none restores the colour it was built with.
    override fun setTintList(tint: ColorStateList?) {
        paint.color = tint?.getColorForState(state, tint.defaultColor) ?: textColor
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }
}
