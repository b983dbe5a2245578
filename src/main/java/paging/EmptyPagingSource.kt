/*
 * Implements HomeFeedView with no behaviour at all: every member throws
 * UnsupportedOperationException. Any caller that refreshes, reloads or reads blocks or state from
 * it fails at once rather than getting a default.
 */
package paging

import androidx.lifecycle.LiveData
import home.feed.HomeFeedView
import store.item.model.ViewDataWrapper

class EmptyPagingSource: HomeFeedView {
    override fun refresh(refresh: Boolean) {
        throw UnsupportedOperationException()
    }

    override fun hasMore(): Boolean {
        throw UnsupportedOperationException()
    }

    override fun isRefreshing(): Boolean {
        throw UnsupportedOperationException()
    }

    override fun getBlocks(): MutableList<ViewDataWrapper> {
        throw UnsupportedOperationException()
    }

    override fun reload() {
        throw UnsupportedOperationException()
    }

    override fun getState(): LiveData<PagingState> {
        throw UnsupportedOperationException()
    }

}
