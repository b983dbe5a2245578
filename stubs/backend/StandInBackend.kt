// Stand-in for the app's gateway server (https://gateway.service.example and the account server):
// a small in-memory HTTP server on 127.0.0.1 that answers the app's Retrofit calls with the envelope
// BaseResponse {code, msg, data} (success code 200) from data it holds; what is posted is stored and
// listed back.
//
// Adding an area (one file per area, no edit to this file):
//   create stubs/backend/<Name>Area.kt holding
//       object <Name>Area : BackendArea {
//           override fun register(routes: Routes, data: DataStore) {
//               routes.get("/galtanor-qing/ug/some/path") { call -> call.ok(data.list("things")) }
//               routes.post("/baseservice/thing/{id}/like") { call -> ... call.pathParam("id") ... }
//           }
//       }
//   The core finds every object of package `backend` whose class name ends in "Area" and that
//   implements BackendArea (it lists the folder or jar it was loaded from), and registers its routes.
// Paths are the full request paths, service prefix included: /galtanor-qing/ (ForumService),
// /galtanor-muc/ (AuthService, GiftService), /baseservice/ (BaseService), /store/hub/, /store/goods/,
// /store/order/, /order/, and the root for the other services. A path segment {name} matches any
// one segment. Paths containing "/u/" need a signed-in user: an unknown token gets HTTP 401.
//
// Start: StandInBackend.shared() (once per class loader; also sets the app's base-URL and sticker-URL properties), or
// StandInBackend(port).start() / stop(); from a shell: the main() below, port as first argument.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import java.util.jar.JarFile

/** One area of the backend (start, account, forum, store ...): registers its routes. */
interface BackendArea {
    fun register(routes: Routes, data: DataStore)
}

class StandInBackend(private val requestedPort: Int = 0) {
    val data = DataStore()
    val routes = Routes()
    private var server: HttpServer? = null

    val port: Int get() = server?.address?.port ?: throw IllegalStateException("backend not started")

    /** The value for the app's base-URL setting, e.g. http://127.0.0.1:8080 (no trailing slash). */
    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun start(): StandInBackend {
        if (server != null) return this
        discoverAreas().forEach { it.register(routes, data) }
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", requestedPort), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-backend").apply { isDaemon = true } }
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val call = Call.from(exchange, data)
            val match = routes.find(call.method, call.path)
            when {
                match == null -> Reply(404, envelope(404, "no route for ${call.method} ${call.path}", null))
                match.first.needsUser && call.userId == null -> Reply(401, envelope(401, "token invalid", null))
                else -> {
                    call.pathParams.putAll(match.second)
                    match.first.handler(call)
                }
            }
        } catch (e: Exception) {
            Reply(500, envelope(500, e.toString(), null))
        }
        if (reply.status == 204) {
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
            return
        }
        val bytes = reply.bytes ?: gson.toJson(reply.body).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** The system property the app's ApiClient reads its base URL from. */
        const val BASE_URL_PROPERTY = "galtanor.baseUrl"

        val gson: Gson = GsonBuilder().serializeNulls().create()

        private var sharedInstance: StandInBackend? = null

        /** One backend for this class loader, started on a free port, with the app pointed at it. */
        @JvmStatic
        @Synchronized
        fun shared(): StandInBackend {
            val backend = sharedInstance ?: StandInBackend().start().also { sharedInstance = it }
            System.setProperty(BASE_URL_PROPERTY, backend.baseUrl)
            System.setProperty(StickerArea.URL_PROPERTY, backend.baseUrl + StickerArea.PATH)
            return backend
        }

        fun envelope(code: Int, msg: String, data: Any?): JsonObject = JsonObject().apply {
            addProperty("code", code)
            addProperty("msg", msg)
            add("data", toJson(data))
            addProperty("timestamp", System.currentTimeMillis())
        }

        fun toJson(value: Any?): JsonElement = when (value) {
            null -> JsonNull.INSTANCE
            is JsonElement -> value
            else -> gson.toJsonTree(value)
        }

        /** Every `object backend.<Name>Area : BackendArea` next to this class (folder or jar). */
        private fun discoverAreas(): List<BackendArea> {
            val loader = StandInBackend::class.java.classLoader
            val names = sortedSetOf<String>()
            val self = loader.getResource("backend/StandInBackend.class")
            when (self?.protocol) {
                "file" -> File(self.toURI()).parentFile.listFiles()?.forEach { names.add(it.name) }
                "jar" -> {
                    val jarPath = self.path.substringAfter("file:").substringBefore("!")
                    JarFile(URLDecoder.decode(jarPath, "UTF-8")).use { jar ->
                        jar.entries().asSequence().map { it.name }
                            .filter { it.startsWith("backend/") && it.count { c -> c == '/' } == 1 }
                            .forEach { names.add(it.removePrefix("backend/")) }
                    }
                }
            }
            return names.filter { it.endsWith("Area.class") && !it.contains('$') }
                .mapNotNull { name ->
                    val cls = Class.forName("backend." + name.removeSuffix(".class"), true, loader)
                    if (cls.isInterface || !BackendArea::class.java.isAssignableFrom(cls)) return@mapNotNull null
                    cls.getDeclaredField("INSTANCE").get(null) as BackendArea
                }
        }

        /** From a shell: serves on the port given as the first argument (or a free one) until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = StandInBackend(args.firstOrNull()?.toIntOrNull() ?: 0).start()
            println("stand-in backend on ${backend.baseUrl}")
            Thread.currentThread().join()
        }
    }
}

/** What a handler answers: an HTTP status and a JSON body (or other [bytes], e.g. an image). */
class Reply(val status: Int, val body: JsonElement, val bytes: ByteArray? = null, val contentType: String = "application/json; charset=utf-8")

