// Stand-in backend, publishing area: dynamic posts and articles (create, edit, the editable detail),
// drafts (save, update, delete, list), votes and enrolment forms with their sign-ups, the OSS upload
// policy and the upload itself, the circle/topic/user search the attach pickers use, and the user's
// publishing status (ban, vote/activity/video permissions, read from the user's record, allowed by default).
// Lists kept here:
//   "posts"   every published post, in the fields of PostDetailData (id, uid, member, title, content,
//             format, forumId, forumName, topicIds, topicTags, location, pics, videos, poll, enter,
//             createTime, lastUpdate, status ...) plus pollId/enterId; other areas list them back.
//   "drafts"  drafts in the same fields, with id 0, domain "d<n>" (their address) and isContentDraft 1.
//   "polls" {id, uid, title, days, endTime (seconds; from days when not given), multiple, maxCount,
//   options (JSON text: the options as sent, each with its index as "id" and its vote count "voters"), voters, status},
//   "pollVotes" {pollId, uid, options (the chosen ids)}, "enrolls" (PostEnrollBean fields + id, uid, contentId),
//   "enrollApplies" (EnrollMemberInfoItem fields; status 0 waiting, 1 passed, -1 refused, -2 cancelled),
//   "uploads" {id, uid, time}. A post's "enterApplied" depends on the viewer: true when "enrollApplies" holds
//   a row {eid = post.enterId, uid = viewer} whose status is not -2; its "polledIds" are the option ids
//   of the viewer's row in "pollVotes" for post.pollId. An enrolment's dateline (the event) and
//   endTime (the end of sign-up) are in seconds, as the app sends them; "days" > 0 sets endTime that many days on.
//   "topics" and "circles" are shared with the forum area; a few are added when they are empty. The
//   product search reads the store area's "storeGoods".
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Registers the publishing routes, seeding circles and topics first, and keeps every record as a
 * JSON object in the shared DataStore lists; vote and sign-up routes recount their totals and copy
 * the fresh poll or enrolment into each post that points at it.
 */
object PublishArea : BackendArea {

    private const val Q = "/galtanor-qing"
    private const val PAGE_SIZE = 20
    private const val DEFAULT_FORUM_ID = 221L
    const val DAILY_UPLOADS = 200

