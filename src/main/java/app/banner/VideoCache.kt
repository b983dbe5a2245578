/*
 * Holds one process-wide SimpleCache for video in the app cache directory under video_cache,
 * evicting least recently used entries past 100 MB. init must run before getCache, which the data
 * source factory calls.
 */
package app.banner

import android.content.Context
import java.io.File
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

object VideoCache {

	private var cache: Cache? = null

	fun getCache(): Cache = cache ?: throw IllegalStateException("ExoPlayerCacheHolder must be initialized before use.")

	fun init(context: Context) {
		val cacheDir = File(context.getCacheDir(), "video_cache")
		val evictor = LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024) // 100MB
		cache = SimpleCache(cacheDir, evictor)
	}

	fun release() {
		cache?.release()
	}
}
