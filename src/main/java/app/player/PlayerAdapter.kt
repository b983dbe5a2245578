/*
 * Hands the underlying player instance to code that configures it.
 */
package app.player

interface PlayerAdapter<PlayerInstance> {

    fun bind(player: PlayerInstance)
}
