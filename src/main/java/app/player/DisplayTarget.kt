/*
 * Accepts either a SurfaceView or a TextureView as the video output.
 */
package app.player

import android.view.SurfaceView
import android.view.TextureView

interface DisplayTarget {

    fun setSurfaceView(surfaceView: SurfaceView)
    fun setTextureView(textureView: TextureView)
}
