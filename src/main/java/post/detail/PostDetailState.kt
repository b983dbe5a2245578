/*
 * Holds the prepared content of a post detail page. It keeps the raw PostDetailData with its
 * formatted title and body, comments, topics, vote and enroll models, cover, display time and
 * flags. Every field is a read-only val, and post only returns source.
 */
package post.detail

import app.media.CommentItem
import com.meizu.galtanor.ui.edit.enroll.model.EnrollDetailModel
import com.meizu.galtanor.ui.edit.vote.model.VoteDetailModel
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.PostPicInfo
import com.meizu.myplusbase.net.bean.TopicsItemData

class PostDetailState(
    val source: PostDetailData,
    val title: CharSequence?,
    val content: CharSequence,
    val comments: List<CommentItem>?,
    val topicItems: List<TopicsItemData>?,
    val voteModel: VoteDetailModel?,
    val enrollModel: EnrollDetailModel?,
    val showTime: String,
    val videoReview: Boolean,
    val postCoverItem: PostPicInfo?,
    val memberMixedMark: CharSequence?,
    val useMarkIcon: String?,
    val scheduleFail: Boolean,
) {
    /** The post itself; list items read it under this name. */
    val post: PostDetailData
        get() = source
}
