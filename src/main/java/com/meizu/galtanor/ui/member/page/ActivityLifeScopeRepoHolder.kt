/*
 * Caches HomeFeedView instances by string tag inside an AndroidViewModel; when obtained through
 * activityViewModels they live as long as the activity rather than a fragment.
 */
package com.meizu.galtanor.ui.member.page

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import home.feed.HomeFeedView

/**
 * 按 Activity 生命周期持有 FeedView，Fragment 销毁不销毁数据
 */
class ActivityLifeScopeRepoHolder(application: Application) : AndroidViewModel(application) {
    val repositories = mutableMapOf<String, HomeFeedView>()

    @Synchronized
    fun <T : HomeFeedView> getOrCreate(tag: String, block: () -> T): T {
        @Suppress("UNCHECKED_CAST")
        var presenter = repositories[tag] as? T
        if (presenter != null) {
            return presenter
        }
        presenter = block()
        repositories[tag] = presenter
        return presenter
    }

    @Synchronized
    fun <T : HomeFeedView> findOrNull(tag: String): T? {
        @Suppress("UNCHECKED_CAST")
        return repositories[tag] as? T
    }
}
