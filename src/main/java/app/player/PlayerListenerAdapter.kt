/*
 * Gives every PlayerListener callback an empty body, so subclasses override only the events they
 * need; it is abstract, so it must be subclassed.
 */
package app.player

abstract class PlayerListenerAdapter : PlayerListener {
    override fun onPrepared() {
    }

    override fun onFrameRendered(presentationTimeUs: Long) {

    }

    override fun onCompletion() {
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {

    }

    override fun onError(ex: Exception?) {

    }

    override fun onPlayStateChanged(isPlaying: Boolean) {

    }

    override fun onStart() {

    }
}