class Route(
    val method: String,
    val segments: List<String>,
    val needsUser: Boolean,
    val handler: (Call) -> Reply,
)

/** The route table: full path with {name} segments, per HTTP method; first match wins. */
class Routes {
    private val table = mutableListOf<Route>()

    fun get(path: String, handler: (Call) -> Reply) = add("GET", path, handler)

    fun post(path: String, handler: (Call) -> Reply) = add("POST", path, handler)

    fun put(path: String, handler: (Call) -> Reply) = add("PUT", path, handler)

    fun delete(path: String, handler: (Call) -> Reply) = add("DELETE", path, handler)

    @Synchronized
    fun add(method: String, path: String, handler: (Call) -> Reply) {
        val segments = split(path)
        table.add(Route(method, segments, "u" in segments, handler))
    }

    @Synchronized
    fun find(method: String, path: String): Pair<Route, Map<String, String>>? {
        val parts = split(path)
        for (route in table) {
            if (route.method != method || route.segments.size != parts.size) continue
            val params = HashMap<String, String>()
            var matches = true
            for (i in parts.indices) {
                val seg = route.segments[i]
                if (seg.startsWith("{") && seg.endsWith("}")) params[seg.substring(1, seg.length - 1)] = parts[i]
                else if (seg != parts[i]) { matches = false; break }
            }
            if (matches) return route to params
        }
        return null
    }

    private fun split(path: String) = path.split('/').filter { it.isNotEmpty() }
}

