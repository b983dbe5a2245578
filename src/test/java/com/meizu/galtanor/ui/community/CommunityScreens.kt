/*
 * Shared helpers for the community tests: records added straight into
 * StandInBackend.shared().data, signing in, opening and finding screens, real touch taps, waiting
 * on the main looper, and reading a view tree's texts. Record helpers build JSON objects with
 * fresh ids from data.nextId() and return the id read back from the stored record. Screen helpers
 * walk view trees depth-first and look only at visible views. waitUntil and pastTapGuard move the
 * main looper's clock, which the app's tap guard depends on, so clearTapGuardOfEarlierTests is
 * meant to run before a test's first tap.
 */
package com.meizu.galtanor.ui.community

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.StandInBackend
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import testsupport.SignIn
import java.time.Duration

/** What the community tests share: backend records they make, signing in, waiting, the texts on screen. */
object CommunityScreens {

    /**
     * A getter, so each use asks StandInBackend.shared() again rather than holding a copy.
     */
    val data get() = StandInBackend.shared().data

    /** A new account, signed in; returns its uid. */
    fun signInNewUser(name: String): Long {
        // "137" plus the last 8 digits of nanoTime, e.g. 123456789012345 gives "13789012345".
        val phone = "137" + System.nanoTime().toString().takeLast(8)
        val uid = data.addUser(phone, "pw123456", name)
        SignIn.asUser(phone, "pw123456")
        // Drains every intent signing in left queued on the application's shadow, so later checks
        // of started activities see only what the test causes.
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        return uid
    }

    /**
     * An account that is never signed in, with "136" phones so they never clash with
     * signInNewUser's "137" ones.
     */
    fun newUser(name: String): Long = data.addUser("136" + System.nanoTime().toString().takeLast(8), "pw123456", name)

    /** A published post of [uid]; [score] likes put it ahead in the hot and recommend feeds. */
    fun newPost(uid: Long, title: String, score: Int = 0, topicId: Long? = null, forumId: Long = 0): Long {
        // Throws if uid is not a known user, since the nickname is copied from that user into the
        // post.
        val user = data.users[uid]!!
        val post = JsonObject().apply {
            addProperty("id", data.nextId())
            addProperty("uid", uid)
            add("member", JsonObject().apply {
                addProperty("uid", uid)
                addProperty("nickname", user.get("nickname").asString)
                addProperty("avatar", "")
            })
            addProperty("title", title)
            addProperty("content", "内容 $title")
            addProperty("format", 1)
            addProperty("forumId", forumId)
            addProperty("createTime", System.currentTimeMillis())
            addProperty("lastUpdate", System.currentTimeMillis())
            addProperty("status", 0)
            addProperty("invisible", 2)
            // The score becomes the like count that the feeds order by.
            addProperty("likeCount", score)
            addProperty("commentCount", 0)
            addProperty("favCount", 0)
            // Holds the one topic id when given, otherwise an empty array.
            add("topicIds", JsonArray().apply { topicId?.let { add(it) } })
            add("pics", JsonArray())
            add("videos", JsonArray())
        }
        // Returns the id taken from the record as data.add returns it.
        return data.add("posts", post).get("id").asLong
    }

    fun newTopic(title: String): Long = data.add("topics", JsonObject().apply {
        addProperty("id", data.nextId())
        addProperty("title", title)
        addProperty("status", 0)
        addProperty("followers", 0)
        addProperty("contents", 0)
        addProperty("createTime", System.currentTimeMillis())
    }).get("id").asLong

    fun newCircle(name: String): Long = data.add("circles", JsonObject().apply {
        addProperty("id", data.nextId())
        addProperty("name", name)
        addProperty("summary", "简介 $name")
        addProperty("status", 0)
        addProperty("members", 0)
        addProperty("followers", 0)
        addProperty("contents", 0)
    }).get("id").asLong

    /**
     * Taken under data's lock so the list is not changed mid-scan; records missing uid or the key
     * give null and never match.
     */
    fun marked(list: String, uid: Long, key: String, id: Long) = synchronized(data) {
        data.list(list).any { it.get("uid")?.asLong == uid && it.get(key)?.asLong == id }
    }

    /** The home screen opened on the discover tab (bottom_bar 1), as the app's community link opens it. */
    fun openDiscover(): com.meizu.galtanor.ui.home.GaltaNorHomeActivity {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Location and notification permissions are granted before the activity is built, so its
        // start finds them already held.
        shadowOf(app).grantPermissions(
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.POST_NOTIFICATIONS)
        val intent = android.content.Intent(app, com.meizu.galtanor.ui.home.GaltaNorHomeActivity::class.java)
            .putExtra("bottom_bar", 1)
        return org.robolectric.Robolectric.buildActivity(com.meizu.galtanor.ui.home.GaltaNorHomeActivity::class.java, intent)
            .setup().get()
    }

