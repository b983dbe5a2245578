/*
 * Numeric resolver: after each response the current page becomes the requested page plus one, so
 * answering page 0 leaves 1 next. Every response is accepted, and only initialPage counts as
 * first.
 */
package paging

class IntPageResolver(val initialPage: Int = 0) : PageResolver<Int> {

    var currentPage: Int = initialPage

    override fun getPageTag(): Int = currentPage

    override fun canUpdate(reqPageTag: Int, respPageTag: Int?): Boolean = accepts(reqPageTag, respPageTag)

    override fun updatePageTag(reqPageTag: Int, respPageTag: Int?) {
        updatePage(reqPageTag, respPageTag)
    }

    fun updatePage(reqPageTag: Int, respPageTag: Int?) {
        currentPage = reqPageTag + 1
    }

    override fun isFirstPage(pageTag: Int) = isInitialPage(pageTag)

    fun isInitialPage(pageTag: Int) = pageTag == initialPage

    fun accepts(reqPageTag: Int, respPageTag: Int?) = true

    override fun reset() {
        currentPage = initialPage
    }
}
