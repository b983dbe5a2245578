/*
 * Mutable page result whose items, next tag and more-flag are handed out through IPageProvider as
 * stored.
 */
package app.paging

import com.meizu.myplusbase.net.bean.IPageProvider

class PageData(
    var moreAvailable: Boolean,
    val pageItems: MutableList<Any>,
    var pageTagValue: PageTag
) : IPageProvider<List<Any>, PageTag> {

    override fun pageData(): List<Any> {
        return pageItems
    }

    override fun pageTag(): PageTag {
        return pageTagValue
    }

    override fun hasMore(): Boolean {
        return moreAvailable
    }

}
