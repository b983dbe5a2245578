/*
 * Tests a circle moderator's actions on a post, run from the detail screen's more sheet against
 * the shared backend. Each test creates a circle holding another user's post. It then signs a user
 * in, with a moderator row for that circle when needed, and opens the home screen so the app's
 * config cache holds that user's start config. openManageMenu opens the post, the more sheet and
 * the manage menu, and waits until the menu reflects the post's state. Results are checked in the
 * stored post, in the moderation records and in toasts, and the config is restored after each
 * test.
 */
package com.meizu.galtanor.ui.details

import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConfigCache
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.meizu.galtanor.ui.details.DetailScreens.waitUntil
import com.meizu.galtanor.ui.share.manage.PostManageDialog
import com.meizu.galtanor.ui.share.manage.PostManageMarkDialog
import com.meizu.galtanor.ui.share.manage.PostManageReasonListDialog
import com.meizu.galtanor.ui.share.manage.PostManageRecordDialog
import com.meizu.galtanor.ui.share.manage.PostManageTopicDialog
import com.meizu.galtanor.ui.share.manage.PostTransferFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A circle moderator manages a post from the detail's "more" sheet. */
@RunWith(RobolectricTestRunner::class)
class PostManageTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    /**
     * JUnit makes a new instance for each test, so this captures the config before
     * signInWithConfig replaces it; restoreConfig puts it back for later tests.
     */
    private val startConfig = AppConfigCache.currentConfig

    @After
    fun restoreConfig() {
        AppConfigCache.currentConfig = startConfig
    }

    private val data get() = DetailScreens.data

    /** A circle and another user's post in it; the circle's id and the post's. */
    private fun postInNewCircle(tag: Long): Pair<Long, Long> {
        // The circle is added straight to the backend's data; add returns the stored row with its
        // new id.
        val circleId = data.add("circles", JsonObject().apply { addProperty("name", "圈子$tag") }).get("id").asLong
        // The author signs in and publishes, and stays signed in until the caller signs someone
        // else in.
        DetailScreens.signInNewUser("作者$tag")
        return circleId to DetailScreens.publishPost("标题$tag", "正文$tag", circleId = circleId)
    }

    /**
     * Signs [name] in, a moderator of [circleId] when given, and opens the home screen, which loads
     * the start config the backend gives them (their moderator rights) into the app's config cache.
     */
    private fun signInWithConfig(name: String, circleId: Long = 0): Pair<Long, JsonObject?> {
        val uid = DetailScreens.signInNewUser(name)
        // The moderator row is added before the home screen loads its start config, so those
        // rights are part of it. With circleId 0 no row is added and the user is a plain reader.
        // The row is returned so a test can remove it later.
        val row = if (circleId == 0L) null else data.add("moderators", JsonObject().apply { addProperty("circleId", circleId); addProperty("uid", uid) })
        val before = AppConfigCache.currentConfig
        DetailScreens.openHome()
        // Compares by reference: the wait ends once the cache holds a different config object.
        waitUntil("the home screen to load the start config") { AppConfigCache.currentConfig !== before }
        return uid to row
    }

    /** The manage menu, once it shows the post's state (its stick label: [stickLabel]). */
    private fun openManageMenu(postId: Long, stickLabel: (PostDetailActivity) -> String = { it.getString(R.string.manage_op_stick) }): Pair<PostDetailActivity, PostManageDialog> {
        val detail = DetailScreens.openPost(postId).get()
        DetailScreens.waitLoaded(detail)
        val sheet = DetailScreens.openMoreSheet(detail)
        val manage = DetailScreens.sheetOption(sheet, R.string.share_option_manage)
        assertNotNull("a moderator is offered to manage", manage)
        manage!!.performClick()
        var menu: PostManageDialog? = null
        waitUntil("the manage menu") {
            menu = detail.supportFragmentManager.findFragmentByTag("PostManageDialog") as? PostManageDialog
            // The stick label reflects the post's stick state. The default expects the plain
            // label; for a stuck post the label is the cancel string followed by it.
            menu?.view?.findViewById<TextView>(R.id.tv_stick)?.text?.toString() == stickLabel(detail)
        }
        // The loading tips cover the menu until the circle's marks have loaded.
        waitUntil("the circle's marks to load") { !menu!!.requireView().findViewById<View>(R.id.tips_layout).isShown }
        DetailScreens.pastTapGuard()
        return detail to menu!!
    }

    /** Sticks the post with a typed reason; the dialog the reason was typed in. */
    private fun stickWithReason(menu: PostManageDialog, reason: String): Dialog {
        // The reason dialog is the latest dialog shown that contains et_content.
        menu.requireView().findViewById<TextView>(R.id.tv_stick).performClick()
        var input: Dialog? = null
        waitUntil("the reason dialog") { input = ShadowDialog.getLatestDialog(); input?.findViewById<EditText>(R.id.et_content) != null }
        input!!.findViewById<EditText>(R.id.et_content).setText(reason)
        input!!.findViewById<TextView>(R.id.tv_confirm).performClick()
        return input!!
    }

    @Test
    fun moderatorSticksPost() {
        val tag = System.nanoTime()
        val (circleId, postId) = postInNewCircle(tag)
        val (moderator, _) = signInWithConfig("版主$tag", circleId)
        val (_, menu) = openManageMenu(postId)

        val input = stickWithReason(menu, "优质内容$tag")
        // A stick value of 1 in the stored post marks it stuck.
        waitUntil("the post to be stuck") { DetailScreens.post(postId).get("stick")?.asInt == 1 }
        waitUntil("the dialog to close") { !input.isShowing }
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
        // The newest moderation record for this post carries the typed reason and the moderator's
        // uid.
        val record = synchronized(data) { data.list("moderations").last { it.get("postId").asLong == postId } }
        assertEquals("优质内容$tag", record.get("reason").asString)
        assertEquals(moderator, record.get("uid").asLong)

        // The manage menu's records list shows the action with its reason.
        val (detail, again) = openManageMenu(postId) { it.getString(R.string.galtanor_cancel) + it.getString(R.string.manage_op_stick) }
        again.requireView().findViewById<TextView>(R.id.tv_records).performClick()
        // The expected line is built from the app's own format string with the moderator's name,
        // the action "置顶" and the reason.
        val line = detail.getString(R.string.moderator_record_detail, "版主$tag", "置顶", "优质内容$tag")
        waitUntil("the record to be listed") {
            (detail.supportFragmentManager.findFragmentByTag("PostManageRecordDialog") as? PostManageRecordDialog)?.dialog?.window?.decorView
                ?.let { DetailScreens.layOut(it); DetailScreens.texts(it).contains(line) } == true
        }
    }

    /** A finger's tap: a touch down and up at [view]'s centre, sent to its window (laid out as the screen would). */
    private fun tap(view: View) {
        // The whole window is laid out first, so getLocationInWindow and the view's size are set.
        // The events go to the root view and reach the target through normal hit testing rather
        // than a direct click. Example: a 200 by 60 view at (100, 400) is tapped at (200, 430).
        DetailScreens.layOut(view.rootView)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        // Runs whatever the tap posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun moderatorMarksPost() {
        val tag = System.nanoTime()
        val (circleId, postId) = postInNewCircle(tag)
        // Turns marks on for the circle and gives it two marks, ids 7 and 8, for the mark sheet to
        // offer.
        data.find("circles", circleId)!!.apply {
            addProperty("markSwitch", 1)
            addProperty("markFrontDeskSwitch", 1)
            add("forumMarkDetailList", JsonArray().apply {
                listOf(7L to "精华$tag", 8L to "求助$tag").forEach { (id, name) -> add(JsonObject().apply { addProperty("id", id); addProperty("name", name) }) }
            })
        }
        signInWithConfig("版主$tag", circleId)
        val (detail, menu) = openManageMenu(postId)

        tap(menu.requireView().findViewById(R.id.tv_make_mark))
        var sheet: PostManageMarkDialog? = null
        waitUntil("the mark sheet") { sheet = detail.supportFragmentManager.findFragmentByTag("PostManageMarkDialog") as? PostManageMarkDialog; sheet?.view != null }
        // The second mark is chosen by its text, so the stored markId must become 8.
        tap(DetailScreens.viewWithText(sheet!!.requireView(), "求助$tag")!!)
        tap(sheet!!.requireView().findViewById(R.id.tv_confirm))
        waitUntil("the post to be marked") { DetailScreens.post(postId).get("markId").asLong == 8L }
        waitUntil("the sheet to close") { sheet!!.dialog?.isShowing != true }
    }

    @Test
    fun moderatorSetsPostTopic() {
        val tag = System.nanoTime()
        val (circleId, postId) = postInNewCircle(tag)
        val topic = data.add("topics", JsonObject().apply { addProperty("title", "话题$tag") })
        signInWithConfig("版主$tag", circleId)
        val (detail, menu) = openManageMenu(postId)

        tap(menu.requireView().findViewById(R.id.tv_topic_manage))
        var sheet: PostManageTopicDialog? = null
        waitUntil("the topic sheet") {
            sheet = detail.supportFragmentManager.findFragmentByTag("PostManageTopicDialog") as? PostManageTopicDialog
            // The sheet counts as ready once its current-topics list holds one item.
            sheet?.view?.findViewById<RecyclerView>(R.id.rv_current_list)?.adapter?.itemCount == 1
        }
        // As a user waits for the sheet to load: the circle's topic list must not land after the search's answer.
        com.meizu.galtanor.ui.order.OrderScreens.settle()
        val search = sheet!!.requireView().findViewById<EditText>(R.id.et_search)
        // The search field is tapped first, as a user would, before its text changes.
        tap(search)
        search.setText("话题$tag")
        var row: View? = null
        waitUntil("the found topic") {
            // Laid out each round so the search list binds its rows; tips_layout must also be
            // hidden before the row counts as found.
            DetailScreens.layOut(search.rootView)
            row = DetailScreens.viewWithText(sheet!!.requireView().findViewById(R.id.rv_search_list), "话题$tag")
            row != null && !sheet!!.requireView().findViewById<View>(R.id.tips_layout).isShown
        }
        tap(row!!)
        tap(sheet!!.requireView().findViewById(R.id.tv_confirm))
        // The stored topicIds must be exactly this one topic, and topicTags must carry its title.
        waitUntil("the post's topics to be set") { DetailScreens.post(postId).getAsJsonArray("topicIds").map { it.asLong } == listOf(topic.get("id").asLong) }
        assertEquals("话题$tag", DetailScreens.post(postId).getAsJsonArray("topicTags")[0].asJsonObject.get("title").asString)
    }

    @Test
    fun moderatorDeletesPostWithListedReason() {
        val tag = System.nanoTime()
        val (circleId, postId) = postInNewCircle(tag)
        signInWithConfig("版主$tag", circleId)
        val (detail, menu) = openManageMenu(postId)

        menu.requireView().findViewById<TextView>(R.id.tv_delete).performClick()
        var reasons: PostManageReasonListDialog? = null
        // A lambda, so ll_parent is looked up again on every read once reasons is set.
        val options = { reasons!!.findViewById<LinearLayout>(R.id.ll_parent)!! }
        waitUntil("the listed reasons") { reasons = ShadowDialog.getLatestDialog() as? PostManageReasonListDialog; reasons != null && options().childCount > 1 }
        // The spinner stays first, the reasons follow it.
        assertTrue(options().getChildAt(0) is ProgressBar)
        // The first reason's title is kept to compare with the stored record.
        val reason = options().getChildAt(1).findViewById<TextView>(R.id.tv_title).text.toString()
        options().getChildAt(1).performClick()
        reasons!!.findViewById<TextView>(R.id.tv_confirm)!!.performClick()

        waitUntil("the post to be deleted") { DetailScreens.post(postId).get("status")?.asInt == 4 }
        waitUntil("the reasons to close") { !reasons!!.isShowing }
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
        val record = synchronized(data) { data.list("moderations").last { it.get("postId").asLong == postId } }
        // The record stores the action as "delete" and the reason as the title that was picked.
        assertEquals("delete" to reason, record.get("action").asString to record.get("reason").asString)
        detail.finish()
    }

    @Test
    fun moderatorMovesPostToAnotherCircle() {
        val tag = System.nanoTime()
        val (circleId, postId) = postInNewCircle(tag)
        val target = data.add("circles", JsonObject().apply { addProperty("name", "新圈$tag") }).get("id").asLong
        signInWithConfig("版主$tag", circleId)
        val (detail, menu) = openManageMenu(postId)

        menu.requireView().findViewById<TextView>(R.id.tv_transfer).performClick()
        var move: PostTransferFragment? = null
        val list = { move!!.requireView().findViewById<RecyclerView>(R.id.rv_circle_list) }
        waitUntil("the circle list") {
            move = detail.supportFragmentManager.findFragmentByTag("PostTransferDialog") as? PostTransferFragment
            move?.view != null && (list().adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.isNotEmpty() == true
        }
        // The search runs on the IME search action, not on the text change alone.
        move!!.requireView().findViewById<EditText>(R.id.et_search).apply { setText("新圈$tag") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        var row: View? = null
        waitUntil("the searched circle") {
            // Laid out each round so the circle list binds the found row.
            DetailScreens.layOut(move!!.dialog!!.window!!.decorView)
            row = DetailScreens.viewWithText(list(), "新圈$tag")
            row != null
        }
        // Climbs from the matched text view to the list's direct child, the item view whose click
        // the list handles.
        while (row!!.parent !== list()) row = row!!.parent as View
        val confirmButton = move!!.requireView().findViewById<TextView>(R.id.tv_confirm)
        // Before a pick, the list is shown and confirm is hidden; after the click the two swap.
        assertTrue(list().isShown && !confirmButton.isShown)
        row!!.performClick()
        // One step at a time: the picked circle's confirm step replaces the list.
        assertTrue(!list().isShown && confirmButton.isShown)
        confirmButton.performClick()
        var confirm: DialogFragment? = null
        waitUntil("the move question") {
            confirm = detail.supportFragmentManager.findFragmentByTag("CommonConfirmChooseDialog") as? DialogFragment
            confirm?.view != null
        }
        // The move is confirmed through the confirmMessage view of the common confirm dialog.
        confirm!!.requireView().findViewById<View>(R.id.confirmMessage).performClick()
        // The stored post's forumId and forumName follow the target circle.
        waitUntil("the post in the new circle") { DetailScreens.post(postId).get("forumId").asLong == target }
        assertEquals("新圈$tag", DetailScreens.post(postId).get("forumName").asString)
    }

    @Test
    fun readerIsNotOfferedToManage() {
        val tag = System.nanoTime()
        val (_, postId) = postInNewCircle(tag)
        // No circleId is given, so no moderator row exists and the manage option must be missing
        // from the sheet.
        signInWithConfig("读者$tag")
        val detail = DetailScreens.openPost(postId).get()
        DetailScreens.waitLoaded(detail)
        assertNull(DetailScreens.sheetOption(DetailScreens.openMoreSheet(detail), R.string.share_option_manage))
    }

    @Test
    fun removedModeratorIsRefusedByBackend() {
        val tag = System.nanoTime()
        val (circleId, postId) = postInNewCircle(tag)
        val (_, row) = signInWithConfig("版主$tag", circleId)
        val (_, menu) = openManageMenu(postId)
        // Removed from the circle's moderators after the app started.
        data.remove("moderators", row!!.get("id").asLong)

        val input = stickWithReason(menu, "理由$tag")
        // The refusal reaches the user as a toast carrying the backend's message.
        waitUntil("the backend's refusal") { ShadowToast.getTextOfLatestToast() == "没有管理权限" }
        // The reason dialog stays open after the refusal.
        assert(input.isShowing)
        // The post's stick field is either absent or 0.
        assertEquals(0, DetailScreens.post(postId).get("stick")?.asInt ?: 0)
    }
}
