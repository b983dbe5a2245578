/*
 * Outcome of a feed fetch: a possibly null item list, or an error message.
 */
package app.feedstate

import store.item.model.ViewDataWrapper

sealed interface FeedResult {
    class ItemsSuccess(val items: List<ViewDataWrapper>?) : FeedResult

    class ErrorResult(val message: String?) : FeedResult
}
