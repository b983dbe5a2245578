// Stand-in backend, account area: the account server the account-SDK stand-in
// (com.elmelin.account.HoneyAccountManager) and the account pages talk to (/account/...): sign-in by
// password, by SMS code after a captcha, by WeChat; the account's info, its WeChat binding, its
// real-name info, its own-password flag and its cancellation. Also the honour medal home shows after
// sign-in (AuthService.getHonorMedal). Lists kept here: "smsCodes" {phone, code, expires},
// "captchaChallenges" {challenge, phone, used}, "wechatBindings" {uid, code, nickName}; real-name
// info is kept on the user record (idName, idNumber, birthdate, sex). The medal catalogue "medals"
// and the grants "medalGrants" {uid, medalId, distributeTime, notified, wear} are shared with the
// member area.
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

        // Hands out a captcha challenge for the phone that wants an SMS code.
        routes.post("/account/oauth/new/sec/geetest3") { call ->
            val challenge = java.util.UUID.randomUUID().toString().replace("-", "")
            data.add("captchaChallenges", JsonObject().apply {
                addProperty("challenge", challenge)
                addProperty("phone", call.param("x_auth_username").orEmpty())
                addProperty("used", false)
            })
            call.ok(JsonObject().apply {
                addProperty("gt", "standin")
                addProperty("challenge", challenge)
                addProperty("success", 1)
            })
        }

        // Sends (stores) a six-digit code for the phone once a challenge it handed out was answered;
        // each challenge counts once.
        routes.post("/account/oauth/new/sms/vcode") { call ->
            val phone = call.param("x_auth_username").orEmpty().removePrefix("0086:")
            if (!phone.matches(Regex("1\\d{10}"))) return@post call.fail(1002, "手机号格式错误")
            val challenge = synchronized(data) {
                data.list("captchaChallenges").firstOrNull {
                    it.get("challenge").asString == call.param("geetest_challenge") && !it.get("used").asBoolean
                }?.also { it.addProperty("used", true) }
            }
            // Here any non-blank geetest_validate is accepted alongside a matching unused
            // challenge. A real captcha service instead verifies that the value is the one it
            // issued for that challenge.
            if (challenge == null || call.param("geetest_validate").isNullOrBlank()) {
                return@post call.fail(1006, "人机验证未通过")
            }
            sendSmsCode(data, phone)
            call.ok(JsonObject().apply {
                addProperty("vCodeRex", "\\d{6}")
                addProperty("downServiceNumber", "")
            })
        }

        // Signs in with a code sent to the phone; an unknown phone gets a new account.
        routes.post("/account/login/sms") { call ->
            val phone = call.param("phone").orEmpty()
            val code = call.param("code").orEmpty()
            if (!takeSmsCode(data, phone, code)) return@post call.fail(1005, "验证码错误")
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
            // Here the WeChat code itself is the binding key, and it matches again on every
            // sign-in. A real WeChat authorization code is valid only once and is exchanged with
            // WeChat for the user's identity.
            val bound = data.list("wechatBindings").firstOrNull { it.get("code").asString == code }
                ?: return@post call.fail(110001, "请先绑定手机号")
            call.ok(session(data, bound.get("uid").asLong))
        }

        val userInfo = userInfo@{ call: Call ->
            val uid = accountOf(call) ?: return@userInfo call.status(401, "token invalid")
            val user = data.users.getValue(uid)
            call.ok(JsonObject().apply {
                addProperty("uid", uid)
                addProperty("nickname", user.get("nickname").asString)
                addProperty("icon", user.get("icon").asString)
                addProperty("phone", user.get("phone").asString)
            })
        }
        routes.get("/account/userinfo", userInfo)
        routes.post("/account/userinfo", userInfo)

        // Binds the WeChat user the code stands for to the signed-in account.
        routes.post("/account/uc/oauth/third/outgoing/bind") { call ->
            val uid = accountOf(call) ?: return@post call.fail(401, "登录已失效")
            val code = call.param("code").orEmpty()
            if (code.isEmpty()) return@post call.fail(1101, "微信授权失败")
            val bindings = data.list("wechatBindings")
            val binding = synchronized(data) {
                when {
                    bindings.any { it.get("uid").asLong == uid } -> null
                    bindings.any { it.get("code").asString == code } -> null
                    else -> data.add("wechatBindings", JsonObject().apply {
                        addProperty("uid", uid)
                        addProperty("code", code)
                        addProperty("nickName", "微信用户" + code.takeLast(4))
                    })
                }
            } ?: return@post call.fail(1102, "该微信或账号已绑定")
            call.ok(bindingInfo(binding))
        }

        routes.post("/account/uc/oauth/third/outgoing/getThirdAccountInfo") { call ->
            val uid = accountOf(call) ?: return@post call.fail(401, "登录已失效")
            val binding = data.list("wechatBindings").firstOrNull { it.get("uid").asLong == uid }
                ?: return@post call.fail(1103, "未绑定微信")
            call.ok(bindingInfo(binding))
        }

        routes.post("/account/uc/oauth/third/outgoing/unbind") { call ->
            val uid = accountOf(call) ?: return@post call.fail(401, "登录已失效")
            if (!data.list("wechatBindings").removeIf { it.get("uid").asLong == uid }) {
                return@post call.fail(1103, "未绑定微信")
            }
            call.ok(true)
        }

        // The real-name info kept with the account; no data while it has none.
        routes.post("/account/uc/oauth/memberplusinfo/getusersatelliteinfo") { call ->
            val uid = accountOf(call) ?: return@post call.fail(401, "登录已失效")
            val user = data.users.getValue(uid)
            if (!user.has("idNumber")) return@post call.ok(null)
            call.ok(JsonObject().apply {
                for (key in listOf("idName", "idNumber", "birthdate", "sex")) add(key, user.get(key))
            })
        }

        // Checks a real name and an 18-digit ID-card number (GB 11643 check digit) and keeps them.
        routes.post("/account/uc/oauth/memberplusinfo/updateusersatelliteinfo") { call ->
            val uid = accountOf(call) ?: return@post call.fail(401, "登录已失效")
            val idName = call.param("idName").orEmpty().trim()
            val idNumber = call.param("idNumber").orEmpty().trim().uppercase()
            when {
                idName.isEmpty() -> return@post call.fail(1201, "请输入真实姓名")
                !validIdNumber(idNumber) -> return@post call.fail(1202, "身份证号码有误")
                data.users.values.any { it.get("uid").asLong != uid && it.get("idNumber")?.asString == idNumber } ->
                    return@post call.fail(1203, "该身份证已被使用")
            }
            val birthdate = SimpleDateFormat("yyyyMMdd", Locale.US).parse(idNumber.substring(6, 14))!!.time
            synchronized(data) {
                data.users.getValue(uid).apply {
                    addProperty("idName", idName)
                    addProperty("idNumber", idNumber)
                    addProperty("birthdate", birthdate)
                    addProperty("sex", if (idNumber[16].digitToInt() % 2 == 1) 1 else 2)
                }
            }
            call.ok(true)
        }

        routes.post("/account/uc/oauth/member/outgoing/updateNickName") { call ->
            val uid = accountOf(call) ?: return@post call.fail(401, "登录已失效")
            val nickname = call.param("nickname").orEmpty().trim()
            if (nickname.isEmpty() || nickname.length > 16) return@post call.fail(1301, "昵称需为1到16个字")
            synchronized(data) { data.users.getValue(uid).addProperty("nickname", nickname) }
            call.ok(true)
        }

        // Whether the account has a password of its own (accounts made by an SMS sign-in have none).
        routes.post("/account/uc/oauth/member/outgoing/isSelfModifyPassword") { call ->
            val uid = accountOf(call) ?: return@post call.fail(401, "登录已失效")
            call.ok(data.users.getValue(uid).get("password").asString.isNotEmpty())
        }

        // Account cancellation: a code to the account's own phone, then the code or the password.
        routes.post("/account/uc/oauth/vcode/outgoing/sendSmsVCodeAndGetPhoneAndmatchRexWithoutPhone") { call ->
            val uid = accountOf(call) ?: return@post call.fail(401, "登录已失效")
            sendSmsCode(data, data.users.getValue(uid).get("phone").asString)
            call.ok(JsonObject().apply { addProperty("result", true) })
        }

        routes.post("/account/uc/oauth/outgoing/smscodelogout") { call ->
            val uid = accountOf(call) ?: return@post call.fail(401, "登录已失效")
            val phone = data.users.getValue(uid).get("phone").asString
            if (!takeSmsCode(data, phone, call.param("vcode").orEmpty())) return@post call.fail(1005, "验证码错误")
            cancelAccount(data, uid)
            call.ok(JsonObject().apply { addProperty("result", true) })
        }

        routes.post("/account/uc/oauth/outgoing/passswordlogout") { call ->
            val uid = accountOf(call) ?: return@post call.fail(401, "登录已失效")
            val password = data.users.getValue(uid).get("password").asString
            if (password.isEmpty() || password != call.param("password")) return@post call.fail(1001, "密码错误")
            cancelAccount(data, uid)
            call.ok(JsonObject().apply { addProperty("result", true) })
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

    /** The account a call is made for: the access_token form field, else the Authorization header. */
    private fun accountOf(call: Call): Long? = (call.data.userForToken(call.param("access_token")) ?: call.userId)
        ?.takeUnless { call.data.users[it]?.get("cancelled")?.asBoolean == true }

    /** Stores a new six-digit code for the phone; it stays valid for five minutes. */
    private fun sendSmsCode(data: DataStore, phone: String) = synchronized(data) {
        data.list("smsCodes").removeIf { it.get("phone").asString == phone }
        data.add("smsCodes", JsonObject().apply {
            addProperty("phone", phone)
            addProperty("code", (100000..999999).random().toString())
            addProperty("expires", System.currentTimeMillis() + 5 * 60_000)
        })
    }

    /** Whether [code] is the phone's valid code; a matching code counts once. */
    private fun takeSmsCode(data: DataStore, phone: String, code: String): Boolean = synchronized(data) {
        val sent = data.list("smsCodes").firstOrNull { it.get("phone").asString == phone }
        if (sent == null || sent.get("code").asString != code || sent.get("expires").asLong < System.currentTimeMillis()) {
            return false
        }
        data.list("smsCodes").remove(sent)
        true
    }

    private fun bindingInfo(binding: JsonObject) = JsonObject().apply {
        addProperty("nickName", binding.get("nickName").asString)
        addProperty("refId", binding.get("code").asString)
        addProperty("userId", binding.get("uid").asString)
    }

    /** GB 11643: 17 digits of which the weighted sum gives the 18th (0-9 or X); the birth date must be real. */
    private fun validIdNumber(id: String): Boolean {
        if (!id.matches(Regex("\\d{17}[\\dX]"))) return false
        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val sum = (0 until 17).sumOf { id[it].digitToInt() * weights[it] }
        if ("10X98765432"[sum % 11] != id[17]) return false
        val format = SimpleDateFormat("yyyyMMdd", Locale.US).apply { isLenient = false }
        return try {
            format.parse(id.substring(6, 14))!!.time <= System.currentTimeMillis()
        } catch (e: Exception) {
            false
        }
    }

    /** Cancels the account: its bindings go, the record keeps no phone or password, and its tokens no longer count here. */
    private fun cancelAccount(data: DataStore, uid: Long) = synchronized(data) {
        data.list("wechatBindings").removeIf { it.get("uid").asLong == uid }
        data.users.getValue(uid).apply {
            addProperty("phone", "")
            addProperty("password", "")
            addProperty("cancelled", true)
        }
    }

    private fun session(data: DataStore, uid: Long) = JsonObject().apply {
        addProperty("uid", uid)
        addProperty("token", data.issueToken(uid))
    }
}
