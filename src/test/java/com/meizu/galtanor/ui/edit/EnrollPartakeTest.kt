/*
 * Drives the event sign-up page end to end against StandInBackend. A test publishes an enrolment
 * post as one new user and signs in as another. It then opens the page from the post detail with
 * openPartake and fills rows it finds by their item titles. Finally it reads the backend's
 * enrollApplies and enrolls rows to check what was stored. Users switch mid-test through
 * signInNewUser and signInAgain, and each request a page sends goes as whoever is signed in at
 * that moment.
 */
package com.meizu.galtanor.ui.edit

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.google.gson.JsonParser
import com.meizu.galtanor.ui.edit.PublishScreens.call
import com.meizu.galtanor.ui.edit.PublishScreens.confirmDialog
import com.meizu.galtanor.ui.edit.PublishScreens.openPartake
import com.meizu.galtanor.ui.edit.PublishScreens.pastTapGuard
import com.meizu.galtanor.ui.edit.PublishScreens.publishEnrollPost
import com.meizu.galtanor.ui.edit.PublishScreens.rowWith
import com.meizu.galtanor.ui.edit.PublishScreens.rows
import com.meizu.galtanor.ui.edit.PublishScreens.signInAgain
import com.meizu.galtanor.ui.edit.PublishScreens.signInNewUser
import com.meizu.galtanor.ui.edit.PublishScreens.signUpAtBackend
import com.meizu.galtanor.ui.edit.PublishScreens.texts
import com.meizu.galtanor.ui.edit.PublishScreens.waitUntil
import com.meizu.galtanor.ui.edit.enroll.EnrollInfoInputActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Signing up for an event on the sign-up page that the post detail's enrolment button opens,
 * editing and cancelling the sign-up.
 */
