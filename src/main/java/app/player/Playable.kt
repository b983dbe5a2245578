/*
 * Minimal query for whether something is currently playing media.
 */
package app.player

interface Playable {
    fun isPlaying(): Boolean
}
