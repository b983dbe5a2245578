// Stand-in backend, member area: member profiles and infos (ForumService.getUserInfoData,
// getMemberInfo), follows and fans (followUser, unfollowUser, getMemberFollows, getMemberFans), the
// member's dynamics (getUserDynamic), members to follow (getInterestMembers), followed topics and circles (memberFollowTopics,
// getFollowCircles), the member's content lists (getMemberPostContentList, getMemberLikeHistory,
// getCollectList, getUserCommentData, getMemberReport, listPostDrafts), medals (getMemberMedalList,
// queryMedalDetails, memberWearMedal, memberCancelWearMedal), notification settings
// (getNotifySetting, saveNotifySetting), points (BaseService.getUserPointsBalance,
// getUserPointsRecord) and share links (getShareLink).
//
// Lists it keeps: "follows" {uid, targetUid, time}, "medals" (the medal catalogue),
// "memberMedals" {uid, medalId, time}, "medalWear" {uid, medalId}, "notifySettings"
// {uid, typeId, status}. Lists it reads when other areas fill them: "posts" (post details with
// "uid"), "postLikes" and "postCollects" {uid, postId, time}, "topics"/"topicFollows"
// {uid, topicId}, "circles"/"circleFollows" {uid, circleId}, "comments" (with "uid"), "reports"
// (with "uid"), "drafts" (with "uid"), "pointsAccounts" {uid, balance}, "pointsRecords"
// {uid, changePoints, pointsOperateType (1 earned, 2 spent) ...}.
// Every member holds the first medal of the catalogue from the moment it is first asked about.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MemberArea : BackendArea {

    private const val PAGE_SIZE = 10

    /** Business code for an unknown member or medal (HTTP-like codes such as 404 mean "server busy" to the app). */
    private const val NOT_FOUND = 1101400404

    override fun register(routes: Routes, data: DataStore) {
        seed(data)

        // ---------------- profile ----------------
        routes.get("/galtanor-qing/ug/member/v1/{uid}/profile") { call ->
            val uid = call.pathParam("uid").toLongOrNull() ?: return@get call.fail(400, "invalid uid")
            val user = data.users[uid] ?: return@get call.fail(NOT_FOUND, "member not found")
            call.ok(profile(data, uid, user, call.userId))
        }

        routes.get("/galtanor-qing/ug/member/info") { call ->
            val uid = call.longParam("uid") ?: return@get call.fail(400, "invalid uid")
            if (data.users[uid] == null) return@get call.fail(NOT_FOUND, "member not found")
            call.ok(memberItem(data, uid, call.userId))
        }

        // ---------------- follows ----------------
        routes.post("/galtanor-qing/u/member/follow") { call ->
            val me = call.userId!!
            val target = call.longParam("uid") ?: return@post call.fail(400, "invalid uid")
            if (target == me) return@post call.fail(400, "cannot follow yourself")
            if (data.users[target] == null) return@post call.fail(NOT_FOUND, "member not found")
            synchronized(data) {
                if (!isFollowing(data, me, target)) {
                    data.add("follows", JsonObject().apply {
                        addProperty("uid", me)
                        addProperty("targetUid", target)
                        addProperty("time", System.currentTimeMillis())
                    })
                }
            }
            call.ok(null)
        }

        routes.post("/galtanor-qing/u/member/unFollow") { call ->
            val me = call.userId!!
            val target = call.longParam("uid") ?: return@post call.fail(400, "invalid uid")
            synchronized(data) {
                data.list("follows").removeIf { it.get("uid").asLong == me && it.get("targetUid").asLong == target }
            }
            call.ok(null)
        }

        // Whom the member follows, newest first.
        routes.get("/galtanor-qing/ug/member/follow/list") { call ->
            val uid = call.longParam("uid") ?: return@get call.fail(400, "invalid uid")
            val page = call.intParam("pageNum", 0)
            val uids = synchronized(data) {
                data.list("follows").filter { it.get("uid").asLong == uid }
                    .sortedByDescending { it.get("time").asLong }.map { it.get("targetUid").asLong }
            }
            call.ok(paging(page, uids.filter { data.users[it] != null }.map { memberItem(data, it, call.userId) }))
        }

        // Who follows the member, newest first.
        routes.get("/galtanor-qing/ug/member/fans/list") { call ->
            val uid = call.longParam("uid") ?: return@get call.fail(400, "invalid uid")
            val page = call.intParam("pageNum", 0)
            val uids = synchronized(data) {
                data.list("follows").filter { it.get("targetUid").asLong == uid }
                    .sortedByDescending { it.get("time").asLong }.map { it.get("uid").asLong }
            }
            call.ok(paging(page, uids.filter { data.users[it] != null }.map { memberItem(data, it, call.userId) }))
        }

        // Members the viewer could follow: the others they do not follow yet, newest first, pageSize of them.
        routes.get("/galtanor-qing/ug/member/interested") { call ->
            val me = call.userId
            val uids = synchronized(data) {
                data.users.filter { (uid, user) -> uid != me && user.get("cancelled")?.asBoolean != true && (me == null || !isFollowing(data, me, uid)) }
                    .keys.sortedDescending().take(call.intParam("pageSize", 6))
            }
            call.ok(uids.map { uid ->
                val posts = synchronized(data) { data.list("posts").count { it.get("uid")?.asLong == uid } }
                memberItem(data, uid, me).apply {
                    addProperty("followingsNum", countFollows(data, "uid", uid))
                    addProperty("fansNum", countFollows(data, "targetUid", uid))
                    addProperty("contentsNum", posts)
                    addProperty("contents", posts)
                }
            })
        }

        // Topics and circles the member follows, as other areas record them.
        routes.get("/galtanor-qing/u/topic/list/follow") { call ->
            val uid = call.longParam("uid") ?: call.userId!!
            val ids = synchronized(data) {
                data.list("topicFollows").filter { it.get("uid")?.asLong == uid }.map { it.get("topicId").asLong }
            }
            val topics = ids.mapNotNull { id -> data.find("topics", id)?.deepCopy()?.apply { addProperty("isFollow", true) } }
            call.ok(paging(call.intParam("currentPage", 0), topics))
        }

        routes.get("/galtanor-qing/ug/member/homePage/forum") { call ->
            val uid = call.longParam("uid") ?: return@get call.fail(400, "invalid uid")
            val ids = synchronized(data) {
                data.list("circleFollows").filter { it.get("uid")?.asLong == uid }.map { it.get("circleId").asLong }
            }
            val circles = ids.mapNotNull { id -> data.find("circles", id)?.deepCopy()?.apply { addProperty("isFollow", true) } }
            call.ok(paging(call.intParam("currentPage", 0), circles))
        }

        // The member's dynamics: follows made and medals received, newest first, ten a page after
        // the event whose id is lastId.
        routes.get("/galtanor-qing/ug/member/goingon/{uid}") { call ->
            val uid = call.pathParam("uid").toLongOrNull() ?: return@get call.fail(400, "invalid uid")
            if (data.users[uid] == null) return@get call.fail(NOT_FOUND, "member not found")
            val events = dynamics(data, uid, call.userId)
            val lastId = call.param("lastId")?.takeIf { it.isNotEmpty() }
            val start = if (lastId == null) 0 else events.indexOfFirst { it.first == lastId } + 1
            val pageEvents = events.drop(start).take(PAGE_SIZE)
            call.ok(JsonObject().apply {
                addProperty("currentId", pageEvents.lastOrNull()?.first ?: (lastId ?: ""))
                addProperty("hasMore", start + pageEvents.size < events.size)
                add("blocks", JsonArray().apply { pageEvents.forEach { add(it.second) } })
            })
        }

        // ---------------- the member's content ----------------
        routes.get("/galtanor-qing/ug/content/personal") { call ->
            val uid = call.longParam("uid") ?: return@get call.fail(400, "invalid uid")
            val posts = synchronized(data) {
                data.list("posts").filter { it.get("uid")?.asLong == uid }.sortedByDescending { it.get("createTime")?.asLong ?: 0L }
            }
            call.ok(paging(call.intParam("currentPage", 0), posts))
        }

        routes.get("/galtanor-qing/ug/content/liked") { call ->
            val uid = call.longParam("uid") ?: return@get call.fail(400, "invalid uid")
            call.ok(paging(call.intParam("currentPage", 0), postsMarkedBy(data, "postLikes", uid)))
        }

        // Collected posts as content blocks, pages counted from 0.
        routes.get("/galtanor-qing/u/content/v1/collected/list") { call ->
            val page = call.intParam("page", 0)
            val blocks = postsMarkedBy(data, "postCollects", call.userId!!).map { post ->
                JsonObject().apply {
                    addProperty("type", "content_post")
                    add("detail", post)
                }
            }
            call.ok(blockPage(page, blocks))
        }

        routes.get("/galtanor-qing/ug/comment/user/{uid}") { call ->
            val uid = call.pathParam("uid").toLongOrNull() ?: return@get call.fail(400, "invalid uid")
            val blocks = synchronized(data) {
                data.list("comments").filter { it.get("uid")?.asLong == uid }
                    .sortedByDescending { it.get("createTime")?.asLong ?: 0L }
            }.map { comment ->
                JsonObject().apply {
                    addProperty("type", "comment_simple")
                    add("detail", commentHistory(data, comment))
                }
            }
            call.ok(blockPage(call.intParam("page", 0), blocks))
        }

        routes.get("/galtanor-qing/u/content/auth/report/me") { call ->
            val me = call.userId!!
            val blocks = synchronized(data) { data.list("reports").filter { it.get("uid")?.asLong == me } }.map { report ->
                JsonObject().apply {
                    addProperty("type", "report_" + (report.get("status")?.asInt ?: 0))
                    add("detail", report)
                }
            }
            call.ok(blockPage(call.intParam("page", 0), blocks))
        }

        routes.get("/galtanor-qing/u/content/auth/draft/list") { call ->
            val me = call.userId!!
            val drafts = synchronized(data) { data.list("drafts").filter { it.get("uid")?.asLong == me } }
            val lastId = call.param("lastId")?.takeIf { it.isNotEmpty() }
            // Drafts are told apart by their address ("domain"), their id being 0.
            val key = { draft: JsonObject -> draft.get("domain")?.asString ?: draft.get("id").asString }
            val start = if (lastId == null) 0 else drafts.indexOfFirst { key(it) == lastId } + 1
            val pageDrafts = drafts.drop(start).take(PAGE_SIZE)
            call.ok(JsonObject().apply {
                addProperty("currentId", pageDrafts.lastOrNull()?.let(key) ?: (lastId ?: ""))
                addProperty("hasMore", start + pageDrafts.size < drafts.size)
                add("blocks", JsonArray().apply {
                    pageDrafts.forEach { draft ->
                        add(JsonObject().apply {
                            addProperty("type", "content_draft")
                            add("detail", draft)
                        })
                    }
                })
            })
        }

        // ---------------- medals ----------------
        routes.get("/galtanor-qing/ug/member/homePage/medal/v2") { call ->
            val uid = call.longParam("uid") ?: return@get call.fail(400, "invalid uid")
            if (data.users[uid] == null) return@get call.fail(NOT_FOUND, "member not found")
            val medals = medalsOf(data, uid)
            call.ok(JsonObject().apply {
                add("medalSimpleExtraList", JsonArray().apply { medals.forEach { add(it) } })
                add("medalVo", medals.firstOrNull { it.get("wear").asBoolean })
            })
        }

        routes.get("/galtanor-qing/ug/member/homePage/medal/details") { call ->
            val uid = call.longParam("uid") ?: return@get call.fail(400, "invalid uid")
            val medalId = call.longParam("medalId") ?: return@get call.fail(400, "invalid medal")
            if (data.find("medals", medalId) == null) return@get call.fail(NOT_FOUND, "medal not found")
            call.ok(medalsOf(data, uid))
        }

        // Only a medal the member holds can be worn; wearing one takes off the one worn before.
        routes.get("/galtanor-qing/u/medal/wear") { call ->
            val me = call.userId!!
            val medalId = call.longParam("medalId") ?: return@get call.fail(400, "invalid medal")
            if (!holdsMedal(data, me, medalId)) return@get call.fail(403, "medal not obtained")
            synchronized(data) {
                data.list("medalWear").removeIf { it.get("uid").asLong == me }
                data.add("medalWear", JsonObject().apply {
                    addProperty("uid", me)
                    addProperty("medalId", medalId)
                })
            }
            call.ok(null)
        }

        routes.get("/galtanor-qing/u/medal/wear/cancel") { call ->
            val me = call.userId!!
            synchronized(data) { data.list("medalWear").removeIf { it.get("uid").asLong == me } }
            call.ok(null)
        }

        // ---------------- notification settings ----------------
        routes.get("/galtanor-qing/u/im/getImSetting") { call ->
            call.ok(notifySettings(data, call.userId!!))
        }

        // Stores the status of each type sent; ids that are no notification type are refused.
        routes.post("/galtanor-qing/u/im/saveImSetting") { call ->
            val me = call.userId!!
            val items = call.bodyObject().getAsJsonArray("imTypeList") ?: return@post call.fail(400, "imTypeList missing")
            val known = notifyTypeIds(data)
            val changes = items.map { it.asJsonObject }.map { it.get("id").asInt to (it.get("status")?.takeUnless { s -> s.isJsonNull }?.asBoolean ?: false) }
            if (changes.any { it.first !in known }) return@post call.fail(400, "unknown notification type")
            synchronized(data) {
                changes.forEach { (typeId, status) ->
                    data.list("notifySettings").removeIf { it.get("uid").asLong == me && it.get("typeId").asInt == typeId }
                    data.add("notifySettings", JsonObject().apply {
                        addProperty("uid", me)
                        addProperty("typeId", typeId)
                        addProperty("status", status)
                    })
                }
            }
            call.ok(null)
        }

        // ---------------- points ----------------
        routes.get("/baseservice/points/balance") { call ->
            val me = call.userId ?: return@get call.status(401, "token invalid")
            val balance = synchronized(data) {
                data.list("pointsAccounts").firstOrNull { it.get("uid").asLong == me }?.get("balance")?.asInt ?: 0
            }
            call.ok(balance)
        }

        // Pages counted from 1; pointsOperateType 1 keeps what was earned, 2 what was spent.
        routes.get("/baseservice/points/details/page") { call ->
            val me = call.userId ?: return@get call.status(401, "token invalid")
            val current = call.intParam("pageNum", 1).coerceAtLeast(1)
            val size = call.intParam("pageSize", PAGE_SIZE).coerceAtLeast(1)
            val type = call.param("pointsOperateType")?.toIntOrNull()
            val records = synchronized(data) {
                data.list("pointsRecords").filter {
                    it.get("uid").asLong == me && (type == null || it.get("pointsOperateType")?.asInt == type)
                }.sortedByDescending { it.get("id").asLong }
            }
            val pageRecords = records.drop((current - 1) * size).take(size)
            call.ok(JsonObject().apply {
                addProperty("countId", "")
                addProperty("current", current)
                addProperty("maxLimit", "")
                addProperty("optimizeCountSql", true)
                add("orders", JsonArray())
                addProperty("pages", (records.size + size - 1) / size)
                add("records", JsonArray().apply { pageRecords.forEach { add(pointsRecord(it)) } })
                addProperty("searchCount", true)
                addProperty("size", size)
                addProperty("total", records.size)
            })
        }

        // ---------------- share ----------------
        routes.get("/galtanor-qing/ug/app/share/{type}/{id}") { call ->
            call.ok("https://static.example/share/${call.pathParam("type")}/${call.pathParam("id")}")
        }
    }

    private fun seed(data: DataStore) {
        if (data.list("medals").isEmpty()) {
            data.add("medals", medal(1, "新人报到", "加入社区即可获得"))
            data.add("medals", medal(2, "首次发帖", "发布第一篇帖子"))
            data.add("medals", medal(3, "人气之星", "获得 100 位粉丝"))
        }
    }

    private fun medal(id: Long, name: String, desc: String) = JsonObject().apply {
        addProperty("id", id)
        addProperty("name", name)
        addProperty("desc", desc)
        addProperty("icon", "https://static.example/medal/$id.png")
        addProperty("iconNotExist", "https://static.example/medal/$id-gray.png")
        addProperty("iconSmall", "https://static.example/medal/$id-small.png")
        addProperty("url", "https://static.example/medal/$id")
    }

    // ---------------- helpers ----------------

    private fun isFollowing(data: DataStore, uid: Long, target: Long): Boolean = synchronized(data) {
        data.list("follows").any { it.get("uid").asLong == uid && it.get("targetUid").asLong == target }
    }

    private fun countFollows(data: DataStore, field: String, uid: Long): Int = synchronized(data) {
        data.list("follows").count { it.get(field).asLong == uid }
    }

    /** The medal the member wears, or null. */
    private fun worn(data: DataStore, uid: Long): JsonObject? = synchronized(data) {
        data.list("medalWear").firstOrNull { it.get("uid").asLong == uid }?.let { data.find("medals", it.get("medalId").asLong) }
    }

    /** When the member received each medal; the first medal of the catalogue is everyone's. */
    private fun receivedMedals(data: DataStore, uid: Long): Map<Long, Long> = synchronized(data) {
        val held = data.list("memberMedals").filter { it.get("uid").asLong == uid }
        if (held.none { it.get("medalId").asLong == 1L }) {
            data.add("memberMedals", JsonObject().apply {
                addProperty("uid", uid)
                addProperty("medalId", 1L)
                addProperty("time", System.currentTimeMillis())
            })
        }
        // The account area's grants (the medals home announces) count as received too.
        (data.list("memberMedals") + data.list("medalGrants")).filter { it.get("uid").asLong == uid }
            .associate { it.get("medalId").asLong to it.get("time").asLong }
    }

    private fun holdsMedal(data: DataStore, uid: Long, medalId: Long) = receivedMedals(data, uid).containsKey(medalId)

    /** The catalogue as MemberMedalItem objects for [uid]: have, distributeTime and wear filled. */
    private fun medalsOf(data: DataStore, uid: Long): List<JsonObject> {
        val received = receivedMedals(data, uid)
        val wornId = worn(data, uid)?.get("id")?.asLong
        return synchronized(data) { data.list("medals").map { it.deepCopy() } }.map { medal ->
            val id = medal.get("id").asLong
            val time = received[id]
            medal.apply {
                addProperty("have", time != null)
                addProperty("distributeTime", time?.let { formatTime(it) })
                addProperty("createTime", time)
                addProperty("wear", id == wornId)
                addProperty("goingOnUid", uid)
            }
        }
    }

    /** A UserItemData for [uid] as seen by [viewer]. */
    private fun memberItem(data: DataStore, uid: Long, viewer: Long?): JsonObject {
        val user = data.users[uid] ?: JsonObject()
        return JsonObject().apply {
            addProperty("uid", uid)
            addProperty("nickname", user.get("nickname")?.asString)
            addProperty("avatar", user.get("icon")?.asString)
            addProperty("signature", user.get("signature")?.takeUnless { it.isJsonNull }?.asString)
            addProperty("followed", viewer != null && isFollowing(data, viewer, uid))
            addProperty("beFollowed", viewer != null && isFollowing(data, uid, viewer))
            addProperty("memberIdentityStatus", 1)
            addProperty("medalIconSmall", worn(data, uid)?.get("iconSmall")?.asString)
            addProperty("level", 1)
        }
    }

    /** A UserInfoBean: the counts as strings and the member info. */
    private fun profile(data: DataStore, uid: Long, user: JsonObject, viewer: Long?): JsonObject {
        val wornMedal = worn(data, uid)
        val posts = synchronized(data) { data.list("posts").filter { it.get("uid")?.asLong == uid } }
        val postIds = posts.map { it.get("id").asLong }.toSet()
        val likesReceived = synchronized(data) { data.list("postLikes").count { it.get("postId")?.asLong in postIds } }
        val collectsReceived = synchronized(data) { data.list("postCollects").count { it.get("postId")?.asLong in postIds } }
        return JsonObject().apply {
            addProperty("collectCount", synchronized(data) { data.list("postCollects").count { it.get("uid")?.asLong == uid } }.toString())
            addProperty("commentCount", synchronized(data) { data.list("comments").count { it.get("uid")?.asLong == uid } }.toString())
            addProperty("contentCount", posts.size.toString())
            addProperty("fansCount", countFollows(data, "targetUid", uid).toString())
            addProperty("followCount", countFollows(data, "uid", uid).toString())
            addProperty("likeCount", likesReceived.toString())
            addProperty("medalCount", receivedMedals(data, uid).size.toString())
            addProperty("receiveCollectCount", collectsReceived.toString())
            add("memberInfo", JsonObject().apply {
                addProperty("uid", uid)
                addProperty("nickname", user.get("nickname")?.asString)
                addProperty("avatar", user.get("icon")?.asString)
                addProperty("signature", user.get("signature")?.takeUnless { it.isJsonNull }?.asString)
                addProperty("followed", viewer != null && isFollowing(data, viewer, uid))
                addProperty("level", 1)
                addProperty("memberIdentityStatus", 1)
                addProperty("medalId", wornMedal?.get("id")?.asInt ?: 0)
                addProperty("medalName", wornMedal?.get("name")?.asString)
                addProperty("medalIconSmall", wornMedal?.get("iconSmall")?.asString)
                addProperty("showLevelTipStatus", false)
            })
        }
    }

    /** Follow and medal events of [uid], newest first, as (event id, dynamic block). */
    private fun dynamics(data: DataStore, uid: Long, viewer: Long?): List<Pair<String, JsonObject>> {
        val follows = synchronized(data) { data.list("follows").filter { it.get("uid").asLong == uid } }.map { follow ->
            val time = follow.get("time").asLong
            val detail = memberItem(data, follow.get("targetUid").asLong, viewer).apply {
                addProperty("createTime", time)
                addProperty("goingOnUid", uid)
            }
            Triple("f" + follow.get("id").asLong, time, JsonObject().apply {
                addProperty("type", "going-on-followUser")
                add("detail", detail)
            })
        }
        val medals = medalsOf(data, uid).filter { it.get("have").asBoolean }.map { medal ->
            val time = medal.get("createTime").asLong
            Triple("m" + medal.get("id").asLong, time, JsonObject().apply {
                addProperty("type", "going-on-medal")
                add("detail", medal)
            })
        }
        return (follows + medals).sortedByDescending { it.second }.map { it.first to it.third }
    }

    /** A MemberCommentHistory from a stored comment and the post it was made on (status 2: the post stands). */
    private fun commentHistory(data: DataStore, comment: JsonObject): JsonObject {
        val post = comment.get("contentId")?.takeUnless { it.isJsonNull }?.let { data.find("posts", it.asLong) }
        return JsonObject().apply {
            addProperty("contentId", comment.get("contentId")?.takeUnless { it.isJsonNull }?.asLong ?: 0L)
            addProperty("contentImage", null as String?)
            addProperty("contentTitle", post?.get("title")?.takeUnless { it.isJsonNull }?.asString)
            addProperty("contentDescription", post?.get("content")?.takeUnless { it.isJsonNull }?.asString)
            addProperty("commentText", comment.get("content")?.takeUnless { it.isJsonNull }?.asString)
            addProperty("commentParentId", comment.get("parentId")?.takeUnless { it.isJsonNull }?.asLong ?: 0L)
            addProperty("commentId", comment.get("id").asLong)
            addProperty("commentCreateTime", comment.get("createTime")?.asLong ?: 0L)
            addProperty("contentStatus", if (post == null) 0 else 2)
            add("commentImages", JsonArray().apply {
                comment.getAsJsonArray("pics")?.forEach { pic ->
                    val url = if (pic.isJsonObject) pic.asJsonObject.get("url") ?: pic.asJsonObject.get("mediaUrl") else pic
                    url?.takeIf { it.isJsonPrimitive }?.let { add(it.asString) }
                }
            })
        }
    }

    /** Posts that [uid] marked in [listName] ("postLikes", "postCollects"), newest mark first. */
    private fun postsMarkedBy(data: DataStore, listName: String, uid: Long): List<JsonObject> = synchronized(data) {
        data.list(listName).filter { it.get("uid")?.asLong == uid }
            .sortedByDescending { it.get("time")?.asLong ?: 0L }
            .mapNotNull { data.find("posts", it.get("postId").asLong) }
    }

    /** PagingData: pageNum is the page asked for, rows ten items of it. */
    private fun paging(page: Int, items: List<JsonElement>): JsonObject = JsonObject().apply {
        val from = (page.coerceAtLeast(0)) * PAGE_SIZE
        val rows = items.drop(from).take(PAGE_SIZE)
        addProperty("pageNum", page)
        addProperty("hasMore", from + rows.size < items.size)
        add("rows", JsonArray().apply { rows.forEach { add(it) } })
    }

    /** PageBlockListResp: blocks of page [page] (from 0). */
    private fun blockPage(page: Int, blocks: List<JsonObject>): JsonObject = JsonObject().apply {
        val from = (page.coerceAtLeast(0)) * PAGE_SIZE
        val rows = blocks.drop(from).take(PAGE_SIZE)
        addProperty("page", page)
        addProperty("hasMore", from + rows.size < blocks.size)
        add("blocks", JsonArray().apply { rows.forEach { add(it) } })
    }

    /** The notification types: two groups, each with its types. */
    private val notifyTree = listOf(
        Triple(1, "互动消息", listOf(11 to "评论与回复", 12 to "点赞", 13 to "新增粉丝")),
        Triple(2, "系统通知", listOf(21 to "订单通知", 22 to "活动通知")),
    )

    private fun notifyTypeIds(data: DataStore): Set<Int> =
        notifyTree.flatMap { group -> listOf(group.first) + group.third.map { it.first } }.toSet()

    /** The tree of NotifySettinBean with the member's statuses; a type never saved is on. */
    private fun notifySettings(data: DataStore, uid: Long): JsonArray {
        val saved = synchronized(data) {
            data.list("notifySettings").filter { it.get("uid").asLong == uid }
                .associate { it.get("typeId").asInt to it.get("status").asBoolean }
        }
        return JsonArray().apply {
            notifyTree.forEachIndexed { index, (groupId, groupName, types) ->
                add(JsonObject().apply {
                    addProperty("id", groupId)
                    addProperty("name", groupName)
                    addProperty("status", saved[groupId] ?: true)
                    addProperty("sort", index)
                    addProperty("show", true)
                    add("imTemplateTypeList", JsonArray().apply {
                        types.forEachIndexed { typeIndex, (typeId, typeName) ->
                            add(JsonObject().apply {
                                addProperty("id", typeId)
                                addProperty("name", typeName)
                                addProperty("status", saved[typeId] ?: true)
                                addProperty("sort", typeIndex)
                                addProperty("show", true)
                            })
                        }
                    })
                })
            }
        }
    }

    /** A PointRecordBean from a stored record, with the fields the app reads always present. */
    private fun pointsRecord(record: JsonObject) = JsonObject().apply {
        addProperty("changePoints", record.get("changePoints")?.asInt ?: 0)
        addProperty("createdTime", record.get("createdTime")?.asString ?: formatTime(record.get("time")?.asLong ?: System.currentTimeMillis()))
        addProperty("flymeId", record.get("uid").asString)
        addProperty("id", record.get("id").asString)
        addProperty("pointsBalance", record.get("pointsBalance")?.asInt ?: 0)
        addProperty("pointsOperateType", record.get("pointsOperateType")?.asInt ?: 1)
        addProperty("source", (record.get("source") ?: record.get("title"))?.asString ?: "")
        addProperty("status", record.get("status")?.asInt ?: 1)
        addProperty("transactionType", record.get("transactionType")?.asInt ?: 0)
    }

    private fun formatTime(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(time))
}
