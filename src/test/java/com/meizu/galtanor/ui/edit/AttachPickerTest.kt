/*
 * Robolectric tests of the editor's circle and topic pickers, driven through the PublishScreens
 * helpers against the shared StandInBackend. Each picker round follows one order. The test taps
 * the editor's entry, takes the intent the editor started for a result, and builds the picker from
 * it. It then types in et_search, taps the matching result row, waits until the picker is
 * finishing, and hands the result back to the editor with deliverResult. The first test then
 * publishes and checks the stored post's circle and topic. The second only checks that creating a
 * topic shows a LoadingDialog at once.
 */
package com.meizu.galtanor.ui.edit

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.edit.PublishScreens.awaitStarted
import com.meizu.galtanor.ui.edit.PublishScreens.awaitStartedForResult
import com.meizu.galtanor.ui.edit.PublishScreens.deliverResult
import com.meizu.galtanor.ui.edit.PublishScreens.open
import com.meizu.galtanor.ui.edit.PublishScreens.pastTapGuard
import com.meizu.galtanor.ui.edit.PublishScreens.rowWith
import com.meizu.galtanor.ui.edit.PublishScreens.rows
import com.meizu.galtanor.ui.edit.PublishScreens.signInNewUser
import com.meizu.galtanor.ui.edit.PublishScreens.viewWithText
import com.meizu.galtanor.ui.edit.PublishScreens.waitUntil
import com.meizu.galtanor.ui.edit.extra.circle.CircleSelectActivity
import com.meizu.galtanor.ui.edit.extra.topic.TopicSelectActivity
import com.meizu.myplusbase.net.bean.CircleItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import richtext.span.LoadingDialog
import route.PageRouter

/** A circle and a topic attached through their select screens, and the post stored with both. */
@RunWith(RobolectricTestRunner::class)
class AttachPickerTest {

    /**
     * BeforeClass starts the shared backend once, before any test in the class runs.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    /**
     * Returns the first circle record with that name. first() throws if the backend holds none.
     */
    private fun circleNamed(name: String) = rows("circles") { it.get("name").asString == name }.first()

    @Test
    fun circleAndTopicChosenInTheirPickersGoWithThePost() {
        // The new user's uid is kept so that this test's post can be found among all posts later.
        val me = signInNewUser()
        // As a circle's page opens the editor from its "+".
        val home = circleNamed("车友圈")
        // A bare FragmentActivity serves as the page that PageRouter starts the editor from, with
        // the circle preset as the post's circle.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PageRouter.openDynamicEdit(CircleItemData(home.get("id").asLong, home.get("name").asString), null, false, host)
        // The editor is built from the intent the host started, so it receives the preset circle.
        val editor = open(PostEditActivity::class.java, awaitStarted(PostEditActivity::class.java))
        val status = editor.findViewById<ViewGroup>(R.id.ll_status)
        waitUntil("the circle chip") { viewWithText(status, "车友圈") != null }

        // Tapping the row that holds the preset circle's chip opens the circle picker.
        rowWith(status, "车友圈")!!.performClick()
        val (circleIntent, _) = awaitStartedForResult(editor, CircleSelectActivity::class.java)
        val circles = open(CircleSelectActivity::class.java, circleIntent)
        circles.findViewById<EditText>(R.id.et_search).setText("摄影")
        val circleResults = circles.findViewById<ViewGroup>(R.id.rv_search_result)
        waitUntil("the circle search") { rowWith(circleResults, "摄影") != null }
        rowWith(circleResults, "摄影")!!.performClick()
        // The picker is finishing once it has chosen, and only then is its result ready to hand
        // back.
        waitUntil("the circle picker to answer") { circles.isFinishing }
        // deliverResult passes the picker's result to the editor, matched to the request intent
        // the picker was started with.
        deliverResult(editor, circleIntent, circles)
        waitUntil("the chosen circle chip") { viewWithText(status, "摄影") != null }

        pastTapGuard()
        editor.findViewById<View>(R.id.iv_add_topic).performClick()
        val (topicIntent, _) = awaitStartedForResult(editor, TopicSelectActivity::class.java)
        val topics = open(TopicSelectActivity::class.java, topicIntent)
        topics.findViewById<EditText>(R.id.et_search).setText("充电攻略")
        val topicResults = topics.findViewById<ViewGroup>(R.id.rv_search_result)
        waitUntil("the topic search") { rowWith(topicResults, "充电攻略") != null }
        rowWith(topicResults, "充电攻略")!!.performClick()
        waitUntil("the topic picker to answer") { topics.isFinishing }
        deliverResult(editor, topicIntent, topics)
        val content = editor.findViewById<EditText>(R.id.et_content)
        // A chosen topic lands in the body text, not in the status row.
        waitUntil("the topic in the text") { content.text.toString().contains("充电攻略") }

        content.append(" 新车第一次充电")
        pastTapGuard()
        editor.findViewById<View>(R.id.tv_confirm).performClick()
        // Only posts by this new user match, so other tests' posts are ignored. single() then
        // requires exactly one.
        waitUntil("the post to be stored") { rows("posts") { it.get("uid").asLong == me }.isNotEmpty() }
        val post = rows("posts") { it.get("uid").asLong == me }.single()
        // The post's forumId is the picked circle, not the preset one the editor was opened with.
        assertEquals(circleNamed("摄影").get("id").asLong, post.get("forumId").asLong)
        val topicId = rows("topics") { it.get("title").asString == "充电攻略" }.first().get("id").asLong
        assertTrue(post.getAsJsonArray("topicIds").any { it.asLong == topicId })
    }

    @Test
    fun creatingANewTopicShowsTheLoadingDialogWhileItIsSent() {
        signInNewUser()
        // The topic picker is opened on its own here, with no editor behind it.
        val topics = open(TopicSelectActivity::class.java, Intent(RuntimeEnvironment.getApplication(), TopicSelectActivity::class.java))
        topics.findViewById<EditText>(R.id.et_search).setText("雪地试驾")
        val results = topics.findViewById<ViewGroup>(R.id.rv_search_result)
        // Typing a title that no topic has yet offers a row that creates it.
        waitUntil("the create entry") { rowWith(results, "雪地试驾") != null }
        pastTapGuard()
        rowWith(results, "雪地试驾")!!.performClick()
        // The check runs right after the tap, without idling the looper, so the dialog must show
        // while the request is being sent.
        assertTrue(ShadowDialog.getShownDialogs().any { it is LoadingDialog && it.isShowing })
    }
}
