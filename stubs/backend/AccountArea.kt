// Stand-in backend, account area: the account server the account-SDK stand-in
// (com.elmelin.account.HoneyAccountManager) signs in with (/account/...), and the honour medal home
// shows after sign-in (AuthService.getHonorMedal). Lists kept here: "smsCodes"; the medal catalogue
// "medals" and the grants "medalGrants" {uid, medalId, distributeTime, notified, wear} are shared with
// the member area.
package backend

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AccountArea : BackendArea {

    /** The account every fresh backend holds. */
    const val DEMO_PHONE = "13800000000"
    const val DEMO_PASSWORD = "demo1234"

    private const val WELCOME_MEDAL = 1L

    override fun register(routes: Routes, data: DataStore) {
        seed(data)

        // Creates an account (what the account server's sign-up page does).
        routes.post("/account/register") { call ->
            val phone = call.param("phone").orEmpty()
            val password = call.param("password").orEmpty()
            when {
                !phone.matches(Regex("1\\d{10}")) -> call.fail(1002, "手机号格式错误")
                password.length < 6 -> call.fail(1003, "密码至少6位")
                data.userByPhone(phone) != null -> call.fail(1004, "手机号已注册")
                else -> call.ok(newUser(data, phone, password, call.param("nickname")))
            }
        }

        routes.post("/account/login/password") { call ->
            val phone = call.param("phone").orEmpty()
            val user = data.userByPhone(phone)
            when {
                phone.isEmpty() || call.param("password").isNullOrEmpty() -> call.fail(1000, "请输入账号和密码")
                user == null || user.get("password").asString != call.param("password") -> call.fail(1001, "账号或密码错误")
                else -> call.ok(session(data, user.get("uid").asLong))
            }
        }

        // Sends (stores) a six-digit code for the phone; it stays valid for five minutes.
        routes.post("/account/sms/send") { call ->
            val phone = call.param("phone").orEmpty()
            if (!phone.matches(Regex("1\\d{10}"))) return@post call.fail(1002, "手机号格式错误")
            val code = (100000..999999).random().toString()
            data.list("smsCodes").removeIf { it.get("phone").asString == phone }
            data.add("smsCodes", JsonObject().apply {
                addProperty("phone", phone)
                addProperty("code", code)
                addProperty("expires", System.currentTimeMillis() + 5 * 60_000)
            })
            call.ok(null)
        }

        // Signs in with a code sent to the phone; an unknown phone gets a new account.
        routes.post("/account/login/sms") { call ->
            val phone = call.param("phone").orEmpty()
            val code = call.param("code").orEmpty()
            val sent = data.list("smsCodes").firstOrNull { it.get("phone").asString == phone }
            if (sent == null || sent.get("code").asString != code || sent.get("expires").asLong < System.currentTimeMillis()) {
                return@post call.fail(1005, "验证码错误")
            }
            data.list("smsCodes").remove(sent)
            val uid = data.userByPhone(phone)?.get("uid")?.asLong ?: newUser(data, phone, "", null).get("uid").asLong
            call.ok(session(data, uid))
        }

        // Exchanges a sign-in ticket (the token a login answered) for an access token of the same user.
        routes.post("/account/oauth/token") { call ->
            val uid = data.userForToken(call.param("remember_me")) ?: return@post call.fail(401, "登录已失效")
            call.ok(JsonObject().apply {
                addProperty("uid", uid)
                addProperty("token", data.issueToken(uid))
            })
        }

        // Signs in with a WeChat code: the account bound to that WeChat user, else 110001 (bind a phone first).
        routes.post("/account/login/wechat") { call ->
            val code = call.param("code").orEmpty()
            val bound = data.list("wechatBindings").firstOrNull { it.get("code").asString == code }
                ?: return@post call.fail(110001, "请先绑定手机号")
            call.ok(session(data, bound.get("uid").asLong))
        }

        routes.get("/account/userinfo") { call ->
            val uid = call.userId ?: return@get call.status(401, "token invalid")
            val user = data.users.getValue(uid)
            call.ok(JsonObject().apply {
                addProperty("uid", uid)
                addProperty("nickname", user.get("nickname").asString)
                addProperty("icon", user.get("icon").asString)
                addProperty("phone", user.get("phone").asString)
            })
        }

        routes.post("/account/logout") { call ->
            call.token?.let { data.revokeToken(it) }
            call.ok(null)
        }

        // The first granted medal the user has not been shown yet; it then counts as shown.
        routes.get("/galtanor-muc/u/user/grant/honor/medal") { call ->
            val uid = call.userId!!
            val grant = synchronized(data) {
                data.list("medalGrants").firstOrNull { it.get("uid").asLong == uid && !it.get("notified").asBoolean }
                    ?.also { it.addProperty("notified", true) }
            } ?: return@get call.ok(null)
            val medal = data.find("medals", grant.get("medalId").asLong) ?: return@get call.ok(null)
            call.ok(medal.deepCopy().apply {
                addProperty("distributeTime", grant.get("distributeTime").asString)
                addProperty("have", true)
                addProperty("wear", grant.get("wear").asBoolean)
                addProperty("createTime", grant.get("time").asLong)
            })
        }
    }

    private fun seed(data: DataStore) {
        if (data.list("medals").isEmpty()) {
            data.add("medals", JsonObject().apply {
                addProperty("id", WELCOME_MEDAL)
                addProperty("name", "新人勋章")
                addProperty("desc", "注册即得")
                addProperty("icon", "https://static.example/medal/welcome.png")
                addProperty("iconSmall", "https://static.example/medal/welcome-small.png")
                addProperty("iconNotExist", "https://static.example/medal/welcome-grey.png")
                addProperty("url", "")
            })
        }
        if (data.userByPhone(DEMO_PHONE) == null) newUser(data, DEMO_PHONE, DEMO_PASSWORD, "梦想车主")
    }

    /** Adds the account and grants it the welcome medal. */
    private fun newUser(data: DataStore, phone: String, password: String, nickname: String?): JsonObject {
        val uid = data.addUser(phone, password, nickname ?: "用户" + phone.takeLast(4))
        val now = System.currentTimeMillis()
        data.add("medalGrants", JsonObject().apply {
            addProperty("uid", uid)
            addProperty("medalId", WELCOME_MEDAL)
            addProperty("distributeTime", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(now)))
            addProperty("time", now)
            addProperty("notified", false)
            addProperty("wear", false)
        })
        return JsonObject().apply { addProperty("uid", uid) }
    }

    private fun session(data: DataStore, uid: Long) = JsonObject().apply {
        addProperty("uid", uid)
        addProperty("token", data.issueToken(uid))
    }
}