    /** The page the app started last from [activity], set up from the intent it was started with. */
    fun <T : android.app.Activity> openStarted(activity: android.app.Activity, type: Class<T>): T {
        // Takes the intent off the shadow's queue, so a second call looks at the next started
        // activity.
        val started = shadowOf(activity).nextStartedActivity
        // Throws IllegalStateException naming what was started when nothing, or another screen,
        // was started.
        check(started?.component?.className == type.name) { "started ${started?.component} instead of ${type.name}" }
        return org.robolectric.Robolectric.buildActivity(type, started).setup().get()
    }

    /** Scrolls [list] to the first item whose view shows [text] and returns that item's view. */
    fun itemShowing(list: androidx.recyclerview.widget.RecyclerView, text: String): View? {
        // Null when the list has no adapter yet, or when no item's view contains the text.
        val adapter = list.adapter ?: return null
        for (i in 0 until adapter.itemCount) {
            list.scrollToPosition(i)
            // Measuring and laying out at the list's current size makes it bind the item just
            // scrolled to.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            // Positions that still have no view holder after layout are skipped.
            val view = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            if (viewWithText(view, text) != null) return view
        }
        return null
    }

    /** Runs the main looper (its clock moving on) until [condition] holds, about 8 s at most. */
    fun waitUntil(what: String, shown: () -> Any? = { null }, condition: () -> Boolean) {
        // Each round moves the looper's clock by 20 ms and also sleeps 20 ms for work on other
        // threads.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        // One final idle and check, so the assertion reports the state after the last round
        // together with what shown() returns.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out waiting: $what; shown: ${shown()}", condition())
    }

    /** A finger's tap on [view]: a touch down and up at its centre on screen, sent to [activity]'s window. */
    fun tap(activity: android.app.Activity, view: View) {
        // Screen coordinates: at (100, 200) with size 80×40 the touch lands at (140, 220).
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up carry the same time, so they form an instant tap with no movement.
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        }
    }

    /** Lets the main looper's clock pass the app's guard against repeated taps. */
    fun pastTapGuard() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

    /**
     * The app's shared tap guard (ViewUtil.isFastClick) keeps the last tap's time in a static field,
     * while Robolectric starts each test's clock again from zero: a tap time left by an earlier test
     * in this JVM would block every tap of this one, so it is cleared as a new process would have it.
     */
    fun clearTapGuardOfEarlierTests() {
        // Loaded by name; setAccessible lets the field be written whatever its visibility, and the
        // object's INSTANCE field supplies the receiver.
        val util = Class.forName("app.util2.ViewUtil")
        util.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(util.getField("INSTANCE").get(null), 0L)
    }

    /** The texts of the visible TextViews under [view]. */
    fun texts(view: View): List<String> {
        // A view that is INVISIBLE or GONE hides its whole subtree, so hidden parents cut off
        // their children.
        if (view.visibility != View.VISIBLE) return emptyList()
        // Blank texts are left out so lists do not fill with empty labels.
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        // Depth-first, a view's own text before its children's, in child order.
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }

    /** The views under [view] with their sizes, for failure messages. */
    fun dump(view: View, depth: String = ""): String {
        // Only positive ids are looked up, and an id with no resource name is left out instead of
        // failing.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // Each line reads like "  TextView#tv_title 200x40 v=0 'Hi'", where v is the visibility
        // constant (0 visible, 4 invisible, 8 gone).
        val line = "$depth${view.javaClass.simpleName}${id?.let { "#$it" } ?: ""} ${view.width}x${view.height} v=${view.visibility}" +
            (if (view is TextView) " '${view.text}'" else "") + "\n"
        // The indent grows one space per level, so recursion stops below 60 levels deep.
        return line + if (view is ViewGroup && depth.length < 60) (0 until view.childCount).joinToString("") { dump(view.getChildAt(it), "$depth ") } else ""
    }

    /** The visible view under [view] whose text contains [text]. */
    fun viewWithText(view: View, text: String): TextView? {
        if (view.visibility != View.VISIBLE) return null
        // Matches on contains, not equality, and returns the first match depth-first.
        if (view is TextView && view.text.toString().contains(text)) return view
        // Returns the first child subtree that holds a match; hidden subtrees are skipped by the
        // check above.
        if (view is ViewGroup) for (i in 0 until view.childCount) viewWithText(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
