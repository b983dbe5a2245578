/*
 * Drives the post detail screens under Robolectric against the shared StandInBackend. Helpers
 * create users, posts and comments through HTTP calls that carry the cached token, open screens
 * from captured intents, and read their view trees. Time moves only when waitUntil or pastTapGuard
 * advance the main looper's clock, so every step that expects the app to react goes through one of
 * them. Tests also read and change the backend's data directly, locking on it where they need to.
 * Names carry a nanoTime tag, so tests that share one backend can find their own rows.
 */
package com.meizu.galtanor.ui.details

import account2.TokenStore
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.share.ShareOptionsDialog
import org.robolectric.shadows.ShadowDialog
import backend.StandInBackend
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import route.PageRouter
import testsupport.SignIn
import java.time.Duration

/** What the post detail tests share: users and posts made at the backend, opening a post, waiting, screen texts. */
object DetailScreens {

    /**
     * A getter, so each read goes to StandInBackend.shared() again rather than holding on to one
     * data object.
     */
    val data get() = StandInBackend.shared().data

    /** A new account signed in; returns its uid. */
    fun signInNewUser(name: String): Long {
        // Eleven characters: the prefix "137" followed by the last 8 digits of System.nanoTime().
        val phone = "137" + System.nanoTime().toString().takeLast(8)
        val uid = data.addUser(phone, "pw123456", name)
        // Signs in with the same phone and password the account was just added with; tests rely on
        // the last account signed in being the one that acts next.
        SignIn.asUser(phone, "pw123456")
        return uid
    }

    /** A text post published through the backend's publish endpoint by the signed-in user; its id. */
    fun publishPost(title: String, text: String, pics: List<String> = emptyList(), circleId: Long = 0, format: Int = 2, videos: List<String> = emptyList(), pollId: Long = 0): Long {
        // The content is a JSON array of blocks. It holds one paragraph block ("t" = "p") with the
        // text, then one block per picture ("z") and per video ("v"), pictures first, each sized
        // 100px by 100px. For example, two pictures and no videos give three blocks.
        val blocks = JsonArray().apply {
            add(JsonObject().apply {
                addProperty("t", "p")
                add("c", JsonArray().apply { add(JsonObject().apply { addProperty("x", text) }) })
            })
            (pics.map { "z" to it } + videos.map { "v" to it }).forEach { (type, path) ->
                add(JsonObject().apply {
                    addProperty("t", type)
                    addProperty("s", path)
                    add("y", JsonObject().apply { addProperty("w", "100px"); addProperty("h", "100px") })
                })
            }
        }
        val body = JsonObject().apply {
            addProperty("title", title)
            // The blocks travel as a JSON string inside the body, not as a nested array.
            addProperty("content", blocks.toString())
            addProperty("format", format)
            // forumId and pollId are sent only for non-zero values, so 0 means no circle and no
            // poll.
            if (circleId != 0L) addProperty("forumId", circleId)
            if (pollId != 0L) addProperty("pollId", pollId)
        }
        val reply = call("POST", "/galtanor-qing/u/content/auth/create/v4", body)
        // check throws IllegalStateException, quoting the whole reply, when the code is not 200.
        check(reply.get("code").asInt == 200) { "publish failed: $reply" }
        // The id is not taken from the reply. It comes from the newest stored post with this exact
        // title, so titles must differ between tests, which the callers' nanoTime tag provides.
        return data.list("posts").last { it.get("title")?.takeUnless { t -> t.isJsonNull }?.asString == title }.get("id").asLong
    }

    /** A comment by the signed-in user, made through the backend's comment endpoint. */
    fun commentOn(postId: Long, text: String) {
        val reply = call("POST", "/galtanor-qing/u/comment/add/v2", JsonObject().apply {
            addProperty("contentId", postId.toString())
            addProperty("content", text)
        })
        check(reply.get("code").asInt == 200) { "comment failed: $reply" }
    }

    /**
     * Throws NullPointerException when no stored post has this id.
     */
    fun post(id: Long): JsonObject = data.find("posts", id)!!

