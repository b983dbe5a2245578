/*
 * Holds a post title, possibly styled or null, with its PostFormatType format code.
 */
package post.detail2

import com.meizu.myplusbase.net.bean.PostFormatType

data class PostDetailTitle(
    val title: CharSequence?,
    @PostFormatType val format: Int,
)
