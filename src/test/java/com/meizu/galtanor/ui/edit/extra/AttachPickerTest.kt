package com.meizu.galtanor.ui.edit.extra

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.edit.PostEditActivity
import com.meizu.galtanor.ui.edit.extra.circle.CircleSelectActivity
import com.meizu.galtanor.ui.edit.extra.topic.TopicSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import route.PageRouter
import testsupport.SignIn

/** The topic and circle pickers the editor opens, and their answer back to the editor. */
@RunWith(RobolectricTestRunner::class)
class AttachPickerTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    private val data get() = StandInBackend.shared().data

    @Before
    fun signIn() {
        SignIn.asDemoUser()
    }

    /** The next Intent started for [type], passing over others the sign-in left in the queue. */
    private fun awaitStarted(type: Class<*>): Intent {
        var found: Intent? = null
        waitUntil("${type.simpleName} to be started") {
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.component?.className == type.name }?.also { found = it } != null
        }
        return found!!
    }

    /** The next Intent started for a result for [type]. */
    private fun awaitStartedForResult(type: Class<*>): Intent {
        var found: Intent? = null
        waitUntil("${type.simpleName} to be started") {
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component?.className == type.name }?.also { found = it } != null
        }
        return found!!
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what (last toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()})")
    }

    private fun <T : View> findAll(view: View, type: Class<T>, out: MutableList<T> = mutableListOf()): List<T> {
        if (type.isInstance(view)) out.add(type.cast(view))
        if (view is ViewGroup) for (i in 0 until view.childCount) findAll(view.getChildAt(i), type, out)
        return out
    }

    private fun openDynamicEditor(): PostEditActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PageRouter.openDynamicEdit(activity = host)
        val editor = Robolectric.buildActivity(PostEditActivity::class.java, awaitStarted(PostEditActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return editor
    }

    /** Clicks the list row (a child of [list]) that shows [text]. */
    private fun clickRowWith(list: ViewGroup, text: String) {
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> findAll(row, TextView::class.java).any { it.text.toString().contains(text) } }
        row.performClick()
    }

    @Test
    fun newTopicIsCreatedAndInsertedIntoThePost() {
        val editor = openDynamicEditor()
        editor.findViewById<View>(R.id.iv_add_topic).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = awaitStartedForResult(TopicSelectActivity::class.java)
        val picker = Robolectric.buildActivity(TopicSelectActivity::class.java, started).setup().get()

        val title = "新话题${System.nanoTime() % 100000}"
        picker.findViewById<EditText>(R.id.et_search).setText(title)
        val results = picker.findViewById<ViewGroup>(R.id.rv_search_result)
        waitUntil("the create entry to show") {
            results.childCount > 0 && findAll(results, TextView::class.java).any { it.text.toString().contains(title) }
        }
        clickRowWith(results, title)
        waitUntil("the picker to answer") { picker.isFinishing }
        assertTrue(data.list("topics").any { it.get("title").asString == title })

        val answer = shadowOf(picker)
        shadowOf(editor).receiveResult(started, answer.resultCode, answer.resultIntent)
        val content = editor.findViewById<EditText>(R.id.et_content)
        waitUntil("the topic to be inserted") { content.text.toString().contains(title) }
    }

    @Test
    fun chosenCircleShowsInTheEditorBar() {
        val editor = openDynamicEditor()
        // The editor opens the circle picker for result 1000 from its circle chip.
        val opener = Intent(editor, CircleSelectActivity::class.java)
        editor.startActivityForResult(opener, 1000)
        val picker = Robolectric.buildActivity(CircleSelectActivity::class.java, opener).setup().get()
        picker.findViewById<EditText>(R.id.et_search).setText("摄影")
        val results = picker.findViewById<ViewGroup>(R.id.rv_search_result)
        println("DEBUG circles " + data.list("circles").map { it.get("name") })
        waitUntil("the search to list the circle") {
            println("DEBUG rows " + results.childCount + " " + findAll(picker.window.decorView, TextView::class.java).map { it.text })
            results.childCount > 0 && findAll(results, TextView::class.java).any { it.text.toString() == "摄影" }
        }
        clickRowWith(results, "摄影")

        assertTrue(picker.isFinishing)

        val answer = shadowOf(picker)
        shadowOf(editor).receiveResult(opener, answer.resultCode, answer.resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        val status = editor.findViewById<ViewGroup>(R.id.ll_status)
        assertTrue(findAll(status, TextView::class.java).any { it.text.toString().contains("摄影") })
    }
}
