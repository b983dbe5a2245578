/*
 * Paging tag that carries no page number or other data.
 */
package comment.page

import app.paging.PageTag

class EmptyCommentKey : PageTag
