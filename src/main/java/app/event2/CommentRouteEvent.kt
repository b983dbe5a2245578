package app.event2

import com.meizu.myplusbase.net.bean.CommentData
import com.meizu.myplusbase.net.bean.PostDetailData

/**
 * 处理：评论列表的评论路由跳转
 *
 * @property detail 帖子详情数据
 * @property dstComment 目标评论
 * @property parentId 支持传入comment的parentId
 * @property allComment 是否看的是全部评论
 */
class CommentRouteEvent(
    val detail: PostDetailData,
    val dstComment: CommentData?,
    val parentId: Long = 0L,
    val allComment: Boolean
)
