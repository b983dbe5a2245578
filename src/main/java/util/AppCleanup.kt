/*
 * release clears the view pool factory first, then Glide's in-memory image cache.
 */
package util

import calsatra.ViewPoolFactory
import com.bumptech.glide.Glide
import com.meizu.galtanor.GaltaNorApp

/**
 * 应用退出时释放内存中的缓存。
 */
object AppCleanup {
    fun release() {
        ViewPoolFactory.release()
        Glide.get(GaltaNorApp.instance).clearMemory()
    }
}
