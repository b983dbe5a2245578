/*
 * Base for presenters whose data comes as one page with integer tag 0. The presenter is its own
 * page transformer, and reload just calls refresh(false). DefaultPageStrategy accepts every
 * response as the first page. toPageProvider wraps a list as a final page.
 */
package home.feed

import com.meizu.myplusbase.net.bean.IPageProvider
import paging.PageResolver
import paging.PageTransformer
import paging.PagingController

abstract class SimplePagedPresenter<T> : AbstractPagePresenter<T, Int>(), PageTransformer<T, Int> {
    override fun reload() {
        refresh(false)
    }

    override fun createPager(): PagingController<T, Int> {
        return PagingController(this, DefaultPageStrategy())
    }

    /**
     * Every check returns true, the tag is always 0, and reset and onPageLoaded do nothing, so no
     * request is ever rejected or advanced.
     */
    class DefaultPageStrategy : PageResolver<Int> {

        /**
         * Because matchesRequest returns true, a response with any tag, or none, may update the
         * pager.
         */
        override fun canUpdate(reqPageTag: Int, respPageTag: Int?): Boolean {
            return matchesRequest(reqPageTag, respPageTag)
        }

        fun onPageLoaded(reqPageTag: Int, respPageTag: Int?) {
        }

        fun isPageValid(pageTag: Int): Boolean {
            return true
        }

        override fun updatePageTag(reqPageTag: Int, respPageTag: Int?) {
            onPageLoaded(reqPageTag, respPageTag)
        }

        fun matchesRequest(reqPageTag: Int, respPageTag: Int?): Boolean {
            return true
        }

        override fun reset() {}
        override fun isFirstPage(pageTag: Int): Boolean {
            return isPageValid(pageTag)
        }

        override fun getPageTag(): Int {
            return 0
        }
    }

    /**
     * Wraps a list as one page with tag 0 and hasMore false, so the pager treats it as the last
     * page.
     */
    fun toPageProvider(data: List<T>): IPageProvider<List<T>, Int> {
        return object : IPageProvider<List<T>, Int> {
            override fun pageData(): List<T> {
                return data
            }

            override fun pageTag(): Int {
                return 0
            }

            override fun hasMore(): Boolean {
                return false
            }
        }
    }
}
