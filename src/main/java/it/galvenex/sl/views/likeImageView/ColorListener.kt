/*
 * Forwards ColorDetector's dark and light results to LikeView.applyColor for the given view.
 */
package it.galvenex.sl.views.likeImageView

import it.galvenex.sl.helpers.colordetector.ColorDetector
import it.galvenex.sl.model.enums.BackgroundColor

class ColorListener(private var view: LikeView) : ColorDetector.ColorDetectorCallback {

    override fun onDarkColor() {
        LikeView.applyColor(view, BackgroundColor.DARK)
    }

    override fun onLightColor() {
        LikeView.applyColor(view, BackgroundColor.LIGHT)
    }

}
