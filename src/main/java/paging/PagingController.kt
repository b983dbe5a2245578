/*
 * Merges paged results into one shared item list and publishes each change as a PagingState
 * through LiveData. A caller calls startLoadingMore before a next-page request, then passes the
 * response to handleResult. handleResult asks the wrapped resolver whether to accept it and hands
 * the data to the transformer. In the transformer's callback it advances the page tag, replaces or
 * appends items and posts a state. The PageResolver methods all forward to the given resolver.
 */
package paging

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.meizu.myplusbase.net.bean.IPageProvider
import com.meizu.myplusbase.net.bean.Resource
import store.item.model.ViewDataWrapper

class PagingController<T, P>(private val transformer: PageTransformer<T, P>, private val pageResolver: PageResolver<P>) : PageResolver<P> {

    private var refreshing: Boolean = false

    private var loadingMore: Boolean = false

    private val items: MutableList<ViewDataWrapper> = mutableListOf()

    private val state: MutableLiveData<PagingState> = MutableLiveData()

    private var hasMore: Boolean = true

    /**
     * Each observer gets a fresh mediator seeded with a replay of the current state. Empty is
     * repeated, existing items become a Loaded marked oldEvent, and a stored Error is copied;
     * otherwise no value is set until state changes.
     */
    fun observeState(): LiveData<PagingState> = MediatorLiveData<PagingState>().apply {
        val oldState = state.value
        when {
            oldState is PagingState.Empty -> value = oldState
            items.isNotEmpty() -> value = PagingState.Loaded(items, hasMore, false, true)
            oldState is PagingState.Error -> value = PagingState.Error(oldState.message, oldState.code, oldState.refresh, oldState.resource)
        }
        addSource(state) {
            // Skips the state instance already replayed above, so a new observer does not receive
            // it twice.
            if (it === oldState) return@addSource
            value = it
        }
    }

    fun handleResult(
        refresh: Boolean,
        resource: Resource<*>,
        pageTag: P,
        provider: IPageProvider<List<T>?, P>?
    ) {
        loadingMore = false
        // loadingMore is cleared before this check, so a rejected response still ends the
        // load-more phase.
        if (!canUpdate(pageTag, provider?.pageTag())) return
        when (resource.success) {
            true -> {
                transformer.load(resource, provider?.pageData(), pageTag) {
                    updatePageTag(pageTag, provider?.pageTag())
                    // Records that a first page arrived, so hasContent reports true even when that
                    // page is empty.
                    if (isFirstPage(pageTag)) refreshing = true
                    if (it.isEmpty()) {
                        // An empty later page posts an Inserted of size zero at the end of the
                        // list and leaves hasMore unchanged.
                        if (isFirstPage(pageTag)) state.value = PagingState.Empty() else state.value = PagingState.Inserted(items.size, 0, false)
                    } else {
                        val nextPage = provider?.hasMore() ?: false
                        val oldSize = items.size
                        if (isFirstPage(pageTag)) {
                            items.clear()
                            items.addAll(it)
                            state.value = PagingState.Loaded(items, nextPage, refresh, false)
                        } else {
                            items.addAll(it)
                            state.value = PagingState.Inserted(oldSize, it.size, nextPage)
                        }
                        hasMore = nextPage
                    }
                }
            }
            false -> {
                // First-page failures keep the resource and refresh flag for a full error view;
                // later pages post only message and code.
                if (isFirstPage(pageTag)) {
                    state.value = PagingState.Error(resource.message, resource.code, refresh, resource)
                } else {
                    state.value = PagingState.Failure(resource.message, resource.code)
                }
            }
        }
    }

    @MainThread
    fun clearItems() {
        items.clear()
        refreshing = false
    }

    fun getItems(): MutableList<ViewDataWrapper> {
        return items
    }

    fun hasContent(): Boolean {
        // True once a first page has been delivered, even an empty one, until clearItems resets
        // it.
        return items.isNotEmpty() || refreshing
    }

    fun isLoadingMore() = loadingMore

    fun startLoadingMore() {
        loadingMore = true
    }

    override fun canUpdate(reqPageTag: P, respPageTag: P?) = pageResolver.canUpdate(reqPageTag, respPageTag)

    override fun updatePageTag(reqPageTag: P, respPageTag: P?) = pageResolver.updatePageTag(reqPageTag, respPageTag)

    override fun getPageTag() = pageResolver.getPageTag()

    override fun reset() = pageResolver.reset()

    override fun isFirstPage(pageTag: P) = pageResolver.isFirstPage(pageTag)
}