    override fun register(routes: Routes, data: DataStore) {
        seed(data)

        // ---- posts ----
        routes.post("$Q/u/content/auth/create/v4") { call ->
            val body = call.bodyObject()
            if (isEmptyPost(body)) return@post call.fail(1112500101, "内容不能为空")
            val post = newPost(data, call.userId!!, body)
            data.add("posts", post)
            call.ok(postResponse(post.get("id").asLong.toString()))
        }

        routes.post("$Q/u/content/auth/edit/{id}") { call ->
            val post = data.find("posts", call.longParam("id") ?: 0) ?: return@post call.fail(404, "帖子不存在")
            if (post.get("uid").asLong != call.userId) return@post call.fail(403, "无权编辑")
            val body = call.bodyObject()
            if (isEmptyPost(body)) return@post call.fail(1112500101, "内容不能为空")
            applyRequest(data, post, body)
            post.addProperty("lastUpdate", System.currentTimeMillis())
            call.ok(postResponse(post.get("id").asLong.toString()))
        }

        routes.get("$Q/u/content/auth/edit/detail/{id}") { call ->
            val id = call.pathParam("id")
            val found = findDraft(data, call.userId!!, id)
                ?: id.toLongOrNull()?.let { data.find("posts", it) }?.takeIf { it.get("uid").asLong == call.userId }
            found?.let { call.ok(it) } ?: call.fail(404, "内容不存在")
        }

        // ---- drafts ----
        routes.post("$Q/u/content/auth/draft/add") { call ->
            saveDraft(data, call, null)
        }

        routes.post("$Q/u/content/auth/draft/update/{id}") { call ->
            val draft = findDraft(data, call.userId!!, call.pathParam("id")) ?: return@post call.fail(404, "草稿不存在")
            saveDraft(data, call, draft)
        }

        routes.post("$Q/u/content/auth/draft/delete/{id}") { call ->
            val draft = findDraft(data, call.userId!!, call.pathParam("id")) ?: return@post call.fail(404, "草稿不存在")
            data.list("drafts").remove(draft)
            call.ok(null)
        }

        routes.get("$Q/u/content/auth/draft/list") { call ->
            val mine = data.list("drafts").filter { it.get("uid").asLong == call.userId }
                .sortedByDescending { it.get("lastUpdate").asLong }
            val lastId = call.param("lastId")
            val start = if (lastId.isNullOrEmpty()) 0 else mine.indexOfFirst { it.get("domain").asString == lastId } + 1
            val page = mine.drop(start).take(PAGE_SIZE)
            call.ok(JsonObject().apply {
                addProperty("currentId", page.lastOrNull()?.get("domain")?.asString ?: lastId.orEmpty())
                addProperty("hasMore", start + page.size < mine.size)
                add("blocks", JsonArray().apply {
                    page.forEach { add(JsonObject().apply { addProperty("type", "content_draft"); add("detail", it) }) }
                })
            })
        }

        // ---- uploads ----
        routes.get("$Q/u/attachment/oss/token/image") { call -> call.ok(policy(call, "image")) }
        routes.get("$Q/u/attachment/oss/token/video") { call -> call.ok(policy(call, "video")) }
        // The bucket: OssUploadUtils counts only HTTP 204 as a stored file. Each user may store
        // DAILY_UPLOADS files a day; past that the bucket answers 403 as OSS does for a refused policy.
        routes.post("/oss/upload") { call ->
            val uid = call.userId ?: 0
            val dayStart = System.currentTimeMillis() - 24 * 3600 * 1000L
            if (data.list("uploads").count { it.get("uid")?.asLong == uid && it.get("time").asLong > dayStart } >= DAILY_UPLOADS) {
                return@post call.status(403, "upload quota exceeded")
            }
            data.add("uploads", JsonObject().apply {
                addProperty("uid", uid)
                addProperty("time", System.currentTimeMillis())
            })
            // Answers 204 as OSS does for a successful form upload, but unlike OSS it checks no
            // policy or signature and keeps no file: only the row in "uploads" is stored.
            Reply(204, com.google.gson.JsonNull.INSTANCE)
        }

        // ---- votes ----
        routes.post("$Q/u/content/auth/poll/add") { call ->
            val body = call.bodyObject()
            checkVote(body)?.let { return@post call.fail(1112500102, it) }
            val poll = JsonObject().apply { addProperty("uid", call.userId) }
            applyVote(poll, body)
            data.add("polls", poll)
            call.ok(poll.get("id").asLong)
        }

        routes.post("$Q/u/content/auth/poll/edit/{id}") { call ->
            val poll = findPoll(data, call.longParam("id") ?: 0) ?: return@post call.fail(404, "投票不存在")
            if (poll.get("voters").asInt > 0) return@post call.fail(1112500103, "已有用户投票，不能修改")
            val body = call.bodyObject()
            checkVote(body)?.let { return@post call.fail(1112500102, it) }
            applyVote(poll, body)
            call.ok(poll.get("id").asLong)
        }

        routes.post("$Q/u/content/auth/poll/{id}") { call ->
            val poll = findPoll(data, call.longParam("id") ?: 0) ?: return@post call.fail(404, "投票不存在")
            val chosen = call.bodyObject().getAsJsonArray("options")?.map { it.asInt } ?: emptyList()
            val optionCount = JsonParser.parseString(poll.get("options").asString).asJsonArray.size()
            when {
                chosen.isEmpty() -> return@post call.fail(1112500104, "请选择投票选项")
                chosen.any { it !in 0 until optionCount } -> return@post call.fail(1112500104, "选项不存在")
                poll.get("multiple").asInt == 0 && chosen.size > 1 -> return@post call.fail(1112500104, "只能选择一项")
                chosen.size > poll.get("maxCount").asInt.coerceAtLeast(1) -> return@post call.fail(1112500104, "选项过多")
                poll.get("endTime").asLong in 1 until System.currentTimeMillis() / 1000 -> return@post call.fail(1112500105, "投票已结束")
                data.list("pollVotes").any { it.get("pollId").asLong == poll.get("id").asLong && it.get("uid").asLong == call.userId } ->
                    return@post call.fail(1112500106, "已经投过票了")
            }
            data.add("pollVotes", JsonObject().apply {
                addProperty("pollId", poll.get("id").asLong)
                addProperty("uid", call.userId)
                add("options", JsonArray().apply { chosen.forEach { add(it) } })
            })
            poll.addProperty("voters", poll.get("voters").asInt + 1)
            countVotes(data, poll)
            refreshPostPoll(data, poll)
            call.ok(voteResult(data, poll, chosen))
        }

        // ---- enrolment forms ----
        routes.post("$Q/u/content/auth/enter/add") { call ->
            val body = call.bodyObject()
            checkEnroll(body)?.let { return@post call.fail(1112500107, it) }
            val enroll = JsonObject().apply {
                addProperty("uid", call.userId)
                addProperty("contentId", 0)
                addProperty("confirmNumber", 0)
                addProperty("appliedNumber", 0)
                addProperty("status", 0)
            }
            applyEnroll(enroll, body)
            data.add("enrolls", enroll)
            call.ok(enroll.get("id").asLong)
        }

        routes.post("$Q/u/content/auth/enter/edit/{id}") { call ->
            val enroll = findEnroll(data, call.longParam("id") ?: 0) ?: return@post call.fail(404, "报名不存在")
            val body = call.bodyObject()
            checkEnroll(body)?.let { return@post call.fail(1112500107, it) }
            applyEnroll(enroll, body)
            refreshPostEnroll(data, enroll)
            call.ok(enroll.get("id").asLong)
        }

        routes.post("$Q/u/content/auth/enter/apply/{id}") { call ->
            val enroll = findEnroll(data, call.longParam("id") ?: 0) ?: return@post call.fail(404, "报名不存在")
            val uid = call.userId!!
            val applies = data.list("enrollApplies").filter { it.get("eid").asLong == enroll.get("id").asLong }
            when {
                applies.any { it.get("uid").asLong == uid && it.get("status").asInt != -2 } -> return@post call.fail(1112500108, "已经报名了")
                enroll.get("endTime").asLong * 1000 in 1 until System.currentTimeMillis() -> return@post call.fail(1112500109, "报名已截止")
                enroll.get("applyNumber").asInt > 0 && applies.count { it.get("status").asInt != -2 } >= enroll.get("applyNumber").asInt ->
                    return@post call.fail(1112500110, "报名人数已满")
            }
            missingField(enroll, call.bodyObject())?.let { return@post call.fail(1112500111, "请填写$it") }
            val user = data.users[uid]
            data.add("enrollApplies", JsonObject().apply {
                addProperty("eid", enroll.get("id").asLong)
                addProperty("cid", enroll.get("contentId").asLong)
                addProperty("uid", uid)
                addProperty("nickname", user?.get("nickname")?.asString ?: "")
                addProperty("avatar", user?.get("icon")?.asString ?: "")
                addProperty("status", 0)
                addProperty("createTime", System.currentTimeMillis())
                addProperty("fieldData", call.bodyObject().toString())
            })
            refreshPostEnroll(data, enroll)
            call.ok(null)
        }

        routes.post("$Q/u/content/auth/enter/apply/info/edit/{id}") { call ->
            val apply = data.find("enrollApplies", call.longParam("id") ?: 0)
                ?.takeIf { it.get("uid").asLong == call.userId } ?: return@post call.fail(404, "报名信息不存在")
            val enroll = data.find("enrolls", apply.get("eid").asLong) ?: return@post call.fail(404, "报名不存在")
            missingField(enroll, call.bodyObject())?.let { return@post call.fail(1112500111, "请填写$it") }
            apply.addProperty("fieldData", call.bodyObject().toString())
            apply.addProperty("status", 0)
            refreshPostEnroll(data, enroll)
            call.ok(null)
        }

        routes.post("$Q/u/content/auth/enter/apply/cancel/{id}") { call ->
            val enroll = findEnroll(data, call.longParam("id") ?: 0) ?: return@post call.fail(404, "报名不存在")
            val apply = data.list("enrollApplies").firstOrNull {
                it.get("eid").asLong == enroll.get("id").asLong && it.get("uid").asLong == call.userId && it.get("status").asInt != -2
            } ?: return@post call.fail(404, "未报名")
            apply.addProperty("status", -2)
            refreshPostEnroll(data, enroll)
            call.ok(null)
        }

        routes.post("$Q/u/content/auth/enter/apply/info/{id}") { call ->
            val enroll = findEnroll(data, call.longParam("id") ?: 0) ?: return@post call.fail(404, "报名不存在")
            val apply = data.list("enrollApplies").lastOrNull {
                it.get("eid").asLong == enroll.get("id").asLong && it.get("uid").asLong == call.userId
            }
            call.ok(apply?.let {
                JsonObject().apply {
                    addProperty("id", it.get("id").asLong)
                    addProperty("fieldData", it.get("fieldData").asString)
                    addProperty("status", it.get("status").asInt)
                }
            })
        }

        routes.get("$Q/u/content/auth/enter/apply/list") { call ->
            val enroll = findEnroll(data, call.longParam("contentId") ?: 0) ?: return@get call.fail(404, "报名不存在")
            if (enroll.get("uid").asLong != call.userId) return@get call.fail(403, "无权查看")
            val status = call.param("status")?.toIntOrNull()
            val nickname = call.param("nickname").orEmpty()
            val uid = call.param("uid").orEmpty()
            val all = data.list("enrollApplies").filter {
                it.get("eid").asLong == enroll.get("id").asLong &&
                    (status == null || status !in setOf(-2, -1, 0, 1) || it.get("status").asInt == status) &&
                    (nickname.isEmpty() || it.get("nickname").asString.contains(nickname)) &&
                    (uid.isEmpty() || it.get("uid").asString == uid)
            }
            val page = call.intParam("page", 0).coerceAtLeast(0)
            val rows = all.drop(page * PAGE_SIZE).take(PAGE_SIZE)
            call.ok(JsonObject().apply {
                addProperty("hasMore", (page + 1) * PAGE_SIZE < all.size)
                addProperty("page", page)
                add("blocks", JsonArray().apply {
                    rows.forEach { add(JsonObject().apply { addProperty("type", "activity_export_item"); add("detail", it) }) }
                })
            })
        }

        routes.post("$Q/u/content/auth/enter/apply/pass/{id}") { call -> judgeApply(data, call, 1) }
        routes.post("$Q/u/content/auth/enter/apply/impassable/{id}") { call -> judgeApply(data, call, -1) }

        // ---- what the signed-in user may publish (PostAccessGuard asks before the editor opens) ----
        routes.get("$Q/u/member/v1/status") { call ->
            val user = data.users[call.userId!!]
            fun flag(key: String, default: Boolean) = user?.get(key)?.takeUnless { it.isJsonNull }?.asBoolean ?: default
            call.ok(JsonObject().apply {
                addProperty("ban", flag("ban", false))
                addProperty("maxVideoSize", 100 * 1024 * 1024L)
                addProperty("minVideoSize", 0)
                addProperty("postVideoPermission", flag("postVideoPermission", true))
                addProperty("postVotePermission", flag("postVotePermission", true))
                addProperty("postActivityPermission", flag("postActivityPermission", true))
            })
        }

        // ---- what a post can be attached to ----
        routes.get("$Q/ug/topic/list/search/default") { call -> call.ok(data.list("topics").take(10)) }
        routes.get("$Q/ug/topic/list/search") { call ->
            val title = call.param("title").orEmpty()
            call.ok(paging(data.list("topics").filter { it.get("title").asString.contains(title, true) }, call.intParam("currentPage", 1)))
        }
        routes.get("$Q/u/topic/list/follow") { call ->
            val uid = call.longParam("uid") ?: call.userId
            val followed = data.list("topicFollows").filter { it.get("uid").asLong == uid }.map { it.get("topicId").asLong }.toSet()
            val title = call.param("title").orEmpty()
            call.ok(paging(data.list("topics").filter { it.get("id").asLong in followed && it.get("title").asString.contains(title, true) },
                call.intParam("currentPage", 1)))
        }
        routes.get("$Q/u/topic/add") { call ->
            val title = call.param("title")?.trim().orEmpty()
            when {
                title.isEmpty() -> return@get call.fail(1112500112, "话题名称不能为空")
                title.length > 30 -> return@get call.fail(1112500112, "话题名称过长")
            }
            val existing = data.list("topics").firstOrNull { it.get("title").asString == title }
            val topic = existing ?: data.add("topics", topic(title, call.userId!!))
            call.ok(JsonObject().apply { addProperty("id", topic.get("id").asLong) })
        }
        routes.get("$Q/ug/forum/search/default") { call -> call.ok(data.list("circles").take(10)) }
        routes.get("$Q/ug/forum/search") { call ->
            val name = call.param("name").orEmpty()
            call.ok(paging(data.list("circles").filter { it.get("name").asString.contains(name, true) }, call.intParam("currentPage", 1)))
        }
        routes.get("$Q/ug/forum/getTopic") { call ->
            val circleId = call.longParam("id") ?: 0
            val related = data.list("posts").filter { it.get("forumId").asLong == circleId }
                .flatMap { post -> post.getAsJsonArray("topicIds")?.map { it.asLong } ?: emptyList() }.toSet()
            val topics = data.list("topics")
            call.ok((topics.filter { it.get("id").asLong in related } + topics).distinct().take(6))
        }
        // Store products for the article's product cards, from the store area's "storeGoods".
        routes.get("$Q/ug/search/store") { call ->
            val q = call.param("q").orEmpty()
            val all = data.list("storeGoods").filter { q.isEmpty() || it.get("name").asString.contains(q, true) }
            val page = call.intParam("page", 0).coerceAtLeast(0)
            val rows = all.drop(page * PAGE_SIZE).take(PAGE_SIZE)
            call.ok(JsonObject().apply {
                addProperty("hasMore", (page + 1) * PAGE_SIZE < all.size)
                add("blocks", JsonArray().apply {
                    rows.forEach { add(JsonObject().apply { addProperty("type", "store_item"); add("detail", productItem(it)) }) }
                })
            })
        }
        routes.get("$Q/ug/search/store/item/card/to/route/{ids}") { call ->
            val ids = call.pathParam("ids").split(',').mapNotNull { it.trim().toLongOrNull() }
            call.ok(ids.mapNotNull { data.find("storeGoods", it) }.map { productItem(it) })
        }
        routes.get("$Q/ug/member/list") { call ->
            val name = call.param("nickName").orEmpty()
            val users = data.users.values.filter { name.isEmpty() || it.get("nickname").asString.contains(name, true) }.map { member(it) }
            // The @ pickers count their pages from 0.
            call.ok(paging(users, call.intParam("currentPage", 0), first = 0))
        }
    }

