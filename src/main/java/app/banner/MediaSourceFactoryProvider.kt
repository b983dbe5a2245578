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
	fun createDataSourceFactory(): m_2.a_2 {

		val upstreamFactory: v_2.b_2 = v_2.b_2()
			.f("Dreamcar") // 请求使用的 User-Agent

		val dataSourceFactory: m_2.a_2 = c_2.c_3().apply {
			d(VideoCache.getCache())
			h(upstreamFactory)
			g(2) // 缓存出错时忽略缓存
		}

		return dataSourceFactory
	}
}
