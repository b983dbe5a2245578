/*
 * Feed screen state: a non-null list of loaded items, or an error message.
 */
package app.feedstate

import store.item.model.ViewDataWrapper

sealed interface FeedState {
    class LoadedItems(val items: List<ViewDataWrapper>) : FeedState

    class LoadError(val message: String?) : FeedState
}
