/*
 * Tests the organiser's page for managing an event's applicants against the shared backend. The
 * helpers publish an event post, sign fresh applicants up at the backend and leave the last
 * applicant signed in, so each test signs the organiser in again. The page is reached either
 * through the post detail's "more" sheet or straight through PageRouter. An application's stored
 * status is 0 while waiting, 1 when passed, -1 when rejected and -2 after the applicant cancels.
 * The tests check both that table and what the list rows show. Rows are found by nickname in the
 * adapter's data and scrolled into view before their buttons are tapped.
 */
package com.meizu.galtanor.ui.edit

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.details.PostDetailActivity
import com.meizu.galtanor.ui.edit.PublishScreens.awaitStarted
import com.meizu.galtanor.ui.edit.PublishScreens.call
import com.meizu.galtanor.ui.edit.PublishScreens.confirmDialog
import com.meizu.galtanor.ui.edit.PublishScreens.open
import com.meizu.galtanor.ui.edit.PublishScreens.pastTapGuard
import com.meizu.galtanor.ui.edit.PublishScreens.publishEnrollPost
import com.meizu.galtanor.ui.edit.PublishScreens.rows
import com.meizu.galtanor.ui.edit.PublishScreens.signInAgain
import com.meizu.galtanor.ui.edit.PublishScreens.signInNewUser
import com.meizu.galtanor.ui.edit.PublishScreens.signUpAtBackend
import com.meizu.galtanor.ui.edit.PublishScreens.texts
import com.meizu.galtanor.ui.edit.PublishScreens.waitUntil
import com.meizu.galtanor.ui.edit.enroll.manage.EnrollManageActivity
import com.meizu.galtanor.ui.share.ShareOptionAdapter
import com.meizu.galtanor.ui.share.ShareOptionsDialog
import app.share2.ShareOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.meizu.myplusbase.net.bean.EnrollMemberInfoItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import route.PageRouter

