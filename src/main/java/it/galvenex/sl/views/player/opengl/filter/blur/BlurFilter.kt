/*
 * Makes VideoFilter a blur by giving it a fragment shader that averages samples of the external
 * video texture around each pixel.
 */
package it.galvenex.sl.views.player.opengl.filter.blur

import it.galvenex.sl.views.player.opengl.filter.VideoFilter

/**
 * Blurs the video with a 9x9 box of samples spread over a few texels in each direction.
 */
class BlurFilter : VideoFilter(BLUR_FRAGMENT_SHADER) {

    companion object {
        /**
         * Offsets run from -4 to 4 in steps of 3 × uTexelSize, so samples reach 12 texels on each
         * side; the 81 samples are summed and divided by 81, giving an unweighted mean.
         */
        private const val BLUR_FRAGMENT_SHADER = """
            #extension GL_OES_EGL_image_external : require
            precision mediump float;
            varying vec2 vTextureCoord;
            uniform samplerExternalOES sTexture;
            uniform vec2 uTexelSize;
            void main() {
                vec4 sum = vec4(0.0);
                for (int x = -4; x <= 4; x++) {
                    for (int y = -4; y <= 4; y++) {
                        sum += texture2D(sTexture, vTextureCoord + vec2(float(x), float(y)) * uTexelSize * 3.0);
                    }
                }
                gl_FragColor = sum / 81.0;
            }"""
    }
}
