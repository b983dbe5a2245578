/*
 * Follows a member share from deep link to clipboard. The home screen is started with a dcapp user
 * link for the demo user, and the member detail activity it launches is built from that intent.
 * The more button then opens the share dialog. Tapping the copy-link row must put a text
 * containing the user's share path and id on the clipboard and dismiss the dialog. Every wait goes
 * through idleUntil, which moves the main looper's clock forward as well as sleeping.
 */
package com.meizu.galtanor.ui.share

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.AccountArea
import backend.StandInBackend
import com.meizu.galtanor.ui.home.GaltaNorHomeActivity
import com.meizu.galtanor.ui.member.MemberDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Sharing a member from the member page: the share sheet's copy link puts the backend's link on the clipboard. */
@RunWith(RobolectricTestRunner::class)
class ShareLinkTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    /**
     * Polls up to 150 times. Each round advances the main looper's clock by 20 ms, so delayed
     * posts come due, then sleeps 20 ms of real time for background threads. On timeout it returns
     * silently, so callers assert afterwards.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    private fun findOption(view: View, text: String): View? {
        // Depth-first search that returns the first TextView whose whole text equals the given
        // text, or null; partial matches do not count.
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findOption(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun copyLinkPutsBackendLinkOnClipboard() {
        // The uid comes from the demo user the backend seeds, found by the demo phone; the !!
        // fails the test if that user is missing.
        val uid = StandInBackend.shared().data.userByPhone(AccountArea.DEMO_PHONE)!!.get("uid").asLong
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val home = Robolectric.buildActivity(GaltaNorHomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), GaltaNorHomeActivity::class.java)
                .putExtra("calling_uri", "dcapp://user/user?userId=$uid")).setup().get()
        var next: Intent? = null
        // Reading nextStartedActivity removes the intent from the queue, so the one found is kept
        // in next for the assertion and the build below.
        idleUntil { next = shadowOf(home).nextStartedActivity; next != null }
        assertEquals(MemberDetailActivity::class.java.name, next?.component?.className)

        val member = Robolectric.buildActivity(MemberDetailActivity::class.java, next).setup().get()
        val more = member.findViewById<View>(com.cyderix.dreamcar.R.id.iv_more)
        var sheet: ShareOptionsDialog? = null
        // The click sits inside the poll, so it is retried until a tap makes the latest dialog a
        // ShareOptionsDialog.
        idleUntil {
            more.performClick()
            sheet = ShadowDialog.getLatestDialog() as? ShareOptionsDialog
            sheet != null
        }
        assertNotNull("the share sheet opens", sheet)
        // The sheet's window is not laid out here by itself: lay it out as the screen would.
        val decor = sheet!!.window!!.decorView
        // An exact width of 720 and a height of at most 1280 give the dialog's views a real size,
        // so its list can lay out rows and the copy option's text view exists to be found.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        decor.layout(0, 0, decor.measuredWidth, decor.measuredHeight)
        val copy = findOption(decor, member.getString(com.cyderix.dreamcar.R.string.share_option_copy_links))
        assertNotNull("the sheet offers copy link", copy)
        var item: View = copy!!
        // Climbs from the text view to the RecyclerView's direct child, so the click goes to the
        // whole row rather than to its label.
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()

        val clipboard = member.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val link = "https://static.example/share/2/$uid"
        // The check uses contains, so text around the link on the clipboard still passes.
        idleUntil { clipboard.primaryClip?.getItemAt(0)?.text?.contains(link) == true }
        val copied = clipboard.primaryClip?.getItemAt(0)?.text.toString()
        assertTrue(copied, copied.contains(link))
        assertTrue(sheet!!.dismissed)
    }
}
