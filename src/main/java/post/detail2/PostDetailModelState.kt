/*
 * Immutable snapshot of a post detail screen: the post, its counters, the user's like, follow and
 * collect flags, loading and delete result, verify state, and the triggering source.
 */
package post.detail2

import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.PostVerifyState
import com.meizu.myplusbase.net.bean.Resource

data class PostDetailModelState(
    val detailData: PostDetailData,
    val rainbowCount: Int,
    val commentCount: Int,
    val likedCount: Int,
    val userLiked: Boolean,
    val userFollow: Boolean,
    val userCollected: Boolean,
    val collectCount: Int,
    val showLoading: Boolean,
    val deleteResult: Resource<Any>?,
    @PostVerifyState
    val postVerifyState: Int,
    val updateSource: PostUpdateSource,
)
