/*
 * Event carrying only a post id, without the post's data.
 */
package app.event2

class PostDetailEvent(val postId: Long)
