package app.comment

import app.adapter.event.AdapterChange
import com.meizu.myplusbase.net.bean.CommentData

/**
 * 评论项交互监听器
 */
interface CommentActionListener {
    /**
     * 处理评论操作
     * @param data 评论数据
     * @param itemIndex 条目位置
     */
    fun onCommentAction(data: CommentData, itemIndex: Int)

    /**
     * 获取评论项
     * @param commentData 评论数据
     * @param index 位置
     * @return 评论项
     */
    fun getCommentItem(commentData: CommentData, index: Int): AdapterChange?

    /**
     * 构建回复评论项
     * @param data 评论数据
     * @param replyTarget 回复目标评论
     * @return 评论项
     */
    fun buildReplyItem(data: CommentData, replyTarget: CommentData?): CommentEvent?
}
