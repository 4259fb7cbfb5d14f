/*
 * Wraps a GL video surface that sets up its renderer and installs a BlurFilter at construction.
 * The enableBlur property stores the flag and switches that filter on or off right away.
 */
package it.galvenex.sl.views.player

import android.content.Context
import android.util.AttributeSet
import it.galvenex.sl.views.player.opengl.filter.blur.BlurFilter
import it.galvenex.sl.views.player.opengl.views.VideoGLSurfaceView

class SLPlayerView(context: Context, attrs: AttributeSet) : VideoGLSurfaceView(context, attrs) {

    private var blurEnabled = false

    init {
        setupRenderer()
        setFilter(BlurFilter())
    }

    var enableBlur: Boolean
        get() {
            return blurEnabled
        }

        set(value) {
            blurEnabled = value
            applyBlur(value)
        }

    private fun applyBlur(enable: Boolean) {
        if(enable){
            enableFilter()
        }else{
            disableFilter()
        }
    }

}
