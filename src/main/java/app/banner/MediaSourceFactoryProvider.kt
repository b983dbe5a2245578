package app.banner

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource as m_2
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource as v_2
import com.google.android.exoplayer2.upstream.cache.CacheDataSource as c_2

/**
 * 管理 ExoPlayer + Cache 的媒体源创建。
 */
class MediaSourceFactoryProvider(private val context: Context) {

	/**
	 * 创建用于视频播放的带缓存的 DataSource.Factory。
	 */
	fun createDataSourceFactory(): m_2.Factory {

		val upstreamFactory: v_2.Factory = v_2.Factory()
			.setUserAgent("Dreamcar") // 请求使用的 User-Agent

		val dataSourceFactory: m_2.Factory = c_2.Factory().apply {
			setCache(VideoCache.getCache())
			setUpstreamDataSourceFactory(upstreamFactory)
			setFlags(2) // 缓存出错时忽略缓存
		}

		return dataSourceFactory
	}
}
