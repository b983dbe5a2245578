package app.banner

import android.content.Context
import java.io.File
import com.google.android.exoplayer2.upstream.cache.Cache as a_2
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor as r_2
import com.google.android.exoplayer2.upstream.cache.SimpleCache as t_2

object VideoCache {

	private var cache: a_2? = null

	fun getCache(): a_2 = cache ?: throw IllegalStateException("ExoPlayerCacheHolder must be initialized before use.")

	fun init(context: Context) {
		val cacheDir = File(context.getCacheDir(), "video_cache")
		val evictor = r_2(100L * 1024 * 1024) // 100MB
		cache = t_2(cacheDir, evictor)
	}

	fun release() {
		cache?.release()
	}
}
