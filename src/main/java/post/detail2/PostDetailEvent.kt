/*
 * Sealed set of one-shot post-detail events: first page, refresh, later pages with a hasMore flag
 * and resource, and errors carrying a message.
 */
package post.detail2

import app.adapter.event.AdapterChange
import app.event.ConsumableEvent
import com.meizu.myplusbase.net.bean.Resource

sealed class PostDetailEvent : ConsumableEvent() {
    class PageLoadedEvent(val event: AdapterChange?, val hasMore: Boolean, val resource: Resource<*>) : PostDetailEvent()
    class RefreshEvent(val event: AdapterChange?) : PostDetailEvent()
    class ErrorEvent(val message: String) : PostDetailEvent()
    class FirstPageEvent(val event: AdapterChange?) : PostDetailEvent()
}