@RunWith(RobolectricTestRunner::class)
class EnrollPartakeTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Called only for its side effect: the shared backend is running before the first test
            // of the class signs anyone in.
            StandInBackend.shared()
        }
    }

    /**
     * Waits until the form list has more than one child, because rows are added after the page
     * opens. Only then does it hand the list out, so callers never search a half-built form.
     */
    private fun inputs(page: EnrollInfoInputActivity): RecyclerView {
        waitUntil("the sign-up form") { page.findViewById<RecyclerView>(R.id.rv_inputs)?.childCount ?: 0 > 1 }
        return page.findViewById(R.id.rv_inputs)
    }

    /**
     * Finds the first direct row whose visible text contains the item title and returns that row's
     * input. The !! throws if the form has no such item.
     */
    private fun field(page: EnrollInfoInputActivity, title: String): EditText =
        rowWith(inputs(page), title)!!.findViewById(R.id.et_items)

    private fun submit(page: EnrollInfoInputActivity) {
        // Clears the app's repeated-tap guard first, so a submit right after an earlier tap is not
        // swallowed.
        pastTapGuard()
        page.findViewById<View>(R.id.tv_confirm).performClick()
    }

    /**
     * Reads a snapshot of the backend's sign-ups, keeping only those of the user with this uid.
     */
    private fun myApplies(uid: Long) = rows("enrollApplies") { it.get("uid").asLong == uid }

    @Test
    fun signUpIsStoredEditedThenCancelled() {
        signInNewUser("组织者")
        // The nanoTime suffix keeps titles unique, because every test in the run shares one
        // backend.
        val title = "试驾会 ${System.nanoTime()}"
        val postId = publishEnrollPost(title, listOf("姓名" to true, "车型" to false))
        // A second account signs up, so the applicant is never the organiser who published the
        // post.
        val me = signInNewUser("报名者")

        val (page, _) = openPartake(postId)
        assertTrue(texts(page.window.decorView).any { it.contains(title) })
        field(page, "姓名").setText("张三")
        field(page, "车型").setText("轿车")
        submit(page)
        // The page finishes only after the backend has answered, so this wait also covers the
        // request.
        waitUntil("the sign-up to be sent") { page.isFinishing }
        assertEquals(1000, shadowOf(page).resultCode)
        // single() fails if the backend holds no sign-up or more than one for this user.
        val apply = myApplies(me).single()
        assertEquals(0, apply.get("status").asInt)
        // The answers are stored as a JSON string keyed by item title, so they are parsed again
        // before checking.
        val answers = JsonParser.parseString(apply.get("fieldData").asString).asJsonObject
        assertEquals("张三", answers.get("姓名").asString)
        assertEquals("轿车", answers.get("车型").asString)

        // Opened again, the page shows the stored answers, which are edited.
        val (edit, _) = openPartake(postId)
        // The stored answers reach the form asynchronously, so the test waits for the first one to
        // appear before editing.
        waitUntil("the stored answers") { field(edit, "姓名").text.toString() == "张三" }
        // A user who has already signed up sees the edit label on the confirm button instead of
        // the first-time one.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.enroll_input_edit),
            edit.findViewById<android.widget.TextView>(R.id.tv_confirm).text.toString())
        field(edit, "车型").setText("SUV")
        submit(edit)
        waitUntil("the edit to be sent") { edit.isFinishing }
        // There is still exactly one row, so the edit changed the existing sign-up rather than
        // adding another.
        assertEquals("SUV", JsonParser.parseString(myApplies(me).single().get("fieldData").asString).asJsonObject.get("车型").asString)

        // And once more, the sign-up is cancelled.
        val (again, _) = openPartake(postId)
        waitUntil("the edited answers") { field(again, "车型").text.toString() == "SUV" }
        // Cancelling asks for confirmation first, and nothing is sent until confirmDialog taps the
        // dialog's choice.
        again.findViewById<View>(R.id.tv_cancel_partake).performClick()
        confirmDialog(again)
        waitUntil("the cancel to be sent") { again.isFinishing }
        assertEquals(1001, shadowOf(again).resultCode)
        // The cancelled sign-up stays stored, with status -2 instead of 0.
        assertEquals(-2, myApplies(me).single().get("status").asInt)
        // The enrolment's applied count goes back to 0 once the only sign-up is cancelled.
        assertEquals(0, rows("enrolls") { it.get("contentId").asLong == postId }.single().get("appliedNumber").asInt)
    }

    @Test
    fun emptyFormIsRefusedAsTheCodeRefusesIt() {
        signInNewUser("组织者")
        val withRequired = publishEnrollPost("必填 ${System.nanoTime()}", listOf("姓名" to true, "备注" to false))
        val withoutRequired = publishEnrollPost("选填 ${System.nanoTime()}", listOf("备注" to false))
        val me = signInNewUser("报名者")

        // A required item left empty (or only blanks) keeps the button off and is refused.
        val (page, _) = openPartake(withRequired)
        field(page, "备注").setText("随便看看")
        // Only blanks count as empty, so the required item still blocks the button.
        field(page, "姓名").setText("   ")
        assertFalse(page.findViewById<View>(R.id.tv_confirm).isEnabled)
        // View.performClick calls the click listener even on a disabled view, so the refusal toast
        // comes from the page's own check.
        submit(page)
        assertEquals("您还有必填项没有填写", ShadowToast.getTextOfLatestToast())
        field(page, "姓名").setText("李四")
        assertTrue(page.findViewById<View>(R.id.tv_confirm).isEnabled)

        // Without required items, at least one item must be filled.
        val (other, _) = openPartake(withoutRequired)
        // Nothing is typed here, so the page has no item to send.
        submit(other)
        assertEquals("您还没有填写任何内容", ShadowToast.getTextOfLatestToast())
        assertFalse(other.isFinishing)
        // Neither refused submit reached the backend.
        assertTrue(myApplies(me).isEmpty())
    }

    @Test
    fun fullEventShowsTheBackendMessage() {
        signInNewUser("组织者")
        // applyNumber = 1 leaves room for a single sign-up.
        val postId = publishEnrollPost("限一人 ${System.nanoTime()}", listOf("姓名" to true), applyNumber = 1)
        val me = signInNewUser("后到者")
        // The page is opened and its form loaded before the only place is taken.
        val (page, _) = openPartake(postId)
        // While the page is open, someone else takes the only place.
        signInNewUser("先到者")
        signUpAtBackend(postId, mapOf("姓名" to "王五"))
        // The first user is signed in again, so the page's submit goes out as them, after the
        // place is gone.
        signInAgain(me)

        field(page, "姓名").setText("赵六")
        submit(page)
        // The backend's refusal message is shown as the toast, and the page stays open.
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "报名人数已满" }
        assertFalse(page.isFinishing)
        assertTrue(myApplies(me).isEmpty())
    }

    @Test
    fun judgedSignUpOpensReadOnly() {
        // The organiser's uid is kept, because only the organiser is later signed in again to
        // judge the sign-up.
        val organiser = signInNewUser("组织者")
        val title = "已审核 ${System.nanoTime()}"
        val postId = publishEnrollPost(title, listOf("姓名" to true))
        val me = signInNewUser("报名者")
        signUpAtBackend(postId, mapOf("姓名" to "孙七"))
        signInAgain(organiser)
        val applyId = myApplies(me).single().get("id").asLong
        // The organiser passes the sign-up directly at the backend; a 200 code means it was
        // accepted.
        assertEquals(200, call("POST", "u/content/auth/enter/apply/pass/$applyId").get("code").asInt)
        signInAgain(me)

        val (page, _) = openPartake(postId)
        // For a judged sign-up the page shows a status view instead of the form, loaded
        // asynchronously.
        waitUntil("the status page") { page.findViewById<View>(R.id.tv_status) != null }
        val status = page.findViewById<android.widget.TextView>(R.id.tv_status)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.choice_has_agree), status.text.toString())
        waitUntil("the answers") { texts(page.window.decorView).contains("孙七") }
        // Read-only: there is no form to send.
        assertTrue(page.findViewById<View>(R.id.rv_inputs) == null)
    }

    @Test
    fun recreatedSignUpPageKeepsOneForm() {
        signInNewUser("组织者")
        val postId = publishEnrollPost("重建 ${System.nanoTime()}", listOf("姓名" to true))
        signInNewUser("报名者")
        // The starting Intent is kept, so a second copy of the page can be built from it.
        val (_, started) = openPartake(postId)

        // setup() takes the new page through create, start and resume, as a normal launch does.
        val controller = Robolectric.buildActivity(EnrollInfoInputActivity::class.java, started).setup()
        // Waits until this copy's form has loaded before recreating it.
        inputs(controller.get())
        // As on a rotation: the form comes back restored and the answer is delivered again.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val page = controller.get()
        // Exactly one fragment sits in the container after recreation: the restored form, with no
        // second one added on top.
        assertEquals(1, page.supportFragmentManager.fragments.count { it.id == R.id.fl_container })
    }
}
