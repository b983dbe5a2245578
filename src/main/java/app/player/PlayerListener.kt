/*
 * Receives player events: preparation, rendered frames, completion, size changes, errors and play
 * state.
 */
package app.player

interface PlayerListener {

    fun onPrepared()

    fun onFrameRendered(presentationTimeUs: Long)


    fun onCompletion()

    fun onVideoSizeChanged(width: Int, height: Int)

    fun onError(ex: Exception?)

    fun onPlayStateChanged(isPlaying: Boolean)
    fun onStart()


}
