/*
 * The pager is created once, on first access. Every HomeFeedView query is a direct read of it.
 */
package home.feed

import androidx.lifecycle.LiveData
import paging.PagingController
import paging.PagingState
import store.item.model.ViewDataWrapper

/**
 * Base of the feed presenters: owns the [PagingController] made by [createPager] and exposes it as
 * a [HomeFeedView]; subclasses start the first page in [refresh] and the next one in [reload].
 */
abstract class AbstractPagePresenter<T, P> : HomeFeedView {

    /**
     * Lazy, so the abstract createPager runs after the subclass is fully built rather than during
     * base construction. NONE gives no locking, so first access must happen on a single thread.
     */
    val pager: PagingController<T, P> by lazy(LazyThreadSafetyMode.NONE) { createPager() }

    abstract fun createPager(): PagingController<T, P>

    override fun getState(): LiveData<PagingState> = pager.observeState()

    override fun getBlocks(): List<ViewDataWrapper> = pager.getItems()

    /**
     * Reports the pager's loading flag, which refresh and reload set before each request.
     */
    override fun isRefreshing(): Boolean = pager.isLoadingMore()

    /**
     * True while the pager reports that it has content.
     */
    override fun hasMore(): Boolean = pager.hasContent()

    open fun onDestroy() {}
}
