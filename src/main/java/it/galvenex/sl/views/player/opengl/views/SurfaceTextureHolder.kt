/*
 * Wraps a SurfaceTexture built on a GL texture id and passes its frame-available callbacks on to
 * one optional listener. The holder registers itself on the texture when it is constructed.
 */
package it.galvenex.sl.views.player.opengl.views

import android.graphics.SurfaceTexture

class SurfaceTextureHolder(textureId: Int) : SurfaceTexture.OnFrameAvailableListener {

    val surfaceTexture: SurfaceTexture = SurfaceTexture(textureId)

    private var frameListener: SurfaceTexture.OnFrameAvailableListener? = null

    init {
        // The holder must stay the texture's only listener, because replacing it would stop frames
        // from reaching the listener given to setFrameListener.
        surfaceTexture.setOnFrameAvailableListener(this)
    }

    fun getTransformMatrix(mtx: FloatArray) {
        surfaceTexture.getTransformMatrix(mtx)
    }

    fun release() {
        surfaceTexture.release()
    }

    fun setFrameListener(frameListener: SurfaceTexture.OnFrameAvailableListener) {
        this.frameListener = frameListener
    }

    fun updateTexImage() {
        surfaceTexture.updateTexImage()
    }

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
        if (frameListener != null) {
            frameListener!!.onFrameAvailable(this.surfaceTexture)
        }
    }
}