    private fun productItem(goods: JsonObject) = JsonObject().apply {
        val id = goods.get("id").asLong.toString()
        addProperty("id", id)
        addProperty("itemNumber", id)
        addProperty("imageUrl", goods.get("image")?.asString)
        addProperty("title", goods.get("name")?.asString)
        addProperty("subTitle", goods.get("sellingPoint")?.asString)
        addProperty("price", goods.getAsJsonArray("skus")?.firstOrNull()?.asJsonObject?.get("price")?.asString)
    }

    private fun seed(data: DataStore) {
        if (data.list("circles").isEmpty()) {
            listOf("车友圈" to "分享用车生活", "摄影" to "随手拍", "自驾游" to "路上的风景").forEach { (name, summary) ->
                data.add("circles", JsonObject().apply {
                    addProperty("name", name)
                    addProperty("summary", summary)
                    addProperty("status", 0)
                    addProperty("members", 0)
                    addProperty("followers", 0)
                    addProperty("contents", 0)
                })
            }
        }
        // The app posts into its default forum (AppConfigCache's defaultForum, id 221) and follows it first.
        if (data.find("circles", DEFAULT_FORUM_ID) == null) {
            data.add("circles", JsonObject().apply {
                addProperty("id", DEFAULT_FORUM_ID)
                addProperty("name", "综合讨论")
                addProperty("summary", "默认圈子")
                addProperty("status", 0)
                addProperty("members", 0)
                addProperty("followers", 0)
                addProperty("contents", 0)
            })
        }
        if (data.list("topics").isEmpty()) {
            listOf("新车提车", "周末去哪儿", "充电攻略").forEach { data.add("topics", topic(it, 0)) }
        }
    }

