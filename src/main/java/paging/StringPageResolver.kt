/*
 * String cursor resolver in which a private sentinel means no cursor yet and is exposed as null. A
 * null tag is the first page, a response repeating the stored cursor is rejected, and a null
 * response cursor is stored as an empty string.
 */
package paging

class StringPageResolver : PageResolver<String?> {
    companion object {
        private const val KEY_TAG = "init_page_tag"
    }

    private var pageTag: String? = KEY_TAG

    override fun getPageTag() = pageTag.let { if (it == KEY_TAG) null else it }

    override fun updatePageTag(reqPageTag: String?, respPageTag: String?) {
        pageTag = respPageTag ?: ""
    }

    override fun canUpdate(reqPageTag: String?, respPageTag: String?): Boolean {
        return !isCurrentPage(respPageTag)
    }

    override fun isFirstPage(pageTag: String?) = pageTag == null

    fun isCurrentPage(pageTag: String?) = this.pageTag != KEY_TAG && this.pageTag == pageTag

    override fun reset() {
        pageTag = KEY_TAG
    }
}
