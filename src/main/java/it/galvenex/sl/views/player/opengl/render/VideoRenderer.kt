package it.galvenex.sl.views.player.opengl.render

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import com.google.android.exoplayer2.ExoPlayer
import it.galvenex.sl.views.player.opengl.filter.VideoFilter
import it.galvenex.sl.views.player.opengl.views.SurfaceTextureHolder
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Renders the player's frames: the player writes into a SurfaceTexture bound to an external OES
 * texture, and each frame is drawn through the filter when one is set and enabled, else copied.
 * The GL callbacks run on the GL thread; the callback hears of the new surface texture and of
 * every new frame.
 */
class VideoRenderer(private val callback: RenderCallback) : GLSurfaceView.Renderer,
    SurfaceTexture.OnFrameAvailableListener {

    interface RenderCallback {
        fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture?)
        fun requestFrame()
    }

    private val copyFilter = VideoFilter()
    private var filter: VideoFilter? = null
    private var textureHolder: SurfaceTextureHolder? = null
    private var textureId = 0
    private var player: ExoPlayer? = null
    private val stMatrix = FloatArray(16)
    private var width = 0
    private var height = 0
    private var paused = false

    /** Whether frames go through the filter set with setFilter. */
    @Volatile
    var filterEnabled = false

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0])
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        textureHolder?.release()
        // A new context means new programs: the old ones went with the old context.
        copyFilter.release()
        filter?.release()
        textureId = textures[0]
        val holder = SurfaceTextureHolder(textureId)
        holder.setFrameListener(this)
        textureHolder = holder
        callback.onSurfaceTextureAvailable(holder.surfaceTexture)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        this.width = width
        this.height = height
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        val holder = textureHolder ?: return
        if (!paused) holder.updateTexImage()
        holder.getTransformMatrix(stMatrix)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        val current = filter?.takeIf { filterEnabled } ?: copyFilter
        current.draw(textureId, stMatrix, width, height)
    }

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
        callback.requestFrame()
    }

    fun setFilter(filter: VideoFilter?) {
        this.filter?.release()
        this.filter = filter
    }

    fun setPlayer(player: ExoPlayer?) {
        this.player = player
    }

    fun onResume() {
        paused = false
    }

    fun onPause() {
        paused = true
    }

    /**
     * Drops the surface texture; the player gets a new one when the surface is created again.
     */
    fun onStop() {
        player?.clearVideoSurface()
        textureHolder?.release()
        textureHolder = null
    }
}
