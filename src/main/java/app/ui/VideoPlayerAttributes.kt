/*
 * Holds video player flags: whether full screen is offered (on by default) and whether full screen
 * mode is active (off by default).
 */
package app.ui

data class VideoPlayerAttributes(
    val showFullScreen: Boolean = true,
    val fullScreenMode: Boolean = false, //whether is full screen mode?
) {
    override fun toString(): String {
        return "CommonVideoPlayerAttributes(showFullScreen=$showFullScreen, isFullScreenMode=$fullScreenMode)"
    }
}
