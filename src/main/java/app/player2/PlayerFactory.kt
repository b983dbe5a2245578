/*
 * Builds a player for either engine, wrapping each backend in MainThreadPlayer so callers get a
 * Player typed by the engine class.
 */
package app.player2

import android.content.Context
import android.media.MediaPlayer
import app.player.MainThreadPlayer
import app.player.Player
import com.google.android.exoplayer2.ExoPlayer

object PlayerFactory {
    fun createExoPlayer(context: Context): Player<ExoPlayer> {
        return MainThreadPlayer(ExoPlayerBackend(context))
    }

    fun createMediaPlayer(context: Context): Player<MediaPlayer> {
        return MainThreadPlayer(MediaPlayerBackend(context))
    }
}