    private fun topic(title: String, uid: Long) = JsonObject().apply {
        addProperty("title", title)
        addProperty("authorUid", uid)
        addProperty("status", 0)
        addProperty("followers", 0)
        addProperty("contents", 0)
        addProperty("createTime", System.currentTimeMillis())
    }

    private fun paging(rows: List<JsonObject>, pageNum: Int, first: Int = 1): JsonObject {
        val page = pageNum.coerceAtLeast(first)
        val slice = rows.drop((page - first) * PAGE_SIZE).take(PAGE_SIZE)
        return JsonObject().apply {
            addProperty("pageNum", page)
            addProperty("hasMore", (page - first + 1) * PAGE_SIZE < rows.size)
            add("rows", JsonArray().apply { slice.forEach { add(it) } })
        }
    }

    private fun member(user: JsonObject) = JsonObject().apply {
        addProperty("uid", user.get("uid").asLong)
        addProperty("nickname", user.get("nickname").asString)
        addProperty("icon", user.get("icon")?.asString ?: "")
        addProperty("avatar", user.get("icon")?.asString ?: "")
    }

    private fun postResponse(id: String) = JsonObject().apply { addProperty("id", id) }

    /** A post needs a title or some content blocks; media live in the content as blocks. */
    private fun isEmptyPost(body: JsonObject): Boolean {
        val title = body.get("title")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        val content = body.get("content")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        return title.isBlank() && blocks(content).none { hasText(it) }
    }

