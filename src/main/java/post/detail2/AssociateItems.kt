/*
 * Bundles a post detail with its location strings, circle, topics, tag list and timestamp into one
 * immutable value.
 */
package post.detail2

import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.TopicsItemData

data class AssociateItems(
    val location: String?,
    val ipLocation: String,
    val circleItem: CircleItemData?,
    val topicItems: List<TopicsItemData>?,
    val detailItem: PostDetailData,
    val timestamp: Long,
    val tagCompact: List<Any>?,
)
