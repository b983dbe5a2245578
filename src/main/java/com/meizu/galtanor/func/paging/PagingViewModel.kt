/*
 * Base view model for paged lists, where a subclass must call bindProvider before anything reads
 * repository, since every other member goes through that lateinit field. Loaded results enter the
 * pager through loadPage, state is exposed as liveData, and the private ProviderRepository routes
 * refresh and reload requests back to the subclass's onRefresh and onLoadNextPage.
 */
package com.meizu.galtanor.func.paging

import android.app.Application
import androidx.lifecycle.LiveData
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.IPageProvider
import com.meizu.myplusbase.net.bean.Resource
import home.feed.AbstractPagePresenter
import home.feed.HomeFeedView
import paging.PagingController
import paging.PagingState
import store.item.model.ViewDataWrapper

abstract class PagingViewModel<T, P> constructor(application: Application) : BaseViewModel(application) {

    /**
     * Created on first read from the bound repository; NONE mode does no locking, so the first
     * read should come from one thread, and a read before bindProvider throws.
     */
    val liveData: LiveData<PagingState> by lazy(LazyThreadSafetyMode.NONE) { repository.getState() }
    fun loadPage(refresh: Boolean, resource: Resource<*>, pageTag: P, pageData: IPageProvider<List<T>?, P>?) {
        repository.pager.handleResult(refresh, resource, pageTag, pageData)
    }

    fun loadNextPage() {
        onLoadNextPage(repository.pager.getPageTag())
    }

    val pageItems: MutableList<ViewDataWrapper>
        get() = repository.pager.getItems()

    lateinit var repository: AbstractPagePresenter<T, P>


    fun bindProvider(provider: PagingController<T, P>) {
        repository = ProviderRepository(provider, this)
    }


    abstract fun onLoadNextPage(nextPageTag: P)

    abstract fun onRefresh(refresh: Boolean)


    fun resetRepository() {
        repository.pager.reset()
    }

    fun feedView(): HomeFeedView {
        return repository
    }

    // Repository that delegates refresh and next-page loading back to the owning view model
    private class ProviderRepository<T, P>(private val controller: PagingController<T, P>, private val model: PagingViewModel<T, P>) : AbstractPagePresenter<T, P>() {

        override fun createPager(): PagingController<T, P> {
            return controller
        }


        /**
         * Resets the controller first so that any page tag or items read during onRefresh reflect
         * the cleared state.
         */
        override fun refresh(refresh: Boolean) {
            controller.reset()
            model.onRefresh(refresh)
        }


        /**
         * Reload asks again for the page at the controller's current tag without resetting
         * anything.
         */
        override fun reload() {
            model.onLoadNextPage(this.controller.getPageTag())
        }

    }
}
