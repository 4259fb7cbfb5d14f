/*
 * Decides whether a region of a bitmap is dark or light and reports it through
 * ColorDetectorCallback, doing all the work inside the constructor. The init block calls detect,
 * which crops the bitmap to the region chosen by cropPosition or keeps it whole. detect then calls
 * notifyResult, which runs isDarkImage on that region and calls one of onDarkColor or
 * onLightColor. A null bitmap skips both steps and reports light. The callback fires synchronously
 * on the constructing thread before the constructor returns, so the listener must already be
 * ready.
 */
package it.galvenex.sl.helpers.colordetector

import android.graphics.Bitmap
import android.graphics.Color
import it.galvenex.sl.appModule.SLApp
import it.galvenex.sl.utils.SlUtils
import kotlin.math.abs

// Crea un oggetto ColorDetector e passa un Corner per ritagliare la porzione del bitmap da cui
// vuoi ottenere il colore. Se il Corner è null, il bitmap elaborato non viene ritagliato.
// Passa un ColorDetectorCallback a ColorDetector per ottenere un callback del fatto che l'immagine dopo il ritaglio sia chiara o scura.
class ColorDetector(
    private val resultListener: ColorDetectorCallback,
    private val bitmap: Bitmap?,
    private val cropPosition: Corner?,
) {

    interface ColorDetectorCallback {
        fun onLightColor()
        fun onDarkColor()
    }

    enum class Corner {
        SMALL_TOP_LEFT, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, BOTTOM_CENTER
    }

    init {
        detect()
    }

    /**
     * Ritaglia la porzione del bitmap indicata da cropPosition, con un margine di "cropMargin" pixel.
     */
    private fun cropBitmap(): Bitmap? {
        // The margin is SlUtils.dpToPx of 20. In the examples below, a 1000×2000 bitmap with a 60
        // px margin gives TOP_LEFT x 60, y 60 and size 250×500, because w/2 - w/2/2 is a quarter
        // in integer maths. Margin plus region must fit inside the bitmap, or createBitmap throws.
        val cropMargin = SlUtils.dpToPx(20, SLApp.instance?.applicationContext)
        // With a null cropPosition the else branch returns the bitmap itself, not a copy. The !!
        // holds because detect calls this only with a non-null bitmap.
        val croppedBitmap: Bitmap?
        croppedBitmap = when (cropPosition) {
            Corner.TOP_LEFT -> Bitmap.createBitmap(
                bitmap!!,
                cropMargin,
                cropMargin,
                bitmap.width / 2 - bitmap.width / 2 / 2,
                bitmap.height / 2 - bitmap.height / 2 / 2
            )
            // The right quarter: in the example x is 750 and the width is 1000 - 750 = 250, so it
            // reaches the right edge.
            Corner.TOP_RIGHT -> Bitmap.createBitmap(
                bitmap!!,
                bitmap.width / 2 + bitmap.width / 2 / 2,
                cropMargin,
                bitmap.width - (bitmap.width / 2 + bitmap.width / 2 / 2),
                bitmap.height / 2 - bitmap.height / 2 / 2
            )
            Corner.BOTTOM_LEFT -> Bitmap.createBitmap(
                bitmap!!,
                0,
                bitmap.height / 2 + bitmap.height / 2 / 2 + cropMargin,
                bitmap.width / 2 - bitmap.width / 2 / 2,
                bitmap.height - cropMargin - (bitmap.height / 2 + bitmap.height / 2 / 2)
            )
            // Starts half a margin past the three-quarter marks and ends half a margin short of
            // the edges: x 780, y 1530, size 190×440 in the example.
            Corner.BOTTOM_RIGHT -> Bitmap.createBitmap(
                bitmap!!,
                bitmap.width / 2 + bitmap.width / 2 / 2 + cropMargin / 2,
                bitmap.height / 2 + bitmap.height / 2 / 2 + cropMargin / 2,
                bitmap.width - cropMargin - (bitmap.width / 2 + bitmap.width / 2 / 2),
                bitmap.height - cropMargin - (bitmap.height / 2 + bitmap.height / 2 / 2)
            )
            // Covers the bottom quarter of rows from a quarter of the width: x 250, y 1500, size
            // 750×500 in the example.
            Corner.BOTTOM_CENTER -> Bitmap.createBitmap(
                bitmap!!,
                bitmap.width / 2 - bitmap.width / 2 / 2,
                bitmap.height / 2 + bitmap.height / 2 / 2,
                bitmap.width / 2 + bitmap.width / 2 / 2,
                bitmap.height - (bitmap.height / 2 + bitmap.height / 2 / 2)
            )
            // A small patch: a width of 1000 gives 166 - 125 = 41 px, and a height of 2000 gives
            // 333 - 250 = 83 px.
            Corner.SMALL_TOP_LEFT -> Bitmap.createBitmap(
                bitmap!!,
                cropMargin,
                cropMargin,
                bitmap.width / 2 / 3 - bitmap.width / 2 / 4,
                bitmap.height / 2 / 3 - bitmap.height / 2 / 4
            )
            else -> bitmap!!
        }

        return croppedBitmap
    }

    private fun detect() {
        val cropped = if (bitmap != null) cropBitmap() else null
        notifyResult(resultListener, cropped)
    }

    private fun notifyResult(listener: ColorDetectorCallback, bitmap: Bitmap?) {
        bitmap?.let {
            if (isDarkImage(bitmap)) {
                listener.onDarkColor()
            } else listener.onLightColor()
        } ?: let {
            listener.onLightColor()
        }
    }

    private fun isDarkImage(bitmap: Bitmap): Boolean {
        var darkPixels = 0
        // The dark threshold is 45% of all pixels, e.g. 45.0 for a 10×10 bitmap.
        val darkMax = bitmap.width * bitmap.height * 0.45f
        var pixelPerRow: Int
        // Decremented once per examined pixel, so it holds the number of pixels not yet read.
        var totalLoopCount = bitmap.width * bitmap.height

        for (height in 0 until bitmap.height - 1) {
            val colorPixels = IntArray(bitmap.width)
            pixelPerRow = bitmap.width
            // Reads one row (height 1) into colorPixels, with the stride equal to the width.
            bitmap.getPixels(colorPixels, 0, pixelPerRow, 0, height, pixelPerRow, 1)
            // Scanning stops once the gap between the dark count and the threshold exceeds the
            // unread pixels, since those can no longer move the count across it. A 10×10 all-light
            // bitmap stops at pixel 57, where the gap of 45 exceeds the 44 remaining. The inner
            // break only leaves the row; this check ends the outer loop.
            if (abs(darkPixels - darkMax) > totalLoopCount) break
            for (i in colorPixels.indices) {
                val color = colorPixels[i]
                val r = Color.red(color)
                val g = Color.green(color)
                val b = Color.blue(color)
                // calculate luminosity with human eye
                val luminosity = 0.299f * r + 0.0f + 0.587f * g + 0.0f + 0.114f * b + 0.0f
                // Pure green gives 0.587 × 255 ≈ 149.7 and counts as dark, while white gives 255.
                if (luminosity < 150) darkPixels++
                if (abs(darkPixels - darkMax) > totalLoopCount) break
                --totalLoopCount
            }
        }

        // se i pixel scuri sono almeno il 45% del totale, l'immagine è scura
        return darkPixels >= darkMax
    }
}
