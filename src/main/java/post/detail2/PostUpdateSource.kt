/*
 * Tags each PostDetailModelState with the action that produced it, such as fetch, like or delete.
 */
package post.detail2

/**
 * 帖子更新来源。
 */
enum class PostUpdateSource {
    DETAIL_FETCH,
    COMMENT_CHANGE,
    LIKED_CHANGE,
    COLLECT_CHANGE,
    FOLLOW_CHANGE,
    DELETE_POST
}