    private fun blocks(content: String): List<JsonObject> = try {
        val parsed = JsonParser.parseString(content)
        when {
            parsed.isJsonArray -> parsed.asJsonArray.filter { it.isJsonObject }.map { it.asJsonObject }
            parsed.isJsonObject -> listOf(parsed.asJsonObject)
            else -> emptyList()
        }
    } catch (e: Exception) {
        emptyList()
    }

    /** Text, a mention, a topic, an image, a video or a card counts as content. */
    private fun hasText(block: JsonObject): Boolean {
        val type = block.get("t")?.takeUnless { it.isJsonNull }?.asString
        if (type in setOf("z", "i", "v", "sc", "m", "tc", "d")) return true
        if (block.get("x")?.takeUnless { it.isJsonNull }?.asString?.isNotBlank() == true) return true
        return block.getAsJsonArray("c")?.any { it.isJsonObject && hasText(it.asJsonObject) } == true
    }

    /** Images ("z"/"i") and videos ("v") found anywhere in the content, as PostPicInfo rows. */
    private fun collectMedia(content: String): Pair<JsonArray, JsonArray> {
        val pics = JsonArray()
        val videos = JsonArray()
        fun walk(block: JsonObject) {
            val type = block.get("t")?.takeUnless { it.isJsonNull }?.asString
            if (type == "z" || type == "i" || type == "v") {
                val style = block.getAsJsonObject("y")
                fun px(key: String) = style?.get(key)?.takeUnless { it.isJsonNull }?.asString?.removeSuffix("px")?.toFloatOrNull()?.toInt() ?: 0
                val row = JsonObject().apply {
                    addProperty("width", px("w"))
                    addProperty("height", px("h"))
                    addProperty("path", block.get("s")?.takeUnless { it.isJsonNull }?.asString ?: "")
                    addProperty("size", 0)
                    addProperty("status", 0)
                }
                if (type == "v") videos.add(row) else pics.add(row)
            }
            block.getAsJsonArray("c")?.forEach { if (it.isJsonObject) walk(it.asJsonObject) }
        }
        blocks(content).forEach { walk(it) }
        return pics to videos
    }

