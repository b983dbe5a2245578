/*
 * Drives the post report flow under Robolectric: a reader opens someone else's post, picks a
 * reason on the report page opened from the "more" sheet, and submits. The tests then read the
 * backend's report store directly. openReportPage sets up the author, the post and the reader, and
 * returns the built page with the ids that reportsOn filters by. optionRow climbs from a reason
 * label to its row. Every test tags its users and titles with System.nanoTime(), so records left
 * in the same backend by earlier tests never match.
 */
package com.meizu.galtanor.ui.details

import android.widget.TextView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.details.DetailScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Reporting a post from the detail's "more" sheet on the report page. */
@RunWith(RobolectricTestRunner::class)
class PostReportTest {

    /**
     * StandInBackend.shared() runs once before the class's tests, and nothing here clears its data
     * between tests, so each test keys its records by a fresh tag.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    /**
     * Keeps only this user's reports on this post with isComment false. The list is read under the
     * lock on DetailScreens.data, as every read of that store in these tests is.
     */
    private fun reportsOn(postId: Long, uid: Long) = synchronized(DetailScreens.data) {
        DetailScreens.data.list("reports").filter { it.get("targetId").asLong == postId && it.get("uid").asLong == uid && !it.get("isComment").asBoolean }
    }

    /** Another user's post, opened by a new reader, whose "more" sheet opens the report page. */
    private fun openReportPage(tag: Long): Triple<PostReportActivity, Long, Long> {
        // The author signs in and publishes first, so the post belongs to someone else once the
        // reader signs in on the next step. A signed-in author is not offered the report option.
        DetailScreens.signInNewUser("作者$tag")
        val postId = DetailScreens.publishPost("标题$tag", "正文$tag")
        val reader = DetailScreens.signInNewUser("读者$tag")
        val detail = DetailScreens.openPost(postId).get()
        DetailScreens.waitLoaded(detail)
        val sheet = DetailScreens.openMoreSheet(detail)
        val tipOff = DetailScreens.sheetOption(sheet, R.string.share_option_tip_off)
        assertNotNull("a reader is offered to report", tipOff)
        // The tap only asks the detail to start PostReportActivity. Robolectric does not launch a
        // started activity itself, so the intent from waitForStart is used to build and set up the
        // page by hand.
        tipOff!!.performClick()
        val intent = DetailScreens.waitForStart(detail, PostReportActivity::class.java)
        val page = Robolectric.buildActivity(PostReportActivity::class.java, intent).setup().get()
        // The reason rows are not there right after setup(), so the method waits for the 垃圾广告
        // label before it hands the page on.
        waitUntil("the report reasons") { DetailScreens.viewWithText(page.window.decorView, "垃圾广告") != null }
        return Triple(page, postId, reader)
    }

    /** The reason row showing [label] (a direct child of the reason list). */
    private fun optionRow(page: PostReportActivity, label: String): android.view.View {
        // Walks up from the label's text view until its parent has the id ll_parent, so that the
        // click goes to the whole reason row and not only to the bare label.
        var row: android.view.View = DetailScreens.viewWithText(page.window.decorView, label)!!
        while ((row.parent as android.view.View).id != R.id.ll_parent) row = row.parent as android.view.View
        return row
    }

    @Test
    fun reportIsStoredAtBackend() {
        val (page, postId, reader) = openReportPage(System.nanoTime())
        optionRow(page, "色情低俗").performClick()
        page.findViewById<TextView>(R.id.tv_submit).performClick()

        // The page finishing is taken as the sign that the submit went through, and the toast and
        // the stored report are checked only after it.
        waitUntil("the report to be sent") { page.isFinishing }
        assertEquals(page.getString(R.string.post_report_submit_success), ShadowToast.getTextOfLatestToast())
        val reports = reportsOn(postId, reader)
        assertEquals(1, reports.size)
        // The reason 色情低俗 is expected to be stored as type 2.
        assertEquals(2, reports[0].get("type").asInt)
    }

    @Test
    fun reportNeedsAReasonAndIsTakenOnce() {
        val (page, postId, reader) = openReportPage(System.nanoTime())
        val submit = page.findViewById<TextView>(R.id.tv_submit)

        // No reason chosen.
        submit.performClick()
        // With no reason chosen, submit only shows this toast, and the page stays open.
        assertEquals(page.getString(R.string.please_select_tip_off_reason), ShadowToast.getTextOfLatestToast())
        // "Other" without words.
        optionRow(page, "其他").performClick()
        // Two spaces must count as no words, so the input is judged after blanks are ignored and
        // still gets the please_input_tip_off_reason toast.
        page.findViewById<TextView>(R.id.et_input).text = "  "
        submit.performClick()
        assertEquals(page.getString(R.string.please_input_tip_off_reason), ShadowToast.getTextOfLatestToast())
        // Neither of the two refused submits reached the backend.
        assertTrue(reportsOn(postId, reader).isEmpty())

        // A second report of the same post: the backend's refusal is shown and the page stays.
        synchronized(DetailScreens.data) {
            // A report by this reader on this post is written straight into the store, so the next
            // submit is a duplicate that the backend refuses.
            DetailScreens.data.add("reports", com.google.gson.JsonObject().apply {
                addProperty("uid", reader); addProperty("targetId", postId); addProperty("isComment", false)
                addProperty("type", 1); addProperty("reason", ""); addProperty("status", 0)
            })
        }
        optionRow(page, "垃圾广告").performClick()
        submit.performClick()
        // The refusal text comes from the backend and not from the app's string resources, so the
        // toast is compared with the literal message.
        waitUntil("the backend's refusal") { ShadowToast.getTextOfLatestToast() == "已经举报过了" }
        assertTrue(!page.isFinishing)
        // Only the report seeded above is stored; the refused submit added nothing.
        assertEquals(1, reportsOn(postId, reader).size)
    }

    @Test
    fun authorIsNotOfferedToReportOwnPost() {
        val tag = System.nanoTime()
        // The author stays signed in, so the sheet must leave out the tip-off option and offer
        // delete instead.
        DetailScreens.signInNewUser("作者$tag")
        val postId = DetailScreens.publishPost("标题$tag", "正文$tag")
        val detail = DetailScreens.openPost(postId).get()
        DetailScreens.waitLoaded(detail)
        val sheet = DetailScreens.openMoreSheet(detail)
        assertNull(DetailScreens.sheetOption(sheet, R.string.share_option_tip_off))
        assertNotNull(DetailScreens.sheetOption(sheet, R.string.share_option_delete))
    }
}
