/*
 * Fills in the enrolment form page opened from the article editor's bar, returns the form to the
 * editor and publishes the article. It then checks that the stored post's enterId points at an
 * enrolment row with the form's title and place. Two more fresh users sign up through the backend,
 * the author signs in again, and the manage page must count both. Last, the row's end time is
 * moved into the past, and a further sign-up must be refused with the backend's message.
 */
package com.meizu.galtanor.ui.edit

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.DialogFragment
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.google.gson.JsonObject
import com.meizu.common.widget.ScrollTextView
import com.meizu.galtanor.ui.edit.PublishScreens.awaitStarted
import com.meizu.galtanor.ui.edit.PublishScreens.awaitStartedForResult
import com.meizu.galtanor.ui.edit.PublishScreens.call
import com.meizu.galtanor.ui.edit.PublishScreens.deliverResult
import com.meizu.galtanor.ui.edit.PublishScreens.open
import com.meizu.galtanor.ui.edit.PublishScreens.openEditor
import com.meizu.galtanor.ui.edit.PublishScreens.pastTapGuard
import com.meizu.galtanor.ui.edit.PublishScreens.rows
import com.meizu.galtanor.ui.edit.PublishScreens.signInAgain
import com.meizu.galtanor.ui.edit.PublishScreens.signInNewUser
import com.meizu.galtanor.ui.edit.PublishScreens.viewWithText
import com.meizu.galtanor.ui.edit.PublishScreens.waitUntil
import com.meizu.galtanor.ui.edit.enroll.EnrollCreateActivity
import com.meizu.galtanor.ui.edit.enroll.manage.EnrollManageActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import route.PageRouter

/**
 * An enrolment form added to an article from the editor's bar: it shows in the editor, is stored with the published
 * article and takes sign-ups until the end its form set.
 */
@RunWith(RobolectricTestRunner::class)
class EnrollCreateTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    @Test
    fun enrolmentFormIsCreatedAndPublishedWithTheArticle() {
        val me = signInNewUser()
        val editor = openEditor("article")
        // The entry is not visible at once, so the test waits for it before the click.
        waitUntil("the enrolment entry") { editor.findViewById<View>(R.id.view_add_enroll).visibility == View.VISIBLE }
        editor.findViewById<View>(R.id.view_add_enroll).performClick()

        val (started, _) = awaitStartedForResult(editor, EnrollCreateActivity::class.java)
        val page = open(EnrollCreateActivity::class.java, started)
        val title = "周末试驾会 ${System.nanoTime()}"
        page.findViewById<EditText>(R.id.et_enroll_name_input).setText(title)
        // The activity takes place five days from now.
        page.findViewById<View>(R.id.tv_enroll_time_choose).performClick()
        // The date dialog is a DialogFragment; the wait ends once one has a view, which the next
        // line takes.
        waitUntil("the date dialog") { page.supportFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        val dialog = page.supportFragmentManager.fragments.first { it is DialogFragment }.requireView()
        dialog.findViewById<ScrollTextView>(R.id.sv_date).b0(5, false)
        pastTapGuard()
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        page.findViewById<EditText>(R.id.et_enroll_location_input).setText("城东展厅")
        page.findViewById<EditText>(R.id.et_enroll_partake_num_input).setText("20")
        page.findViewById<EditText>(R.id.et_enroll_pass_num_input).setText("10")
        page.findViewById<EditText>(R.id.et_enroll_introduce).setText("带驾照来试驾新车")
        page.findViewById<View>(R.id.tv_select_day1).performClick()
        pastTapGuard()
        page.findViewById<View>(R.id.tv_confirm).performClick()
        // The form page must finish before its result is handed to the editor.
        waitUntil("the form page to answer") { page.isFinishing }
        deliverResult(editor, started, page)
        // The form shows in the editor as a view carrying its title; the search covers the whole
        // window.
        waitUntil("the form in the editor") { viewWithText(editor.window.decorView, title) != null }

        editor.findViewById<EditText>(R.id.et_title).setText("报名：$title")
        pastTapGuard()
        editor.findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil("the article to be stored") { rows("posts") { it.get("uid").asLong == me }.isNotEmpty() }
        val post = rows("posts") { it.get("uid").asLong == me }.single()
        // The post's enterId links it to the enrolment row; single() fails if no row or several
        // rows match.
        val enroll = rows("enrolls") { it.get("id").asLong == post.get("enterId").asLong }.single()
        assertEquals(title, enroll.get("title").asString)
        assertEquals("城东展厅", enroll.get("place").asString)

        // Sign-up is open for the one day picked: two sign-ups are taken and the manage page shows it running.
        val postId = post.get("id").asLong
        // The answers are keyed by the form's field names.
        val answers = JsonObject().apply { addProperty("姓名", "报名者"); addProperty("手机号", "13800000000") }
        // Each round signs in a new user, so the two sign-ups come from two different members, and
        // each call must answer with code 200.
        repeat(2) { signInNewUser(); assertEquals(200, call("POST", "u/content/auth/enter/apply/$postId", answers).get("code").asInt) }
        // Back as the article's author before the manage page is opened.
        signInAgain(me)
        PageRouter.openEnrollManage(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), postId)
        val manage = open(EnrollManageActivity::class.java, awaitStarted(EnrollManageActivity::class.java))
        // Polls until the sign-up count reads 2, one for each application above.
        waitUntil("the manage page") { manage.findViewById<TextView>(R.id.tv_partake_num).text.toString() == "2" }
        assertEquals("23小时", manage.findViewById<TextView>(R.id.tv_overdue_time).text.toString())
        // Once its end (stored in seconds) has passed, a sign-up is refused.
        synchronized(PublishScreens.data) { enroll.addProperty("endTime", System.currentTimeMillis() / 1000 - 60) }
        // A new member, so the refusal cannot come from a repeated sign-up.
        signInNewUser()
        assertEquals("报名已截止", call("POST", "u/content/auth/enter/apply/$postId", answers).get("msg").asString)
    }
}
