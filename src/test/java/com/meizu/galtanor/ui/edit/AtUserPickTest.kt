/*
 * Drives the @ mention flow from start to end. A tap on the editor's @ button starts the member
 * picker for a result, and the test opens that intent as a real picker. It taps the member's row,
 * waits for the picker to finish and hands its result back to the editor, then waits for "@name"
 * in the content field. One test reaches the member through the followed list and the other
 * through the search box.
 */
package com.meizu.galtanor.ui.edit

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.edit.PublishScreens.awaitStartedForResult
import com.meizu.galtanor.ui.edit.PublishScreens.call
import com.meizu.galtanor.ui.edit.PublishScreens.deliverResult
import com.meizu.galtanor.ui.edit.PublishScreens.open
import com.meizu.galtanor.ui.edit.PublishScreens.openEditor
import com.meizu.galtanor.ui.edit.PublishScreens.pastTapGuard
import com.meizu.galtanor.ui.edit.PublishScreens.rowWith
import com.meizu.galtanor.ui.edit.PublishScreens.signInNewUser
import com.meizu.galtanor.ui.edit.PublishScreens.waitUntil
import com.meizu.galtanor.ui.edit.extra.user.AtUserSelectActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The editor's @ button: its picker lists the members the user follows and finds members by name; the one chosen is mentioned in the text. */
@RunWith(RobolectricTestRunner::class)
class AtUserPickTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    @Test
    fun followedMemberChosenInThePickerIsMentioned() {
        // The modulo keeps the name short while still varying it between runs; a nanoTime ending
        // in 1234567 gives 34567.
        val name = "好友${System.nanoTime() % 100000}"
        val friend = signInNewUser(name)
        // The second sign-in makes a new current user, so the follow below is made by that user,
        // with the friend as someone else.
        signInNewUser()
        call("POST", "u/member/follow?uid=$friend")
        val editor = openEditor("dynamic")
        pastTapGuard()
        editor.findViewById<View>(R.id.iv_at_user).performClick()

        // The intent the editor started is needed twice: here to open the picker, and later by
        // deliverResult to route its answer.
        val (started, _) = awaitStartedForResult(editor, AtUserSelectActivity::class.java)
        val picker = open(AtUserSelectActivity::class.java, started)
        var list: RecyclerView? = null
        // The list is fetched again on every poll because it may not exist yet; the condition
        // holds only once a row shows the name.
        waitUntil("the followed member in the picker") {
            list = picker.findViewById(R.id.rv_hot_result)
            list?.let { rowWith(it, name) } != null
        }
        pastTapGuard()
        rowWith(list!!, name)!!.performClick()
        // The picker must have answered and be finishing before its result is passed to the
        // editor.
        waitUntil("the picker to answer") { picker.isFinishing }
        deliverResult(editor, started, picker)
        waitUntil("the mention in the text") { editor.findViewById<EditText>(R.id.et_content).text.contains("@$name") }
    }

    @Test
    fun keywordSearchListsTheMatchingMember() {
        val name = "搜索${System.nanoTime() % 100000}"
        signInNewUser(name)
        // Unlike the first test, no follow is made, so the member can turn up only through the
        // search.
        signInNewUser()
        val editor = openEditor("dynamic")
        pastTapGuard()
        editor.findViewById<View>(R.id.iv_at_user).performClick()
        val (started, _) = awaitStartedForResult(editor, AtUserSelectActivity::class.java)
        val picker = open(AtUserSelectActivity::class.java, started)

        // After the name is typed, the search results list is polled until a row carrying that
        // name shows.
        picker.findViewById<EditText>(R.id.et_search).setText(name)
        val list = picker.findViewById<RecyclerView>(R.id.rv_search_result)
        waitUntil("the matching member in the results") { rowWith(list, name) != null }
        pastTapGuard()
        rowWith(list, name)!!.performClick()
        waitUntil("the picker to answer") { picker.isFinishing }
        deliverResult(editor, started, picker)
        waitUntil("the mention in the text") { editor.findViewById<EditText>(R.id.et_content).text.contains("@$name") }
    }
}
