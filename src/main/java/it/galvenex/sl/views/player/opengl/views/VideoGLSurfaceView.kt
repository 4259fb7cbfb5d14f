/*
 * Shows ExoPlayer video on a GLSurfaceView. The renderer reports a SurfaceTexture, which is handed
 * to the player as its video surface, and frames are drawn whenever the renderer asks through
 * requestFrame. setupRenderer sets the EGL context factory and config chooser before setRenderer,
 * which is the order GLSurfaceView requires. Filter changes reach the GL thread through
 * queueEvent, while enabling or disabling the filter only flips a renderer flag and asks for a
 * redraw.
 */
package it.galvenex.sl.views.player.opengl.views

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Surface
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import it.galvenex.sl.views.player.opengl.chooser.EglConfigChooser
import it.galvenex.sl.views.player.opengl.context.EglContextFactory
import it.galvenex.sl.views.player.opengl.filter.VideoFilter
import it.galvenex.sl.views.player.opengl.render.VideoRenderer

abstract class VideoGLSurfaceView(context: Context, attrs: AttributeSet) : GLSurfaceView(context, attrs),
    VideoRenderer.RenderCallback, Player.Listener {

    private val renderer: VideoRenderer by lazy {
        VideoRenderer(this)
    }
    private var player: ExoPlayer? = null

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture?) {
        // The call is posted to the main looper so the player is always touched from that thread,
        // whichever thread reports the texture.
        Handler(Looper.getMainLooper()).post {
            player?.setVideoSurface(Surface(surfaceTexture))

        }
    }

    override fun requestFrame() {
        requestRender()
    }

    fun setupRenderer() {
        setEGLContextFactory(EglContextFactory())
        setEGLConfigChooser(EglConfigChooser())
        setRenderer(renderer)
    }

    fun resumeRenderer() {
        renderer.onResume()
    }

    fun onStop() {
        renderer.onStop()
    }

    override fun onPause() {
        super.onPause()
        renderer.onPause()
    }

    override fun onRenderedFirstFrame() {

    }

    fun setFilter(filter: VideoFilter?) {
        queueEvent { applyFilter(filter) }
    }

    private fun applyFilter(filter: VideoFilter?) {
        renderer.setFilter(filter)
    }

    /** Frames go through the filter given to setFilter. */
    fun enableFilter() {
        renderer.filterEnabled = true
        requestRender()
    }

    /** Frames are drawn as they are. */
    fun disableFilter() {
        renderer.filterEnabled = false
        requestRender()
    }

    fun setPlayer(player: ExoPlayer) {
        // Any previous player is released here, so a caller must not keep using the old instance
        // after passing in a new one.
        if (this.player != null) {
            this.player?.release()
            this.player = null
        }
        this.player = player
        this.player?.addListener(this)
        renderer.setPlayer(this.player)
    }
}
