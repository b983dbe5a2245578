// Stand-in backend, post detail area: what the detail screen's moderator menu asks for that the
// community area does not answer: the start config with the signed-in user's moderator permissions ("userPermissions")
// (ForumService.getStartupConfig, ug/app/start: forumModerator 2 and the circles listed for the user
// in "moderators" {circleId, uid}, 0 and none otherwise; drafts and timed publishing for a signed-in user) and a circle's mark settings
// (getMarkInfoOnCircle, ug/forum/getMark: the circle's "markSwitch"/"markFrontDeskSwitch", 0 when unset,
// and its marks "forumMarkDetailList" {id, isDefault, image, name}, none when unset).
// Lists it reads: "moderators", "circles" (shared with the community and publishing areas).
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object DetailArea : BackendArea {

    private const val Q = "/galtanor-qing"

    override fun register(routes: Routes, data: DataStore) {
        routes.get("$Q/ug/app/start") { call ->
            val circles = synchronized(data) {
                data.list("moderators").filter { call.userId != null && it.get("uid")?.asLong == call.userId }
                    .map { it.get("circleId").asLong }
            }
            call.ok(JsonObject().apply {
                add("userPermissions", JsonObject().apply {
                    addProperty("forumModerator", if (circles.isEmpty()) 0 else 2)
                    add("forumIdList", JsonArray().apply { circles.forEach { add(it) } })
                    addProperty("banUser", false)
                    addProperty("forumView", false)
                    addProperty("forumManage", false)
                    addProperty("contentCreate", true)
                    addProperty("contentVote", true)
                    addProperty("contentSignUp", false)
                    addProperty("commentCreate", true)
                    addProperty("contentCreateActivity", false)
                    addProperty("contentCreateVote", true)
                    addProperty("contentTiming", call.userId != null)
                    addProperty("draftEnable", call.userId != null)
                })
            })
        }

        routes.get("$Q/ug/forum/getMark") { call ->
            val circle = data.find("circles", call.longParam("forumId") ?: 0) ?: return@get call.fail(1100400404, "圈子不存在")
            call.ok(JsonObject().apply {
                addProperty("markSwitch", circle.get("markSwitch")?.asInt ?: 0)
                addProperty("markFrontDeskSwitch", circle.get("markFrontDeskSwitch")?.asInt ?: 0)
                add("forumMarkDetailList", circle.get("forumMarkDetailList")?.takeIf { it.isJsonArray } ?: JsonArray())
            })
        }
    }
}