    private fun newPost(data: DataStore, uid: Long, request: JsonObject): JsonObject {
        val now = System.currentTimeMillis()
        val post = JsonObject().apply {
            addProperty("id", data.nextId())
            addProperty("uid", uid)
            data.users[uid]?.let { add("member", member(it)) }
            addProperty("createTime", now)
            addProperty("lastUpdate", now)
            addProperty("status", 0)
            addProperty("viewCount", 0)
            addProperty("likeCount", 0)
            addProperty("commentCount", 0)
            addProperty("chpCommentCount", 0)
            addProperty("favCount", 0)
            // No review here: a post passes it (2) as it is published.
            addProperty("invisible", 2)
            addProperty("markId", 0)
            addProperty("schedule", 0)
            addProperty("isContentDraft", 0)
        }
        applyRequest(data, post, request)
        return post
    }

    /** Copies a PostRequestBean onto a stored post or draft. */
    private fun applyRequest(data: DataStore, post: JsonObject, request: JsonObject) {
        fun str(key: String) = request.get(key)?.takeUnless { it.isJsonNull }?.asString
        val content = str("content").orEmpty()
        post.addProperty("title", str("title"))
        post.addProperty("content", content)
        post.addProperty("format", request.get("format")?.asInt ?: 1)
        val forumId = request.get("forumId")?.asLong ?: 0
        post.addProperty("forumId", forumId)
        post.addProperty("forumTagId", request.get("forumTagId")?.asInt ?: 0)
        post.addProperty("forumName", data.find("circles", forumId)?.get("name")?.asString)
        val topicIds = str("topicIds").orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }
        post.add("topicIds", JsonArray().apply { topicIds.forEach { add(it) } })
        post.add("topicTags", JsonArray().apply { topicIds.mapNotNull { data.find("topics", it) }.forEach { add(it) } })
        val location = str("location")?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }?.takeIf { it.isJsonObject }?.asJsonObject
        post.add("location", location?.let {
            JsonObject().apply {
                add("name", it.get("name") ?: it.get("title"))
                add("address", it.get("address") ?: it.get("snippet"))
            }
        })
        post.addProperty("locationId", request.get("locationId")?.asInt ?: 0)
        post.add("ats", request.get("ats") ?: JsonArray())
        val (pics, videos) = collectMedia(content)
        post.add("pics", pics)
        post.add("videos", videos)
        val pollId = request.get("pollId")?.asLong ?: 0
        val enterId = request.get("enterId")?.asLong ?: 0
        val postId = post.get("id").asLong
        val poll = findPoll(data, pollId)
        val enroll = findEnroll(data, enterId)
        post.addProperty("pollId", poll?.get("id")?.asLong ?: 0)
        post.addProperty("enterId", enroll?.get("id")?.asLong ?: 0)
        poll?.let {
            it.addProperty("contentId", postId)
            post.add("poll", pollBean(it))
        }
        enroll?.let {
            it.addProperty("contentId", postId)
            post.add("enter", enrollBean(it))
        }
    }

    private fun findDraft(data: DataStore, uid: Long, domain: String): JsonObject? =
        data.list("drafts").firstOrNull { it.get("domain").asString == domain && it.get("uid").asLong == uid }

    /** Saves (or replaces) a draft; with publishNow the draft becomes a post and leaves the list. */
    private fun saveDraft(data: DataStore, call: Call, existing: JsonObject?): Reply {
        val body = call.bodyObject()
        val request = body.getAsJsonObject("content") ?: return call.fail(400, "缺少内容")
        val uid = call.userId!!
        if (body.get("publishNow")?.asInt == 1) {
            if (isEmptyPost(request)) return call.fail(1112500101, "内容不能为空")
            val post = newPost(data, uid, request)
            data.add("posts", post)
            existing?.let { data.list("drafts").remove(it) }
            return call.ok(postResponse(post.get("id").asLong.toString()))
        }
        val mine = data.list("drafts").count { it.get("uid").asLong == uid }
        if (existing == null && mine >= 20) return call.fail(1112000000, "草稿数量已达上限")
        val draft = existing ?: newPost(data, uid, request).apply {
            addProperty("domain", "d" + get("id").asLong)
            addProperty("id", 0)
            data.add("drafts", this)
        }
        applyRequest(data, draft, request)
        draft.addProperty("isContentDraft", 1)
        draft.addProperty("schedule", body.get("schedule")?.takeUnless { it.isJsonNull }?.asLong ?: 0)
        draft.addProperty("lastUpdate", System.currentTimeMillis())
        body.getAsJsonObject("poll")?.let { draft.add("poll", it) }
        body.getAsJsonObject("enter")?.let { draft.add("enter", it) }
        return call.ok(postResponse(draft.get("domain").asString))
    }

    private fun policy(call: Call, kind: String): JsonObject {
        val base = System.getProperty(StandInBackend.BASE_URL_PROPERTY)?.trimEnd('/').orEmpty()
        return JsonObject().apply {
            addProperty("dir", "$kind/${call.userId}/")
            addProperty("host", "$base/oss/upload")
            addProperty("OSSAccessKeyId", "standin")
            addProperty("OSSSecurityToken", "standin-token")
            addProperty("policy", "standin-policy")
            addProperty("signature", "standin-signature")
            addProperty("filename", "")
        }
    }

    // ---- votes ----
    private fun checkVote(body: JsonObject): String? {
        val title = body.get("title")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        val options = body.getAsJsonArray("pollOptions") ?: JsonArray()
        return when {
            title.isBlank() -> "投票标题不能为空"
            options.size() < 2 -> "至少需要两个选项"
            options.any { it.asJsonObject.get("content")?.takeUnless { c -> c.isJsonNull }?.asString.isNullOrBlank() } -> "选项内容不能为空"
            else -> null
        }
    }

    private fun applyVote(poll: JsonObject, body: JsonObject) {
        poll.addProperty("title", body.get("title").asString)
        poll.addProperty("days", body.get("days")?.asInt ?: 0)
        val days = body.get("days")?.asInt ?: 0
        val endTime = body.get("endTime")?.asLong ?: 0
        poll.addProperty("endTime", if (endTime <= 0 && days > 0) System.currentTimeMillis() / 1000 + days * 86400L else endTime)
        poll.addProperty("multiple", body.get("multiple")?.asInt ?: 0)
        poll.addProperty("maxCount", body.get("maxCount")?.asInt ?: 1)
        poll.addProperty("options", JsonArray().apply {
            body.getAsJsonArray("pollOptions").forEachIndexed { i, option ->
                add(option.asJsonObject.deepCopy().apply { addProperty("id", i); addProperty("voters", 0) })
            }
        }.toString())
        if (!poll.has("voters")) poll.addProperty("voters", 0)
        if (!poll.has("status")) poll.addProperty("status", 0)
    }

    /** A poll by its own id, or the poll of the post with that id. */
    private fun findPoll(data: DataStore, id: Long): JsonObject? =
        data.find("polls", id) ?: data.find("posts", id)?.get("pollId")?.asLong?.let { data.find("polls", it) }

    private fun pollBean(poll: JsonObject) = JsonObject().apply {
        listOf("multiple", "title", "options", "voters", "endTime", "maxCount", "status").forEach { add(it, poll.get(it)) }
    }

    private fun refreshPostPoll(data: DataStore, poll: JsonObject) {
        data.list("posts").filter { it.get("pollId")?.asLong == poll.get("id").asLong }.forEach { it.add("poll", pollBean(poll)) }
    }

    /** Writes each option's vote count ("voters") into the poll's options text. */
    private fun countVotes(data: DataStore, poll: JsonObject) {
        val votes = data.list("pollVotes").filter { it.get("pollId").asLong == poll.get("id").asLong }
        val options = JsonParser.parseString(poll.get("options").asString).asJsonArray
        options.forEachIndexed { i, option ->
            option.asJsonObject.addProperty("voters", votes.count { v -> v.getAsJsonArray("options").any { it.asInt == i } })
        }
        poll.addProperty("options", options.toString())
    }

    private fun voteResult(data: DataStore, poll: JsonObject, voted: List<Int>): JsonObject {
        val options = JsonParser.parseString(poll.get("options").asString).asJsonArray
        return JsonObject().apply {
            add("options", JsonArray().apply {
                options.forEachIndexed { i, option ->
                    add(JsonObject().apply {
                        addProperty("id", i)
                        add("voters", option.asJsonObject.get("voters"))
                    })
                }
            })
            add("voted", JsonArray().apply { voted.forEach { add(it) } })
        }
    }

    /** The option ids [viewer] chose in the poll of [post]: the post's "polledIds". */
    internal fun polledIds(data: DataStore, post: JsonObject, viewer: Long?): JsonArray = synchronized(data) {
        val pollId = post.get("pollId")?.takeUnless { it.isJsonNull }?.asLong ?: 0
        data.list("pollVotes").firstOrNull { it.get("pollId").asLong == pollId && it.get("uid").asLong == viewer }
            ?.getAsJsonArray("options")?.deepCopy() ?: JsonArray()
    }

    // ---- enrolment ----
    private fun checkEnroll(body: JsonObject): String? {
        val title = body.get("title")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        val fields = body.getAsJsonArray("field") ?: JsonArray()
        return when {
            title.isBlank() -> "活动标题不能为空"
            fields.size() == 0 -> "至少需要一个报名项"
            else -> null
        }
    }

    private fun applyEnroll(enroll: JsonObject, body: JsonObject) {
        listOf("title", "dateline", "days", "endTime", "place", "applyNumber", "number", "description").forEach { key ->
            body.get(key)?.let { enroll.add(key, it) }
        }
        body.get("days")?.asInt?.takeIf { it > 0 }?.let { enroll.addProperty("endTime", System.currentTimeMillis() / 1000 + it * 86_400L) }
        enroll.addProperty("field", (body.getAsJsonArray("field") ?: JsonArray()).toString())
    }

    /** An enrolment by its own id, or the enrolment of the post with that id. */
    private fun findEnroll(data: DataStore, id: Long): JsonObject? =
        data.find("enrolls", id) ?: data.find("posts", id)?.get("enterId")?.asLong?.let { data.find("enrolls", it) }

    private fun enrollBean(enroll: JsonObject) = JsonObject().apply {
        listOf("title", "dateline", "endTime", "place", "applyNumber", "number", "confirmNumber", "appliedNumber", "description", "field", "status")
            .forEach { add(it, enroll.get(it)) }
    }

    private fun refreshPostEnroll(data: DataStore, enroll: JsonObject) {
        val applies = data.list("enrollApplies").filter { it.get("eid").asLong == enroll.get("id").asLong }
        enroll.addProperty("appliedNumber", applies.count { it.get("status").asInt != -2 })
        enroll.addProperty("confirmNumber", applies.count { it.get("status").asInt == 1 })
        data.list("posts").filter { it.get("enterId")?.asLong == enroll.get("id").asLong }.forEach {
            it.add("enter", enrollBean(enroll))
        }
    }

    /** The title of the first required form item the answer leaves empty, or null. */
    private fun missingField(enroll: JsonObject, answer: JsonObject): String? {
        val fields = JsonParser.parseString(enroll.get("field").asString).asJsonArray
        return fields.map { it.asJsonObject }.firstOrNull { field ->
            field.get("required")?.asInt == 1 && answer.get(field.get("title").asString).isBlankValue()
        }?.get("title")?.asString
    }

    /** Whether [viewer] holds a sign-up (not cancelled) for the enrolment of [post]: the post's "enterApplied". */
    internal fun enterApplied(data: DataStore, post: JsonObject, viewer: Long?): Boolean = synchronized(data) {
        val enterId = post.get("enterId")?.takeUnless { it.isJsonNull }?.asLong ?: 0
        viewer != null && enterId > 0 && data.list("enrollApplies").any {
            it.get("eid").asLong == enterId && it.get("uid").asLong == viewer && it.get("status").asInt != -2
        }
    }

    private fun JsonElement?.isBlankValue() = this == null || isJsonNull || (isJsonPrimitive && asString.isBlank())

    private fun judgeApply(data: DataStore, call: Call, status: Int): Reply {
        val apply = data.find("enrollApplies", call.longParam("id") ?: 0) ?: return call.fail(404, "报名信息不存在")
        val enroll = data.find("enrolls", apply.get("eid").asLong) ?: return call.fail(404, "报名不存在")
        if (enroll.get("uid").asLong != call.userId) return call.fail(403, "无权审核")
        if (status == 1 && enroll.get("number").asInt > 0 &&
            data.list("enrollApplies").count { it.get("eid") == apply.get("eid") && it.get("status").asInt == 1 } >= enroll.get("number").asInt
        ) return call.fail(1112500113, "活动人数已满")
        apply.addProperty("status", status)
        refreshPostEnroll(data, enroll)
        return call.ok(null)
    }
}