/** One request: method, path, query and form parameters, JSON body, and the signed-in user. */
class Call(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val body: JsonElement?,
    val token: String?,
    val userId: Long?,
    val data: DataStore,
) {
    val pathParams = HashMap<String, String>()

    /** A path {name}, then a query or form parameter, then a top-level field of a JSON body. */
    fun param(name: String): String? = pathParams[name] ?: params[name]
        ?: (body as? JsonObject)?.get(name)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    fun pathParam(name: String): String = pathParams[name] ?: throw IllegalArgumentException("no path parameter $name")

    fun intParam(name: String, default: Int): Int = param(name)?.toIntOrNull() ?: default

    fun longParam(name: String): Long? = param(name)?.toLongOrNull()

    fun bodyObject(): JsonObject = body as? JsonObject ?: JsonObject()

    fun ok(data: Any? = null): Reply = Reply(200, StandInBackend.envelope(200, "success", data))

    /** An answer the app treats as failed: HTTP 200 with a code other than 200. */
    fun fail(code: Int, msg: String): Reply = Reply(200, StandInBackend.envelope(code, msg, null))

    fun status(httpStatus: Int, msg: String): Reply = Reply(httpStatus, StandInBackend.envelope(httpStatus, msg, null))

    companion object {
        fun from(exchange: HttpExchange, data: DataStore): Call {
            val uri = exchange.requestURI
            val params = LinkedHashMap<String, String>()
            parseForm(uri.rawQuery, params)
            val raw = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
            var body: JsonElement? = null
            if (raw.isNotBlank()) {
                if (contentType.contains("x-www-form-urlencoded")) parseForm(raw, params)
                else body = try { JsonParser.parseString(raw) } catch (e: Exception) { null }
            }
            val token = exchange.requestHeaders.getFirst("Authorization")
                ?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }
            return Call(exchange.requestMethod.uppercase(), uri.path, params, body, token, data.userForToken(token), data)
        }

        private fun parseForm(text: String?, into: MutableMap<String, String>) {
            text?.split('&')?.filter { it.isNotEmpty() }?.forEach {
                val key = URLDecoder.decode(it.substringBefore('='), "UTF-8")
                val value = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
                into[key] = value
            }
        }
    }
}

/**
 * The backend's data: named lists of JSON objects with ids, plus the accounts and their tokens.
 * Areas keep their own lists under their own names ("banners", "posts" ...).
 */
class DataStore {
    private val lists = HashMap<String, MutableList<JsonObject>>()
    private var lastId = 1000L

    /** Users: uid -> account record (fields phone, password, nickname, icon ...). */
    val users = LinkedHashMap<Long, JsonObject>()
    private val tokens = HashMap<String, Long>()

    @Synchronized
    fun nextId(): Long = ++lastId

    @Synchronized
    fun list(name: String): MutableList<JsonObject> = lists.getOrPut(name) { mutableListOf() }

    /** Stores [item] in list [name], giving it an "id" when it has none; returns the stored item. */
    @Synchronized
    fun add(name: String, item: JsonObject): JsonObject {
        if (!item.has("id")) item.addProperty("id", nextId())
        list(name).add(item)
        return item
    }

    @Synchronized
    fun find(name: String, id: Long): JsonObject? = list(name).firstOrNull { it.get("id")?.asLong == id }

    @Synchronized
    fun remove(name: String, id: Long): Boolean = list(name).removeIf { it.get("id")?.asLong == id }

    /** Adds an account and returns its uid. */
    @Synchronized
    fun addUser(phone: String, password: String, nickname: String): Long {
        val uid = nextId()
        users[uid] = JsonObject().apply {
            addProperty("uid", uid)
            addProperty("phone", phone)
            addProperty("password", password)
            addProperty("nickname", nickname)
            addProperty("icon", "")
        }
        return uid
    }

    @Synchronized
    fun userByPhone(phone: String): JsonObject? = users.values.firstOrNull { it.get("phone").asString == phone }

    /** A new sign-in token for [uid]: letters and digits only. */
    @Synchronized
    fun issueToken(uid: Long): String {
        val token = java.util.UUID.randomUUID().toString().replace("-", "")
        tokens[token] = uid
        return token
    }

    @Synchronized
    fun revokeToken(token: String) {
        tokens.remove(token)
    }

    @Synchronized
    fun userForToken(token: String?): Long? = token?.let { tokens[it] }
}
