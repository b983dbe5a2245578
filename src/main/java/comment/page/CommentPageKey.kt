/*
 * Paging tag carrying the comment page number to fetch, zero-based.
 */
package comment.page

import app.paging.PageTag

class CommentPageKey(val page: Int) : PageTag {

    override fun toString(): String {
        return "评论页 => [$page]"
    }
}
