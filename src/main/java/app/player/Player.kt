/*
 * Full player contract covering listeners, adapter binding, data source, prepare, start, stop,
 * looping and release, plus display target and play state.
 */
package app.player

import android.content.Context
import android.net.Uri

interface Player<PlayerInstance> : DisplayTarget, Playable {

    fun addListener(listener: PlayerListener)

    fun setAdapter(adapter: PlayerAdapter<PlayerInstance>)

    fun getListeners(): List<PlayerListener>

    fun start()

    fun stop(reset: Boolean)

    fun setDataSource(context: Context, uri: Uri)

    fun release()

    fun prepare()

    fun setLooping(loop: Boolean)
}
