// Stand-in backend, community area: reading a post (ForumService.getPostDetail) with its comments
// (fetchComments, getReplies, queryComment, postComment, likeComment/unlikeComment, deleteComment and
// the moderator comment actions), the post's like, collect and delete (likeContent, unlikeContent,
// collectPostContent, cancelCollectPostContent, checkCollectPostState, deleteContent), reports
// (getConfigs "report", tipOffContent, tipOffComment), the moderator post actions
// (u/moderator/content/..., moderatorMove, setPostMarkType, setRelativeTopics, getPostStatus and getContentModeratorRecord), the discover feeds (getHomeRecommendList,
// getHomePopularList, getHomeDiscoverNewest, getHomeFollowAllPost), topics (getTop100HotestTopic,
// getTopicDetail, getPostOnTopic, followTopic, unfollowTopic) and circles (getCircleDetail,
// getAllCircles, getHomeCircleTopList, followCircle, unfollowCircle, getCircleModerator; a circle's
// "sticks" are its posts pinned by a moderator) and post
// collections (getPostCombineInfo, getPostCombineList).
//
// Lists it keeps: "comments" (CommentData fields: id, uid, contentId, content, parentId, replyId,
// replyUid, likeCount, secondCommentCount, createTime, member, pics, top, down),
// "commentLikes" {uid, commentId}, "postLikes" and "postCollects" {uid, postId, time},
// "reports" {uid, targetId, isComment, type, reason, status}, "moderations" {postId, action, reason,
// uid, time}, "topicFollows" {uid, topicId}, "circleFollows" {uid, circleId}, "moderators"
// {circleId, uid}, "albums" {domain, name, summary, cover, template, parent (the domain of the album
// it sits in), postIds}. It reads "posts" (written by the publishing area), "topics", "circles" and the
// accounts. Post state for the moderator: "stick", "recommend", "sink", "close" (0/1) and "status"
// (4 deleted); a move sets the post's "forumId" and "forumName", a mark its "markId", new topics its
// "topicIds" and "topicTags".
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object CommunityArea : BackendArea {

    private const val Q = "/galtanor-qing"
    private const val PAGE_SIZE = 10

    /** The report reasons offered by the report page: type -> label. */
    private val REPORT_TYPES = linkedMapOf(1 to "垃圾广告", 2 to "色情低俗", 3 to "人身攻击", 4 to "违法信息", 5 to "其他")

    override fun register(routes: Routes, data: DataStore) {
        // ---------------- one post ----------------
        routes.get("$Q/u/like/content/add") { call -> markPost(data, call, "postLikes", "likeCount", true) }
        routes.get("$Q/u/like/content/delete") { call -> markPost(data, call, "postLikes", "likeCount", false) }
        routes.post("$Q/u/content/auth/fav/{id}") { call -> markPost(data, call, "postCollects", "favCount", true) }
        routes.post("$Q/u/content/auth/fav/cancel/{id}") { call -> markPost(data, call, "postCollects", "favCount", false) }

        routes.get("$Q/u/content/auth/fav/status/{id}") { call ->
            val post = findPost(data, call.pathParam("id")) ?: return@get call.fail(1100400404, "帖子不存在")
            val collected = marked(data, "postCollects", call.userId!!, post.get("id").asLong)
            call.ok(JsonObject().apply { addProperty("status", collected) })
        }

        routes.post("$Q/u/content/auth/delete") { call ->
            val post = findPost(data, call.param("id").orEmpty()) ?: return@post call.fail(1100400404, "帖子不存在")
            if (post.get("uid")?.asLong != call.userId) return@post call.fail(403, "无权删除")
            synchronized(data) { data.remove("posts", post.get("id").asLong) }
            call.ok()
        }

        // ---------------- comments ----------------
        routes.get("$Q/ug/comment/list") { call ->
            val post = findPost(data, call.param("contentId").orEmpty()) ?: return@get call.fail(1100400404, "帖子不存在")
            val postId = post.get("id").asLong
            val page = call.intParam("currentPage", 0).coerceAtLeast(0)
            val sortBy = call.intParam("sortBy", 1)
            val roots = synchronized(data) {
                data.list("comments").filter { it.get("contentId")?.asLong == postId && it.get("parentId")?.asLong == 0L }
            }.let { list ->
                // Hot (0): most liked first; newest (1): latest first. Stuck comments lead both.
                val ordered = if (sortBy == 0) list.sortedByDescending { it.get("likeCount")?.asInt ?: 0 }
                else list.sortedByDescending { it.get("createTime")?.asLong ?: 0L }
                ordered.sortedByDescending { it.get("top")?.asLong ?: 0L }
            }
            val slice = roots.drop(page * PAGE_SIZE).take(PAGE_SIZE)
            val withReplies = call.intParam("secondary", 0) == 1
            call.ok(allComments(data, slice, page, roots.size > (page + 1) * PAGE_SIZE, withReplies, call.userId))
        }

        routes.get("$Q/ug/comment/list/secondary") { call ->
            val parent = data.find("comments", call.longParam("id") ?: 0) ?: return@get call.fail(1100400404, "评论不存在")
            val page = call.intParam("currentPage", 0).coerceAtLeast(0)
            val replies = repliesOf(data, parent.get("id").asLong)
            val slice = replies.drop(page * PAGE_SIZE).take(PAGE_SIZE)
            call.ok(JsonObject().apply {
                if (call.intParam("showParent", 0) == 1) add("parent", commentView(data, parent, call.userId))
                add("comments", pagingOf(slice.map { commentView(data, it, call.userId) }, page, replies.size > (page + 1) * PAGE_SIZE))
                add("likes", likedIds(data, call.userId))
            })
        }

        routes.get("$Q/u/comment/item/{id}") { call ->
            val comment = data.find("comments", call.pathParam("id").toLongOrNull() ?: 0) ?: return@get call.fail(1100400404, "评论不存在")
            val parentId = comment.get("parentId").asLong
            val parent = if (parentId == 0L) comment else data.find("comments", parentId) ?: comment
            val replies = repliesOf(data, parent.get("id").asLong)
            call.ok(JsonObject().apply {
                add("parent", commentView(data, parent, call.userId))
                add("comments", pagingOf(replies.take(PAGE_SIZE).map { commentView(data, it, call.userId) }, 0, replies.size > PAGE_SIZE))
                add("likes", likedIds(data, call.userId))
            })
        }

        routes.post("$Q/u/comment/add/v2") { call ->
            val body = call.bodyObject()
            val text = body.get("content")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
            val pics = body.get("pics")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
            if (text.isBlank() && pics.size() == 0) return@post call.fail(1100500101, "评论内容不能为空")
            val post = findPost(data, body.get("contentId")?.asString.orEmpty()) ?: return@post call.fail(1100400404, "帖子不存在")
            if (post.get("close")?.asInt == 1) return@post call.fail(1100500301, "帖子已关闭评论")
            val uid = call.userId!!
            val parentId = body.get("parentId")?.asLong ?: 0L
            val comment = JsonObject().apply {
                addProperty("uid", uid)
                addProperty("contentId", post.get("id").asLong)
                addProperty("content", text)
                addProperty("parentId", parentId)
                addProperty("replyId", body.get("replyId")?.asLong ?: 0L)
                addProperty("replyUid", body.get("replyUid")?.asLong ?: 0L)
                addProperty("likeCount", 0)
                addProperty("secondCommentCount", 0)
                addProperty("createTime", System.currentTimeMillis())
                addProperty("imageCount", pics.size())
                addProperty("isChp", body.get("isChp")?.asInt ?: 0)
                addProperty("top", 0)
                addProperty("down", 0)
                add("pics", pics)
                body.get("ats")?.takeIf { it.isJsonArray }?.let { add("ats", it) }
                data.users[uid]?.let { add("member", memberOf(it)) }
            }
            synchronized(data) {
                data.add("comments", comment)
                post.addProperty("commentCount", (post.get("commentCount")?.asInt ?: 0) + 1)
                if (parentId != 0L) data.find("comments", parentId)?.let {
                    it.addProperty("secondCommentCount", (it.get("secondCommentCount")?.asInt ?: 0) + 1)
                }
            }
            call.ok(comment)
        }

        routes.get("$Q/u/like/comment/add") { call -> markComment(data, call, true) }
        routes.get("$Q/u/like/comment/delete") { call -> markComment(data, call, false) }

        routes.get("$Q/u/comment/delete") { call ->
            val comment = data.find("comments", call.longParam("id") ?: 0) ?: return@get call.fail(1100400404, "评论不存在")
            if (comment.get("uid")?.asLong != call.userId) return@get call.fail(403, "无权删除")
            removeComment(data, comment)
            call.ok()
        }

        // Moderator comment actions: the post's author or a moderator of its circle.
        routes.get("$Q/u/moderator/comment/delete/{id}") { call -> moderateComment(data, call) { removeComment(data, it) } }
        routes.post("$Q/u/moderator/comment/delete/{id}") { call -> moderateComment(data, call) { removeComment(data, it) } }
        listOf("stick" to ("top" to 1), "stick/cancel" to ("top" to 0), "down" to ("down" to 1), "down/cancel" to ("down" to 0)).forEach { (name, change) ->
            routes.get("$Q/u/moderator/comment/$name/{id}") { call -> moderateComment(data, call) { it.addProperty(change.first, change.second) } }
            routes.post("$Q/u/moderator/comment/$name/{id}") { call -> moderateComment(data, call) { it.addProperty(change.first, change.second) } }
        }

        // ---------------- reports ----------------
        routes.get("$Q/ug/kv/key/{keys}") { call ->
            val result = JsonObject()
            call.pathParam("keys").split(',').forEach { key ->
                if (key == "report") {
                    val map = JsonObject().apply { REPORT_TYPES.forEach { (type, label) -> addProperty(type.toString(), label) } }
                    result.addProperty("report", map.toString())
                }
            }
            call.ok(result)
        }
        routes.post("$Q/u/content/auth/report/{id}/{type}") { call -> report(data, call, false) }
        routes.post("$Q/u/comment/report/{id}/{type}") { call -> report(data, call, true) }

        // ---------------- moderator post actions ----------------
        val postActions = mapOf(
            "forum/stick" to ("stick" to 1), "forum/stick/cancel" to ("stick" to 0),
            "recommend" to ("recommend" to 1), "recommend/cancel" to ("recommend" to 0),
            "down" to ("sink" to 1), "up" to ("sink" to 0),
            "close" to ("close" to 1), "open" to ("close" to 0),
            "delete" to ("status" to 4), "delete/cancel" to ("status" to 0),
        )
        postActions.forEach { (path, change) ->
            routes.post("$Q/u/moderator/content/$path/{id}") { call ->
                val post = data.find("posts", call.pathParam("id").toLongOrNull() ?: 0) ?: return@post call.fail(1100400404, "帖子不存在")
                if (!canModerate(data, post, call.userId!!)) return@post call.fail(403, "没有管理权限")
                moderated(data, call, post, path) { post.addProperty(change.first, change.second) }
                call.ok()
            }
        }
        // Moves the post into the circle of the body's forumId (PostTransferRequest {forumId, id}).
        routes.post("$Q/u/moderator/content/forum/move") { call ->
            val body = call.bodyObject()
            val post = data.find("posts", body.get("id")?.asLong ?: 0) ?: return@post call.fail(1100400404, "帖子不存在")
            val circle = data.find("circles", body.get("forumId")?.asLong ?: 0) ?: return@post call.fail(1100400404, "圈子不存在")
            if (!canModerate(data, post, call.userId!!)) return@post call.fail(403, "没有管理权限")
            synchronized(data) {
                post.addProperty("forumId", circle.get("id").asLong)
                post.addProperty("forumName", circle.get("name")?.asString)
                data.add("moderations", JsonObject().apply {
                    addProperty("postId", post.get("id").asLong)
                    addProperty("action", "forum/move")
                    addProperty("reason", "")
                    addProperty("uid", call.userId)
                    addProperty("time", System.currentTimeMillis())
                })
            }
            call.ok()
        }
        // Marks the post with one of its circle's marks ("forumMarkDetailList" on the circle); markId 0 clears it.
        routes.post("$Q/u/moderator/content/mark/{id}") { call ->
            val post = data.find("posts", call.pathParam("id").toLongOrNull() ?: 0) ?: return@post call.fail(1100400404, "帖子不存在")
            if (!canModerate(data, post, call.userId!!)) return@post call.fail(403, "没有管理权限")
            val markId = call.longParam("markId") ?: 0
            val marks = data.find("circles", post.get("forumId")?.asLong ?: 0)?.get("forumMarkDetailList")?.takeIf { it.isJsonArray }?.asJsonArray
            if (markId != 0L && marks?.none { it.asJsonObject.get("id")?.asLong == markId } != false) return@post call.fail(1100400404, "标记不存在")
            moderated(data, call, post, if (markId == 0L) "mark/cancel" else "mark") { post.addProperty("markId", markId) }
            call.ok()
        }
        // Sets the post's topics to topicIds (comma-separated), as the publishing area stores them.
        routes.post("$Q/u/moderator/content/topic/{id}") { call ->
            val post = data.find("posts", call.pathParam("id").toLongOrNull() ?: 0) ?: return@post call.fail(1100400404, "帖子不存在")
            if (!canModerate(data, post, call.userId!!)) return@post call.fail(403, "没有管理权限")
            val ids = call.param("topicIds").orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }.distinct()
            val topics = ids.map { data.find("topics", it) ?: return@post call.fail(1100400404, "话题不存在") }
            if (topics.size > 3) return@post call.fail(400, "最多只能添加3个话题")
            moderated(data, call, post, "topic") {
                post.add("topicIds", JsonArray().apply { ids.forEach { add(it) } })
                post.add("topicTags", JsonArray().apply { topics.forEach { add(it) } })
            }
            call.ok()
        }
        // A post's moderation records, newest first, as the manage menu's record list shows them.
        val actionDesc = mapOf("forum/stick" to "置顶", "forum/stick/cancel" to "取消置顶", "recommend" to "推荐", "recommend/cancel" to "取消推荐",
            "down" to "下沉", "up" to "取消下沉", "close" to "关闭", "open" to "重新开启", "delete" to "删除", "delete/cancel" to "恢复",
            "forum/move" to "移动", "mark" to "标记", "mark/cancel" to "取消标记", "topic" to "修改话题")
        routes.get("$Q/u/moderator/record/content/{id}") { call ->
            val postId = call.pathParam("id").toLongOrNull() ?: return@get call.fail(400, "invalid id")
            call.ok(synchronized(data) {
                data.list("moderations").filter { it.get("postId")?.asLong == postId }.reversed().map { record ->
                    JsonObject().apply {
                        addProperty("nickname", data.users[record.get("uid").asLong]?.get("nickname")?.asString)
                        addProperty("reason", record.get("reason")?.asString)
                        addProperty("createTime", record.get("time").asLong)
                        addProperty("actionDesc", actionDesc[record.get("action").asString])
                    }
                }
            })
        }
        routes.get("$Q/u/moderator/content/status/{id}") { call ->
            val post = data.find("posts", call.pathParam("id").toLongOrNull() ?: 0) ?: return@get call.fail(1100400404, "帖子不存在")
            call.ok(JsonObject().apply {
                addProperty("stick", post.get("stick")?.asInt == 1)
                addProperty("recommend", post.get("recommend")?.asInt == 1)
                addProperty("down", post.get("sink")?.asInt == 1)
                addProperty("close", post.get("close")?.asInt == 1)
                addProperty("delete", post.get("status")?.asInt == 4)
            })
        }

        // ---------------- discover feeds ----------------
        routes.get("$Q/ug/content/recommendation") { call ->
            call.ok(blockPage(data, call.param("lastId"), livePosts(data).sortedByDescending { score(it) }, call.userId))
        }
        routes.get("$Q/ug/content/popular") { call ->
            call.ok(blockPage(data, call.param("lastId"), livePosts(data).sortedByDescending { score(it) }, call.userId))
        }
        routes.get("$Q/ug/content/v2/moment/recent") { call ->
            call.ok(blockPage(data, call.param("lastId"), livePosts(data), call.userId))
        }
        routes.get("$Q/u/content/auth/follow/all") { call ->
            val me = call.userId!!
            val followed = synchronized(data) {
                data.list("follows").filter { it.get("uid")?.asLong == me }.map { it.get("targetUid").asLong }.toSet()
            }
            call.ok(blockPage(data, call.param("lastId"), livePosts(data).filter { it.get("uid").asLong in followed }, me))
        }

        // ---------------- post collections (albums) ----------------
        routes.get("$Q/ug/content/album/{domain}") { call ->
            val album = findAlbum(data, call.pathParam("domain")) ?: return@get call.fail(1100400404, "合集不存在")
            call.ok(albumView(data, album))
        }
        routes.get("$Q/ug/content/album/{domain}/contents") { call ->
            val album = findAlbum(data, call.pathParam("domain")) ?: return@get call.fail(1100400404, "合集不存在")
            val ids = album.get("postIds")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asLong }.orEmpty()
            val posts = livePosts(data).filter { it.get("id").asLong in ids }
            call.ok(blockPage(data, call.param("lastId"), posts, call.userId))
        }

        // ---------------- topics ----------------
        routes.get("$Q/ug/topic/list/hot/top100") { call ->
            val topics = synchronized(data) { data.list("topics").toList() }
                .sortedByDescending { topicPosts(data, it.get("id").asLong).size }
                .take(100)
                .map { topic ->
                    JsonObject().apply {
                        addProperty("topicId", topic.get("id").asLong)
                        addProperty("title", topic.get("title")?.asString)
                        addProperty("hot", topicPosts(data, topic.get("id").asLong).size)
                        addProperty("participateNum", topicPosts(data, topic.get("id").asLong).map { it.get("uid").asLong }.toSet().size)
                        addProperty("isFollowed", call.userId != null && synchronized(data) {
                            data.list("topicFollows").any { it.get("uid")?.asLong == call.userId && it.get("topicId")?.asLong == topic.get("id").asLong }
                        })
                        addProperty("backgroundUrl", topic.get("backgroundUrl")?.takeUnless { it.isJsonNull }?.asString)
                    }
                }
            call.ok(topics)
        }
        routes.get("$Q/ug/topic/get") { call ->
            val topic = data.find("topics", call.longParam("id") ?: 0) ?: return@get call.fail(1100400404, "话题不存在")
            call.ok(topicView(data, topic, call.userId))
        }
        routes.get("$Q/ug/topic/content") { call ->
            val topicId = call.longParam("topicId") ?: 0
            val posts = topicPosts(data, topicId).let { list ->
                if (call.intParam("sortType", 1) == 2) list.sortedByDescending { score(it) } else list
            }
            call.ok(rowsPage(data, call.param("lastId"), posts, call.userId))
        }
        routes.get("$Q/u/topic/follow") { call -> follow(data, call, "topics", "topicFollows", "topicId", true) }
        routes.get("$Q/u/topic/unfollow") { call -> follow(data, call, "topics", "topicFollows", "topicId", false) }

        // ---------------- circles ----------------
        routes.get("$Q/ug/forum/get") { call ->
            val circle = data.find("circles", call.longParam("id") ?: call.longParam("forumId") ?: 0)
                ?: return@get call.fail(1100400404, "圈子不存在")
            call.ok(circleView(data, circle, call.userId))
        }
        routes.get("$Q/ug/forum/list") { call ->
            circlePage(data, call, synchronized(data) { data.list("circles").toList() })
        }
        // A circle's posts: orderBy 1 newest first, otherwise hottest; markId 0 means every mark.
        routes.get("$Q/ug/forum/content/list/all") { call ->
            val circleId = call.longParam("forumId") ?: 0
            val markId = call.longParam("markId") ?: 0
            val posts = livePosts(data).filter {
                it.get("forumId")?.asLong == circleId && (markId == 0L || it.get("markId")?.asLong == markId)
            }.let { list -> if (call.intParam("orderBy", 1) == 1) list else list.sortedByDescending { score(it) } }
            call.ok(blockPage(data, call.param("lastId"), posts, call.userId))
        }
        // The circles the user follows, and those they moderate.
        routes.get("$Q/u/forum/myForum") { call ->
            val me = call.userId!!
            val ids = synchronized(data) { data.list("circleFollows").filter { it.get("uid")?.asLong == me }.map { it.get("circleId").asLong } }
            circlePage(data, call, ids.mapNotNull { data.find("circles", it) })
        }
        routes.get("$Q/u/forum/organize") { call ->
            val me = call.userId!!
            val ids = synchronized(data) { data.list("moderators").filter { it.get("uid")?.asLong == me }.map { it.get("circleId").asLong } }
            circlePage(data, call, ids.mapNotNull { data.find("circles", it) })
        }
        routes.get("$Q/ug/forum/page") { call ->
            call.ok(JsonArray())
        }
        routes.get("$Q/ug/forum/findForumModerator") { call ->
            val circleId = call.longParam("forumId") ?: call.longParam("id") ?: 0
            val uids = synchronized(data) { data.list("moderators").filter { it.get("circleId")?.asLong == circleId }.map { it.get("uid").asLong } }
            call.ok(uids.mapNotNull { data.users[it]?.let(::memberOf) })
        }
        routes.post("$Q/u/forum/follow") { call -> follow(data, call, "circles", "circleFollows", "circleId", true) }
        routes.post("$Q/u/forum/unfollow") { call -> follow(data, call, "circles", "circleFollows", "circleId", false) }
    }

    /** A page of circles (currentPage counted from 0) as the viewer sees them. */
    private fun circlePage(data: DataStore, call: Call, list: List<JsonObject>): Reply {
        val circles = list.map { circleView(data, it, call.userId) }
        val page = call.intParam("currentPage", call.intParam("page", 0)).coerceAtLeast(0)
        return call.ok(pagingOf(circles.drop(page * PAGE_SIZE).take(PAGE_SIZE), page, circles.size > (page + 1) * PAGE_SIZE))
    }

    private fun findAlbum(data: DataStore, domain: String): JsonObject? = synchronized(data) {
        data.list("albums").firstOrNull { it.get("domain")?.asString == domain }
    }

    /** An album with its sub albums (those whose "parent" is its domain). */
    private fun albumView(data: DataStore, album: JsonObject): JsonObject = synchronized(data) {
        album.deepCopy().apply {
            val subs = data.list("albums").filter { it.get("parent")?.takeUnless { p -> p.isJsonNull }?.asString == album.get("domain").asString }
            add("subAlbums", JsonArray().apply { subs.forEach { add(albumView(data, it)) } })
        }
    }

    /** One post by numeric id (ForumService.getPostDetail); served by [PostByIdArea]. */
    internal fun postDetail(data: DataStore, call: Call): Reply {
        val post = findPost(data, call.pathParam("id")) ?: return call.fail(1100400404, "帖子不存在")
        if (post.get("status")?.asInt == 4) return call.fail(1100400404, "帖子已删除")
        synchronized(data) { post.addProperty("viewCount", (post.get("viewCount")?.asInt ?: 0) + 1) }
        return call.ok(viewOf(data, post, call.userId))
    }

    // ---------------- helpers ----------------

    private fun findPost(data: DataStore, id: String): JsonObject? = synchronized(data) {
        val numeric = id.toLongOrNull()
        data.list("posts").firstOrNull {
            (numeric != null && it.get("id")?.asLong == numeric) || it.get("domain")?.takeUnless { d -> d.isJsonNull }?.asString == id
        }
    }

    private fun livePosts(data: DataStore): List<JsonObject> = synchronized(data) {
        data.list("posts").filter { it.get("status")?.asInt != 4 && it.get("sink")?.asInt != 1 }
            .sortedByDescending { it.get("createTime")?.asLong ?: 0L }
    }

    private fun score(post: JsonObject): Int =
        (post.get("likeCount")?.asInt ?: 0) + 2 * (post.get("commentCount")?.asInt ?: 0) + 10 * (post.get("recommend")?.asInt ?: 0)

    private fun topicPosts(data: DataStore, topicId: Long): List<JsonObject> = livePosts(data).filter { post ->
        post.get("topicIds")?.takeIf { it.isJsonArray }?.asJsonArray?.any { it.asLong == topicId } == true
    }

    private fun marked(data: DataStore, list: String, uid: Long, postId: Long): Boolean = synchronized(data) {
        data.list(list).any { it.get("uid")?.asLong == uid && it.get("postId")?.asLong == postId }
    }

    /** The post as the viewer sees it: their like, collect and follow state added to a copy. */
    private fun viewOf(data: DataStore, post: JsonObject, viewer: Long?): JsonObject = synchronized(data) {
        val copy = post.deepCopy()
        val id = post.get("id").asLong
        copy.addProperty("liked", viewer != null && marked(data, "postLikes", viewer, id))
        copy.addProperty("collected", viewer != null && marked(data, "postCollects", viewer, id))
        copy.addProperty("enterApplied", PublishArea.enterApplied(data, post, viewer))
        copy.add("polledIds", PublishArea.polledIds(data, post, viewer))
        val author = post.get("uid")?.asLong ?: 0L
        (copy.get("member") as? JsonObject)?.addProperty("followed", viewer != null &&
            data.list("follows").any { it.get("uid")?.asLong == viewer && it.get("targetUid")?.asLong == author })
        copy
    }

    private fun markPost(data: DataStore, call: Call, list: String, counter: String, on: Boolean): Reply {
        val post = findPost(data, call.param("id").orEmpty()) ?: return call.fail(1100400404, "帖子不存在")
        val uid = call.userId!!
        val postId = post.get("id").asLong
        synchronized(data) {
            val had = marked(data, list, uid, postId)
            if (on && !had) {
                data.add(list, JsonObject().apply {
                    addProperty("uid", uid)
                    addProperty("postId", postId)
                    addProperty("time", System.currentTimeMillis())
                })
                post.addProperty(counter, (post.get(counter)?.asInt ?: 0) + 1)
            } else if (!on && had) {
                data.list(list).removeIf { it.get("uid")?.asLong == uid && it.get("postId")?.asLong == postId }
                post.addProperty(counter, ((post.get(counter)?.asInt ?: 0) - 1).coerceAtLeast(0))
            }
        }
        return call.ok()
    }

    private fun repliesOf(data: DataStore, parentId: Long): List<JsonObject> = synchronized(data) {
        data.list("comments").filter { it.get("parentId")?.asLong == parentId }.sortedBy { it.get("createTime")?.asLong ?: 0L }
    }

    private fun likedIds(data: DataStore, viewer: Long?): JsonArray = JsonArray().apply {
        if (viewer != null) synchronized(data) {
            data.list("commentLikes").filter { it.get("uid")?.asLong == viewer }.forEach { add(it.get("commentId").asLong) }
        }
    }

    private fun commentView(data: DataStore, comment: JsonObject, viewer: Long?): JsonObject = comment.deepCopy().apply {
        addProperty("liked", viewer != null && synchronized(data) {
            data.list("commentLikes").any { it.get("uid")?.asLong == viewer && it.get("commentId")?.asLong == comment.get("id").asLong }
        })
    }

    private fun pagingOf(rows: List<JsonObject>, page: Int, hasMore: Boolean): JsonObject = JsonObject().apply {
        addProperty("pageNum", page)
        addProperty("hasMore", hasMore)
        add("rows", JsonArray().apply { rows.forEach { add(it) } })
    }

    /** An AllComments page: the root comments, the first replies of each, their pictures and likes. */
    private fun allComments(data: DataStore, roots: List<JsonObject>, page: Int, hasMore: Boolean, withReplies: Boolean, viewer: Long?) =
        JsonObject().apply {
            add("posts", pagingOf(roots.map { commentView(data, it, viewer) }, page, hasMore))
            val replies = JsonObject()
            val pics = JsonObject()
            roots.forEach { root ->
                val id = root.get("id").asLong
                root.get("pics")?.takeIf { it.isJsonArray }?.let { pics.add(id.toString(), it) }
                if (withReplies) {
                    val list = repliesOf(data, id)
                    replies.add(id.toString(), pagingOf(list.take(3).map { commentView(data, it, viewer) }, 0, list.size > 3))
                    list.forEach { reply -> reply.get("pics")?.takeIf { it.isJsonArray }?.let { pics.add(reply.get("id").asString, it) } }
                }
            }
            add("comments", replies)
            add("pics", pics)
            add("likes", likedIds(data, viewer))
        }

    private fun markComment(data: DataStore, call: Call, on: Boolean): Reply {
        val comment = data.find("comments", call.longParam("id") ?: 0) ?: return call.fail(1100400404, "评论不存在")
        val uid = call.userId!!
        val commentId = comment.get("id").asLong
        synchronized(data) {
            val likes = data.list("commentLikes")
            val had = likes.any { it.get("uid")?.asLong == uid && it.get("commentId")?.asLong == commentId }
            if (on && !had) {
                data.add("commentLikes", JsonObject().apply {
                    addProperty("uid", uid)
                    addProperty("commentId", commentId)
                })
                comment.addProperty("likeCount", (comment.get("likeCount")?.asInt ?: 0) + 1)
            } else if (!on && had) {
                likes.removeIf { it.get("uid")?.asLong == uid && it.get("commentId")?.asLong == commentId }
                comment.addProperty("likeCount", ((comment.get("likeCount")?.asInt ?: 0) - 1).coerceAtLeast(0))
            }
        }
        return call.ok()
    }

    /** Removes a comment with its replies and takes them off the post's comment count. */
    private fun removeComment(data: DataStore, comment: JsonObject) = synchronized(data) {
        val id = comment.get("id").asLong
        val gone = data.list("comments").filter { it.get("id")?.asLong == id || it.get("parentId")?.asLong == id }
        data.list("comments").removeAll(gone)
        data.find("posts", comment.get("contentId")?.asLong ?: 0)?.let {
            it.addProperty("commentCount", ((it.get("commentCount")?.asInt ?: 0) - gone.size).coerceAtLeast(0))
        }
        val parentId = comment.get("parentId")?.asLong ?: 0L
        if (parentId != 0L) data.find("comments", parentId)?.let {
            it.addProperty("secondCommentCount", ((it.get("secondCommentCount")?.asInt ?: 0) - 1).coerceAtLeast(0))
        }
    }

    /** The post's author and the moderators of its circle may manage it. */
    private fun canModerate(data: DataStore, post: JsonObject, uid: Long): Boolean = synchronized(data) {
        val circleId = post.get("forumId")?.asLong ?: 0L
        post.get("uid")?.asLong == uid ||
            data.list("moderators").any { it.get("circleId")?.asLong == circleId && it.get("uid")?.asLong == uid }
    }

    /** Applies [change] to [post] and records it under [action] with the call's reason. */
    private fun moderated(data: DataStore, call: Call, post: JsonObject, action: String, change: () -> Unit) = synchronized(data) {
        change()
        data.add("moderations", JsonObject().apply {
            addProperty("postId", post.get("id").asLong)
            addProperty("action", action)
            addProperty("reason", call.param("reason").orEmpty())
            addProperty("uid", call.userId)
            addProperty("time", System.currentTimeMillis())
        })
    }

    private fun moderateComment(data: DataStore, call: Call, action: (JsonObject) -> Unit): Reply {
        val comment = data.find("comments", call.pathParam("id").toLongOrNull() ?: 0) ?: return call.fail(1100400404, "评论不存在")
        val post = data.find("posts", comment.get("contentId")?.asLong ?: 0) ?: return call.fail(1100400404, "帖子不存在")
        if (!canModerate(data, post, call.userId!!)) return call.fail(403, "没有管理权限")
        synchronized(data) { action(comment) }
        return call.ok()
    }

    private fun report(data: DataStore, call: Call, isComment: Boolean): Reply {
        val targetId = call.pathParam("id").toLongOrNull() ?: return call.fail(400, "invalid id")
        val type = call.pathParam("type").toIntOrNull() ?: 0
        if (type !in REPORT_TYPES) return call.fail(400, "请选择举报类型")
        val exists = if (isComment) data.find("comments", targetId) != null else data.find("posts", targetId) != null
        if (!exists) return call.fail(1100400404, if (isComment) "评论不存在" else "帖子不存在")
        val uid = call.userId!!
        synchronized(data) {
            if (data.list("reports").any { it.get("uid")?.asLong == uid && it.get("targetId")?.asLong == targetId && it.get("isComment")?.asBoolean == isComment }) {
                return call.fail(1100500600, "已经举报过了")
            }
            data.add("reports", JsonObject().apply {
                addProperty("uid", uid)
                addProperty("targetId", targetId)
                addProperty("isComment", isComment)
                addProperty("type", type)
                addProperty("reason", call.param("reason").orEmpty())
                addProperty("status", 0)
                addProperty("createTime", System.currentTimeMillis())
            })
        }
        return call.ok()
    }

    /** Posts after [lastId] (the id of the last post of the previous page), as content blocks. */
    private fun blockPage(data: DataStore, lastId: String?, posts: List<JsonObject>, viewer: Long?): JsonObject {
        val slice = after(posts, lastId)
        return JsonObject().apply {
            addProperty("currentId", slice.lastOrNull()?.get("id")?.asString ?: lastId.orEmpty())
            addProperty("hasMore", slice.isNotEmpty() && posts.last() !== slice.last())
            add("blocks", JsonArray().apply {
                slice.forEach { post ->
                    add(JsonObject().apply {
                        addProperty("type", "content_post")
                        add("detail", viewOf(data, post, viewer))
                    })
                }
            })
        }
    }

    /** Posts after [lastId] as ComposeRowsListResp rows. */
    private fun rowsPage(data: DataStore, lastId: String?, posts: List<JsonObject>, viewer: Long?): JsonObject {
        val slice = after(posts, lastId)
        return JsonObject().apply {
            addProperty("currentId", slice.lastOrNull()?.get("id")?.asString ?: lastId.orEmpty())
            addProperty("hasMore", slice.isNotEmpty() && posts.last() !== slice.last())
            add("rows", JsonArray().apply { slice.forEach { add(viewOf(data, it, viewer)) } })
        }
    }

    private fun after(posts: List<JsonObject>, lastId: String?): List<JsonObject> {
        val start = if (lastId.isNullOrEmpty()) 0 else posts.indexOfFirst { it.get("id").asString == lastId } + 1
        return posts.drop(start.coerceAtLeast(0)).take(PAGE_SIZE)
    }

    private fun follow(data: DataStore, call: Call, list: String, follows: String, key: String, on: Boolean): Reply {
        val target = data.find(list, call.longParam("id") ?: call.longParam(key) ?: 0) ?: return call.fail(1100400404, "不存在")
        val uid = call.userId!!
        val id = target.get("id").asLong
        synchronized(data) {
            val had = data.list(follows).any { it.get("uid")?.asLong == uid && it.get(key)?.asLong == id }
            if (on && !had) {
                data.add(follows, JsonObject().apply {
                    addProperty("uid", uid)
                    addProperty(key, id)
                })
                target.addProperty("followers", (target.get("followers")?.asInt ?: 0) + 1)
            } else if (!on && had) {
                data.list(follows).removeIf { it.get("uid")?.asLong == uid && it.get(key)?.asLong == id }
                target.addProperty("followers", ((target.get("followers")?.asInt ?: 0) - 1).coerceAtLeast(0))
            }
        }
        return call.ok()
    }

    private fun topicView(data: DataStore, topic: JsonObject, viewer: Long?) = synchronized(data) {
        topic.deepCopy().apply {
            val id = topic.get("id").asLong
            addProperty("contents", topicPosts(data, id).size)
            addProperty("isFollowed", viewer != null && data.list("topicFollows").any { it.get("uid")?.asLong == viewer && it.get("topicId")?.asLong == id })
        }
    }

    private fun circleView(data: DataStore, circle: JsonObject, viewer: Long?) = synchronized(data) {
        circle.deepCopy().apply {
            val id = circle.get("id").asLong
            addProperty("contents", livePosts(data).count { it.get("forumId")?.asLong == id })
            addProperty("isFollowed", viewer != null && data.list("circleFollows").any { it.get("uid")?.asLong == viewer && it.get("circleId")?.asLong == id })
            add("sticks", JsonArray().apply {
                livePosts(data).filter { it.get("forumId")?.asLong == id && it.get("stick")?.asInt == 1 }.forEach { add(viewOf(data, it, viewer)) }
            })
        }
    }

    private fun memberOf(user: JsonObject) = JsonObject().apply {
        addProperty("uid", user.get("uid").asLong)
        addProperty("nickname", user.get("nickname")?.asString)
        addProperty("avatar", user.get("icon")?.asString ?: "")
    }
}

/**
 * GET ug/content/{id} (one post). Areas register in the order of their names and the first matching
 * route wins, so this pattern sits in an area named after MemberArea: its fixed ug/content/personal
 * and ug/content/liked are matched before it and only post ids reach it.
 */
object PostByIdArea : BackendArea {
    override fun register(routes: Routes, data: DataStore) {
        routes.get("/galtanor-qing/ug/content/{id}") { call -> CommunityArea.postDetail(data, call) }
    }
}