    /**
     * Sends a JSON request as whoever's token is cached and returns the parsed reply. With a null
     * body, method() is never called, so the request goes out as OkHttp's default GET whatever
     * method says.
     */
    fun call(method: String, path: String, body: JsonObject?): JsonObject {
        val builder = Request.Builder().url(StandInBackend.shared().baseUrl + path)
            .header("Authorization", "Bearer " + TokenStore.getCachedToken())
        if (body != null) builder.method(method, body.toString().toRequestBody("application/json".toMediaType()))
        // Builds a new client for each call; use closes the response once the body is read. A
        // reply that is not a JSON object makes asJsonObject throw.
        OkHttpClient().newCall(builder.build()).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** The home screen opened on the discover tab (bottom_bar 1). */
    fun openHome(): com.meizu.galtanor.ui.home.GaltaNorHomeActivity {
        // Notification and location permissions are granted on the application before the home
        // screen is built.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS,
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val intent = Intent(app, com.meizu.galtanor.ui.home.GaltaNorHomeActivity::class.java).putExtra("bottom_bar", 1)
        // setup() runs create, start and resume, so the activity is already resumed when it is
        // returned.
        return Robolectric.buildActivity(com.meizu.galtanor.ui.home.GaltaNorHomeActivity::class.java, intent).setup().get()
    }

    /** Opens the post as the feeds do (PageRouter.openPostById from a page) and waits for its list. */
    fun openPost(postId: Long): ActivityController<PostDetailActivity> {
        // A bare FragmentActivity hosts the router call. Robolectric records the start instead of
        // launching it, so the intent is captured and the detail activity is built from it.
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        PageRouter.openPostById(postId.toString(), host)
        val intent = waitForStart(host, PostDetailActivity::class.java)
        return Robolectric.buildActivity(PostDetailActivity::class.java, intent).setup()
    }

    /** Waits until [from] has started [screen] (passing over anything else it started); its intent. */
    fun waitForStart(from: Activity, screen: Class<*>): Intent {
        // found lives outside the condition, so a match made in one round survives into the next.
        var found: Intent? = null
        waitUntil("${screen.simpleName} to open") {
            while (found == null) {
                // nextStartedActivity removes each intent from the queue. Activities started
                // before the wanted one are therefore dropped and later waits do not see them; an
                // empty queue ends the round.
                val next = shadowOf(from).nextStartedActivity ?: break
                if (next.component?.className == screen.name) found = next
            }
            found != null
        }
        return found!!
    }

    /** Waits (up to 150 rounds of 20 ms) while the main looper's clock moves on 50 ms a round. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        // Each round advances the main looper's clock by 50 ms, checks the condition, then sleeps
        // 20 ms of real time so work on other threads, such as OkHttp calls, can finish. The 150
        // rounds give 7.5 s of looper time and at least 3 s of real time before the
        // AssertionError.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Lets the main looper's clock pass the app's guard against repeated taps. */
    fun pastTapGuard() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** The texts of the visible text views under [view]. */
    fun texts(view: View): List<String> {
        // A view that is not VISIBLE hides its whole subtree, so nothing below it is collected.
        // Texts are trimmed, empty ones are skipped, and the order is depth-first, with a view's
        // own text before its children's.
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView && view.text.isNotEmpty()) listOf(view.text.toString().trim()) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }

    fun screenTexts(activity: Activity) = texts(activity.window.decorView)

    /** Waits for the post to load in [detail] (the list and the bottom bar are filled). */
    fun waitLoaded(detail: PostDetailActivity) {
        waitUntil("the post to load") {
            // Both must hold: the bottom bar's comment count has been set and at least one list
            // row has text.
            detail.findViewById<TextView>(R.id.tv_comment).text.isNotEmpty() && listTexts(detail).isNotEmpty()
        }
        pastTapGuard()
    }

    /** Lays [decor] (a dialog's window) out on a 720 x 1280 screen, as the screen would. */
    fun layOut(decor: View) {
        // Width is exactly 720 px and height at most 1280 px, so the window wraps its content but
        // is capped at the screen height.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        decor.layout(0, 0, decor.measuredWidth, decor.measuredHeight)
    }

    /** Opens the detail's "more" sheet; the sheet, laid out as the screen would. */
    fun openMoreSheet(detail: PostDetailActivity): ShareOptionsDialog {
        // The sheet is taken to be the latest dialog shown, and it must be a ShareOptionsDialog.
        detail.findViewById<View>(R.id.iv_more).performClick()
        var sheet: ShareOptionsDialog? = null
        waitUntil("the more sheet") { sheet = ShadowDialog.getLatestDialog() as? ShareOptionsDialog; sheet?.isShowing == true }
        val decor = sheet!!.window!!.decorView
        // Uses the same 720 by 1280 pass as layOut, so the sheet's rows get sizes and bound item
        // views.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        decor.layout(0, 0, decor.measuredWidth, decor.measuredHeight)
        return sheet!!
    }

    /** The sheet's option with label [labelRes], scrolled into view, or null when the sheet does not offer it. */
    fun sheetOption(sheet: ShareOptionsDialog, labelRes: Int): View? {
        val decor = sheet.window!!.decorView
        // The option may sit in either row; rows missing from the layout, or without a
        // BaseQuickAdapter, are skipped.
        for (id in listOf(R.id.rv_top_func, R.id.rv_sec_func)) {
            val row = decor.findViewById<RecyclerView>(id) ?: continue
            val options = (row.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data ?: continue
            val index = options.indexOfFirst { (it as app.share2.ShareOption).shareText == labelRes }
            if (index < 0) continue
            // Scrolling alone binds nothing. The measure and layout that follow make the recycler
            // bind the target item, so findViewByPosition can return it, or null if it is still
            // not laid out.
            row.scrollToPosition(index)
            decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
            decor.layout(0, 0, decor.measuredWidth, decor.measuredHeight)
            return row.layoutManager!!.findViewByPosition(index)
        }
        return null
    }

    /** The visible view under [view] showing exactly [text]. */
    fun viewWithText(view: View, text: String): TextView? {
        // Searches depth-first and returns the first exact match, skipping invisible subtrees.
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewWithText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The texts of every row of the detail list, scrolling each row into view. */
    fun listTexts(detail: PostDetailActivity): List<String> {
        // Rows are read one position at a time because the recycler binds only what fits. Each
        // scroll is followed by idling the main looper, so the requested layout runs before the
        // row is read. The list is left scrolled to its last row.
        val list = detail.findViewById<RecyclerView>(R.id.rv_details)
        val out = mutableListOf<String>()
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            list.layoutManager?.findViewByPosition(i)?.let { out.addAll(texts(it)) }
        }
        return out
    }
}
