/*
 * Checks the demo member's medal list and the wear and take-off buttons on a medal's detail page
 * against the backend's data. The helpers read and write medalWear records directly under a lock
 * on data. Each test therefore first puts the member in a known wearing state, then drives the UI
 * and waits for the record to change.
 */
package com.meizu.galtanor.ui.member.medal

import account2.AccountManager
import android.content.Intent
import android.widget.TextView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.google.gson.JsonObject
import com.meizu.galtanor.ui.member.MemberScreens.data
import com.meizu.galtanor.ui.member.MemberScreens.pastTapGuard
import com.meizu.galtanor.ui.member.MemberScreens.viewWithText
import com.meizu.galtanor.ui.member.MemberScreens.waitUntil
import com.meizu.galtanor.ui.member.medal.detail.MemberMedalDetailActivity
import com.meizu.galtanor.ui.member.medal.list.MemberMedalListActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.SignIn

/** The signed-in member's medals: the list with the worn one, and wearing and taking off on the detail page. */
@RunWith(RobolectricTestRunner::class)
class MemberMedalTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    /**
     * Returns null when the member wears nothing; it locks data just as setWorn does, so a read
     * never sees the list halfway through a change.
     */
    private fun wornBy(uid: Long): Long? = synchronized(data) {
        data.list("medalWear").firstOrNull { it.get("uid").asLong == uid }?.get("medalId")?.asLong
    }

    /**
     * Removing all of the uid's records first keeps at most one per member, so calling
     * setWorn(uid, 1) twice still leaves one record, and null leaves the member wearing nothing.
     */
    private fun setWorn(uid: Long, medalId: Long?) = synchronized(data) {
        data.list("medalWear").removeIf { it.get("uid").asLong == uid }
        if (medalId != null) data.add("medalWear", JsonObject().apply {
            addProperty("uid", uid)
            addProperty("medalId", medalId)
        })
    }

    @Test
    fun listShowsCountAndTheWornMedal() {
        SignIn.asDemoUser()
        val me = AccountManager.getUserId()
        // Wearing medal 1 beforehand is what gives the list its current-wearing card, which the
        // wait below looks for.
        setWorn(me, 1L)
        // As the mine tab's medal row opens it.
        val intent = Intent(RuntimeEnvironment.getApplication(), MemberMedalListActivity::class.java)
            .putExtra("member_uid", me)
            .putExtra("member_name", AccountManager.getAccount()?.nickname)
        val page = Robolectric.buildActivity(MemberMedalListActivity::class.java, intent).setup().get()
        val wearing = page.getString(R.string.medal_current_wearing)
        waitUntil("the medal card") { page.findViewById<TextView>(R.id.tv_wearing_tips).text.toString() == wearing }
        // The expected count is worked out from memberMedals, not fixed, so medals that other
        // tests add for the demo user cannot break it.
        val held = synchronized(data) { data.list("memberMedals").count { it.get("uid").asLong == me } }
        assertEquals(page.getString(R.string.member_medal_get_count, "$held"), page.findViewById<TextView>(R.id.tv_activate_count).text.toString())
    }

    @Test
    fun wearAndTakeOffOnTheDetailPage() {
        SignIn.asDemoUser()
        val me = AccountManager.getUserId()
        // Starting with nothing worn makes the page offer wear rather than take-off.
        setWorn(me, null)
        // As the medal link dcapp://user/medal-details?userId=&medalId= opens it.
        val intent = Intent(RuntimeEnvironment.getApplication(), MemberMedalDetailActivity::class.java)
            .putExtra("member_uid", me)
            .putExtra("medal_id", 1L)
        val page = Robolectric.buildActivity(MemberMedalDetailActivity::class.java, intent).setup().get()
        val wear = page.getString(R.string.medal_action_wear)
        val takeOff = page.getString(R.string.medal_action_wear_cancel)
        waitUntil("the wear button") { viewWithText(page.window.decorView, wear) != null }

        viewWithText(page.window.decorView, wear)!!.performClick()
        // The backend record is checked before the button, which proves the tap reached the
        // backend and did not only change the UI.
        waitUntil("the medal to be worn") { wornBy(me) == 1L }
        waitUntil("the take-off button") { viewWithText(page.window.decorView, takeOff) != null }

        pastTapGuard()
        viewWithText(page.window.decorView, takeOff)!!.performClick()
        // Taking off must remove the record entirely, so wornBy returns null.
        waitUntil("the medal to be taken off") { wornBy(me) == null }
    }
}
