/*
 * Pairs subtitle text with an integer type; the empty companion allows extensions to be attached.
 */
package post.detail2

data class PostDetailSubtitle(
    val title: String,
    val type: Int
) {
    companion object
}
