/*
 * Contract for a paged home feed: paging state as LiveData, the current blocks, refresh and reload
 * controls.
 */
package home.feed

import androidx.lifecycle.LiveData
import paging.PagingState
import store.item.model.ViewDataWrapper

interface HomeFeedView {
    fun getState(): LiveData<PagingState>

    fun getBlocks(): List<ViewDataWrapper>

    fun refresh(refresh: Boolean)

    fun reload()

    fun isRefreshing(): Boolean

    fun hasMore(): Boolean
}