/** The organiser manages the applicants of an event: the list the backend holds, passing and rejecting, filters and search. */
@RunWith(RobolectricTestRunner::class)
class EnrollManageTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    /**
     * Reads strings from the application, so it works before any page is open.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * An application is found by the applicant's uid and by the post id held in cid; single()
     * fails on no match or several.
     */
    private fun applyOf(uid: Long, postId: Long) =
        rows("enrollApplies") { it.get("uid").asLong == uid && it.get("cid").asLong == postId }.single()

    /**
     * The list whose rows row() scrolls to and reads.
     */
    private fun list(page: EnrollManageActivity): RecyclerView = page.findViewById(R.id.rv_infos)

    /** The nicknames the list holds. */
    private fun listed(page: EnrollManageActivity) =
        page.adapter.data.mapNotNull { (it.data as? EnrollMemberInfoItem)?.nickname }

    /**
     * Waits until every name in names is listed and no name in absent is; other names may still be
     * present, which is why filters are checked through absent.
     */
    private fun waitForRows(page: EnrollManageActivity, names: List<String>, absent: List<String> = emptyList()) =
        waitUntil("the applicants $names") { listed(page).containsAll(names) && listed(page).none { it in absent } }

    /** The list's row for [name], scrolled into view. */
    private fun row(page: EnrollManageActivity, name: String): View {
        // The index into the adapter's data is also the list position that the layout manager
        // uses.
        val position = listed(page).indexOf(name)
        list(page).scrollToPosition(position)
        // Running the main looper lets the scroll lay the row out; otherwise findViewByPosition
        // can return null and the !! throws.
        shadowOf(Looper.getMainLooper()).idle()
        return list(page).layoutManager!!.findViewByPosition(position)!!
    }

    /** Applicants made at the backend, each signing up with their name; their uids. */
    private fun applicants(postId: Long, vararg names: String): List<Long> = names.map { name ->
        signInNewUser(name).also { signUpAtBackend(postId, mapOf("姓名" to name)) }
    }

    @Test
    fun organiserPassesAndRejectsApplicants() {
        val organiser = signInNewUser("组织者")
        // The organiser is the current user at this point, so the published post is theirs.
        val postId = publishEnrollPost("试驾会 ${System.nanoTime()}", listOf("姓名" to true))
        // A short per-run suffix for the names; 12345, for example, gives 甲12345.
        val n = System.nanoTime() % 100000
        // a and b are the uids of the two applicants, in the order their names are given.
        val (a, b) = applicants(postId, "甲$n", "乙$n")
        signInAgain(organiser)

        // The post detail's "more" sheet offers the organiser the applicants' management.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PageRouter.openPostById(postId.toString(), host)
        val detail = open(PostDetailActivity::class.java, awaitStarted(PostDetailActivity::class.java))
        waitUntil("the post to load") { texts(detail.window.decorView).any { it.contains("试驾会") } }
        pastTapGuard()
        detail.findViewById<View>(R.id.iv_more).performClick()
        var sheet: ShareOptionsDialog? = null
        // The sheet is the latest dialog shown; the cast yields null until that dialog is a
        // ShareOptionsDialog.
        waitUntil("the more sheet") { sheet = ShadowDialog.getLatestDialog() as? ShareOptionsDialog; sheet?.isShowing == true }
        val decor = sheet!!.window!!.decorView
        // The sheet's window is measured and laid out by hand, 720 wide and at most 1280 high, so
        // its lists get a size and lay out rows.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        decor.layout(0, 0, decor.measuredWidth, decor.measuredHeight)
        val options = decor.findViewById<RecyclerView>(R.id.rv_sec_func)
        // The option's position in the adapter's data; if it is missing, the assertion message
        // lists the labels the sheet offers.
        val index = (options.adapter as ShareOptionAdapter).data.indexOf(ShareOptions.manageEnroll)
        assertTrue("manage option in ${(options.adapter as ShareOptionAdapter).data.map { string(it.shareText) }}", index >= 0)
        options.scrollToPosition(index)
        // A second layout after the scroll brings the row at index into view, so
        // findViewByPosition can return it.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        decor.layout(0, 0, decor.measuredWidth, decor.measuredHeight)
        val option = options.layoutManager!!.findViewByPosition(index)!!
        // single() also checks that the option's row holds exactly one text.
        assertEquals(string(R.string.share_option_manage_enroll), texts(option).single())
        option.performClick()

        val page = open(EnrollManageActivity::class.java, awaitStarted(EnrollManageActivity::class.java))
        waitForRows(page, listOf("甲$n", "乙$n"))
        assertEquals("2", page.findViewById<TextView>(R.id.tv_partake_num).text.toString())

        pastTapGuard()
        row(page, "甲$n").findViewById<View>(R.id.tv_enroll_agree).performClick()
        // A pass first asks for confirmation, which confirmDialog answers.
        confirmDialog(page)
        waitUntil("the pass to be stored") { applyOf(a, postId).get("status").asInt == 1 }
        waitUntil("the row to show it") {
            // After a pass, the agree button's label turns into the agreed string.
            row(page, "甲$n").findViewById<TextView>(R.id.tv_enroll_agree).text == string(R.string.choice_has_agree)
        }

        pastTapGuard()
        row(page, "乙$n").findViewById<View>(R.id.tv_enroll_disagree).performClick()
        confirmDialog(page)
        waitUntil("the refusal to be stored") { applyOf(b, postId).get("status").asInt == -1 }
        waitUntil("the row to show it") {
            // A rejection is shown on the same agree view, with the not-agreed string.
            row(page, "乙$n").findViewById<TextView>(R.id.tv_enroll_agree).text == string(R.string.choice_not_agree)
        }
    }

    @Test
    fun filtersAndSearchListTheMatchingApplicants() {
        val organiser = signInNewUser("组织者")
        val postId = publishEnrollPost("筛选 ${System.nanoTime()}", listOf("姓名" to true))
        val n = System.nanoTime() % 100000
        // passed, the unnamed middle one and gone are the uids of 丙, 丁 and 戊, in that order.
        val (passed, _, gone) = applicants(postId, "丙$n", "丁$n", "戊$n")
        // Made while 戊 is still the signed-in user, so it cancels 戊's application, as the status
        // -2 asserted below shows.
        call("POST", "u/content/auth/enter/apply/cancel/$postId")
        signInAgain(organiser)
        // Passes 丙 at the backend, which leaves 丁 as the only applicant waiting.
        call("POST", "u/content/auth/enter/apply/pass/${applyOf(passed, postId).get("id").asLong}")
        assertEquals(-2, applyOf(gone, postId).get("status").asInt)

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PageRouter.openEnrollManage(host, postId)
        val page = open(EnrollManageActivity::class.java, awaitStarted(EnrollManageActivity::class.java))
        waitForRows(page, listOf("丙$n", "丁$n", "戊$n"))

        // Each filter must list only the applicants with its status: passed shows 丙, cancelled
        // shows 戊 and waiting shows 丁.
        page.findViewById<View>(R.id.tv_select_pass).performClick()
        waitForRows(page, listOf("丙$n"), absent = listOf("丁$n", "戊$n"))
        page.findViewById<View>(R.id.tv_select_canceled).performClick()
        waitForRows(page, listOf("戊$n"), absent = listOf("丙$n", "丁$n"))
        page.findViewById<View>(R.id.tv_select_verifying).performClick()
        waitForRows(page, listOf("丁$n"), absent = listOf("丙$n", "戊$n"))

        page.findViewById<View>(R.id.tv_select_all).performClick()
        waitForRows(page, listOf("丙$n", "丁$n", "戊$n"))
        // The search runs on the keyboard's search action rather than on the typing alone.
        page.findViewById<EditText>(R.id.et_search).apply { setText("丁$n"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        waitForRows(page, listOf("丁$n"), absent = listOf("丙$n", "戊$n"))
    }

    @Test
    fun passBeyondTheEventsPlacesShowsTheBackendMessage() {
        val organiser = signInNewUser("组织者")
        // With number = 1, passing the first applicant at the backend leaves the second to be
        // refused below.
        val postId = publishEnrollPost("限一人 ${System.nanoTime()}", listOf("姓名" to true), number = 1)
        val n = System.nanoTime() % 100000
        val (first, second) = applicants(postId, "己$n", "庚$n")
        signInAgain(organiser)
        call("POST", "u/content/auth/enter/apply/pass/${applyOf(first, postId).get("id").asLong}")

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PageRouter.openEnrollManage(host, postId)
        val page = open(EnrollManageActivity::class.java, awaitStarted(EnrollManageActivity::class.java))
        waitForRows(page, listOf("己$n", "庚$n"))
        pastTapGuard()
        row(page, "庚$n").findViewById<View>(R.id.tv_enroll_agree).performClick()
        confirmDialog(page)
        // The backend's refusal shows as a toast carrying its message.
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "活动人数已满" }
        // The application stays at status 0, still waiting.
        assertEquals(0, applyOf(second, postId).get("status").asInt)
        val agree = row(page, "庚$n").findViewById<TextView>(R.id.tv_enroll_agree)
        // The row is unchanged: the agree button keeps its pass label and the reject button is
        // still visible.
        assertEquals(string(R.string.post_enroll_manage_pass_btn), agree.text.toString())
        assertNotNull(row(page, "庚$n").findViewById<View>(R.id.tv_enroll_disagree).takeIf { it.visibility == View.VISIBLE })
        // The page stays open after the refusal.
        assertFalse(page.isFinishing)
    }
}
