/*
 * Builds the factory for remote video, where HTTP requests go through a CacheDataSource that reads
 * and fills the shared VideoCache. VideoCache.init must have run first, or getCache throws
 * IllegalStateException.
 */
package app.banner

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

/**
 * 管理 ExoPlayer + Cache 的媒体源创建。
 */
class MediaSourceFactoryProvider(private val context: Context) {

	/**
	 * 创建用于视频播放的带缓存的 DataSource.Factory。
	 */
	fun createDataSourceFactory(): DataSource.Factory {

		// Each call builds a new, separate factory chain over the same cache.
		val upstreamFactory: DefaultHttpDataSource.Factory = DefaultHttpDataSource.Factory()
			.setUserAgent("Dreamcar") // 请求使用的 User-Agent

		val dataSourceFactory: DataSource.Factory = CacheDataSource.Factory().apply {
			setCache(VideoCache.getCache())
			setUpstreamDataSourceFactory(upstreamFactory)
			setFlags(2) // 缓存出错时忽略缓存
		}

		return dataSourceFactory
	}
}
