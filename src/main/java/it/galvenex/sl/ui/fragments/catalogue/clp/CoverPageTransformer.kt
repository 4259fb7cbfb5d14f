/*
 * Fades and blurs each cover image according to its distance from the centred page. Alpha falls
 * linearly from 1 at pos 0 to 0 at pos ±1 and beyond, and the blur radius grows with the square of
 * the lost opacity, up to 82. For example, pos -0.5 gives alpha 0.5, then (1 - 0.5)² = 0.25, so
 * the radius is 20.5.
 */
package it.galvenex.sl.ui.fragments.catalogue.clp

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import it.galvenex.R
import it.galvenex.sl.views.imageview.TopCropImageView

import kotlin.math.pow

class CoverPageTransformer : ViewPager2.PageTransformer {

    private fun square(value: Float): Float {
        return (value).pow(2)
    }

    override fun transformPage(view: View, pos: Float) {
        val coverImage = view.findViewById<TopCropImageView>(R.id.cover_image)!!

        // 1. Calcola l'opacità
        val alpha = when {
            pos < -1f -> 0.0f
            pos < 0f -> 1.0f + pos
            pos == 0f -> 1.0f
            pos <= 1f -> 1.0f - pos
            else -> 0.0f
        }

        // 2. Applica l'alpha all'immagine
        coverImage.alpha = alpha

        // 3. Calcola e applica l'effetto blur
        val reversedAlpha = square(1f - alpha).coerceIn(0f, 1f)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The floor keeps the radius above zero even for the centred page, where reversedAlpha
            // is 0. The blur is applied only on API 31+.
            val blurRadius = (82 * reversedAlpha).coerceAtLeast(0.001f)
            coverImage.setRenderEffect(
                RenderEffect.createBlurEffect(
                    blurRadius,
                    blurRadius,
                    Shader.TileMode.DECAL
                )
            )
        }
    }
}
