/*
 * Tracks compose paging position. Each response stores the server's request id and model tag
 * together with the requested page index plus one. Index 0 alone counts as the first page, and
 * every response is accepted.
 */
package paging

import com.meizu.myplusbase.net.bean.ComposePageModel

class ComposePageResolver : PageResolver<ComposePageModel> {

    private var tag: ComposePageModel = ComposePageModel(null, 0)

    override fun updatePageTag(reqPageTag: ComposePageModel, respPageTag: ComposePageModel?) {
        tag = ComposePageModel(respPageTag?.requestId, reqPageTag.pageIndex + 1, respPageTag?.modelTag)
    }

    override fun getPageTag() = tag

    override fun canUpdate(reqPageTag: ComposePageModel, respPageTag: ComposePageModel?): Boolean {
        return true
    }

    override fun reset() {
        tag = ComposePageModel(null, 0)
    }

    override fun isFirstPage(pageTag: ComposePageModel): Boolean {
        return pageTag.pageIndex == 0
    }
}
