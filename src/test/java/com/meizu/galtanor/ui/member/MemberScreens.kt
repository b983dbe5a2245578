package com.meizu.galtanor.ui.member

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.StandInBackend
import com.google.gson.JsonObject
import com.meizu.galtanor.ui.home.GaltaNorHomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.SignIn
import java.time.Duration

/** What the member and settings tests share: backend records they make, waiting, the texts on screen. */
object MemberScreens {

    /**
     * A getter, so each use reads the data of the current shared backend.
     */
    val data get() = StandInBackend.shared().data

    /** A new account on the backend; returns its uid. */
    fun newMember(name: String): Long =
        data.addUser("139" + System.nanoTime().toString().takeLast(8), "pw123456", name)

    /** A new account signed in as the app signs in; returns its uid. */
    fun signInNew(name: String): Long {
        val phone = "138" + System.nanoTime().toString().takeLast(8)
        val uid = data.addUser(phone, "pw123456", name)
        SignIn.asUser(phone, "pw123456")
        // What the sign-in screens started is not what the tests look for.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        return uid
    }

    /** The home screen opened on bottom tab [tab] (5: mine). */
    fun openHome(tab: Int): GaltaNorHomeActivity {
        // Notification permission is granted so home does not stop to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val intent = Intent(RuntimeEnvironment.getApplication(), GaltaNorHomeActivity::class.java).putExtra("bottom_bar", tab)
        return Robolectric.buildActivity(GaltaNorHomeActivity::class.java, intent).setup().get()
    }

    /** The next page [from] started (waiting for it), as an intent to build it from; system requests (permissions) are passed over. */
    fun nextStarted(from: Activity): Intent {
        var next: Intent? = null
        waitUntil("a page to open") {
            // The activity's queue is checked first, then the application's. Each poll takes one
            // intent, so intents with no component, such as permission requests, are dropped and
            // the next one is tried.
            next = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            next?.component != null
        }
        return next!!
    }

    /** Builds the activity [intent] names, as the system would start it. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    fun follow(uid: Long, target: Long) {
        // The follow is written straight to the backend's follows rows, with no request through
        // the app.
        data.add("follows", JsonObject().apply {
            addProperty("uid", uid)
            addProperty("targetUid", target)
            addProperty("time", System.currentTimeMillis())
        })
    }

    /**
     * Holds data's monitor while scanning, so the list is read as a whole.
     */
    fun isFollowing(uid: Long, target: Long) = synchronized(data) {
        data.list("follows").any { it.get("uid").asLong == uid && it.get("targetUid").asLong == target }
    }

    /** A published post of [uid]; returns its id. */
    fun newPost(uid: Long, title: String): Long {
        val post = JsonObject().apply {
            addProperty("uid", uid)
            addProperty("title", title)
            addProperty("content", "内容 $title")
            addProperty("format", 1)
            addProperty("createTime", System.currentTimeMillis())
            addProperty("status", 0)
        }
        // add returns the stored row with the id the backend gave it.
        return data.add("posts", post).get("id").asLong
    }

    /** Waits (up to 500 rounds of 20 ms) while the main looper's clock moves on 50 ms a round. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        // At worst this is 500 rounds, about 10 s of real sleep and 25 s of looper time, before it
        // gives up.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The condition is checked only after the looper has run its due work, and the first
            // true result returns at once.
            if (condition()) return
            Thread.sleep(20)
        }
        // An AssertionError makes JUnit report a failure that names what was awaited.
        throw AssertionError("timed out waiting for $what")
    }

    /** Lets the main looper's clock pass the app's 500 ms guard against repeated taps. */
    fun pastTapGuard() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** The texts of the visible text views under [view]. */
    fun texts(view: View): List<String> {
        // A view that is not VISIBLE, whether INVISIBLE or GONE, hides its whole subtree from the
        // result.
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        // Texts come depth first, with a view's own text before its children's.
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }

    /** The visible view under [view] showing exactly [text]. */
    fun viewWithText(view: View, text: String): TextView? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString() == text) return view
        // Returns the first match in depth-first order.
        if (view is ViewGroup) for (i in 0 until view.childCount) viewWithText(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
