/*
 * Tests the points page end to end. A new user is signed in, and that user's balance and two
 * history records are written straight into the shared backend data. The page is then reached by
 * tapping the points field on the home screen's mine tab. The test checks the locale-formatted
 * balance, that the whole-history tab shows both records with the earned one as "+ 300", and that
 * the spent tab's pages hold only the spent record.
 */
package com.meizu.galtanor.ui.setting.points

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.google.gson.JsonObject
import com.meizu.galtanor.ui.home.member.main.MeFragment
import com.meizu.galtanor.ui.member.MemberScreens.data
import com.meizu.galtanor.ui.member.MemberScreens.nextStarted
import com.meizu.galtanor.ui.member.MemberScreens.open
import com.meizu.galtanor.ui.member.MemberScreens.openHome
import com.meizu.galtanor.ui.member.MemberScreens.signInNew
import com.meizu.galtanor.ui.member.MemberScreens.texts
import com.meizu.galtanor.ui.member.MemberScreens.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.NumberFormat

/** The points page opened from the mine tab: the balance and the history, whole and by kind. */
@RunWith(RobolectricTestRunner::class)
class PointsRecordTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    /**
     * Sets [uid]'s balance on the backend. Any home screen still open (this test's or an earlier one's) registers
     * points at sign-in with a balance of 0, and the store opens accounts with 5000: the one account is set here.
     */
    private fun setBalance(uid: Long, balance: Int) = synchronized(data) {
        // Finds the account for the uid or adds one, so repeated calls still leave a single row
        // for that uid. The whole find-or-add runs under data's lock, so other code locking the
        // same object cannot come between the search and the insert.
        val account = data.list("pointsAccounts").firstOrNull { it.get("uid").asLong == uid }
            ?: data.add("pointsAccounts", JsonObject().apply { addProperty("uid", uid) })
        account.addProperty("balance", balance)
    }

    /** A history record as the store writes them (1 earned, 2 spent). */
    private fun addRecord(uid: Long, points: Int, type: Int, title: String) {
        // The record is written with the same fields the page reads; the time is the current wall
        // clock in milliseconds.
        data.add("pointsRecords", JsonObject().apply {
            addProperty("uid", uid)
            addProperty("changePoints", points)
            addProperty("pointsOperateType", type)
            addProperty("title", title)
            addProperty("time", System.currentTimeMillis())
        })
    }

    @Test
    fun balanceAndHistoryFromTheMineTab() {
        // The nanoTime suffix makes the name unique across tests that share one backend; the
        // record titles below get one too, so text matches cannot hit another test's rows.
        val me = signInNew("积分" + System.nanoTime())
        setBalance(me, 12345)
        val earned = "积分商城退款" + System.nanoTime()
        val spent = "积分商城兑换" + System.nanoTime()
        addRecord(me, 300, 1, earned)
        addRecord(me, 120, 2, spent)

        val home = openHome(5)
        // A lambda rather than a value, because the MeFragment and its view may not exist yet;
        // they are looked up afresh on every poll.
        val mine = { home.supportFragmentManager.fragments.firstOrNull { it is MeFragment }?.view }
        waitUntil("the mine tab") { mine()?.findViewById<View>(R.id.tv_integrals) != null }
        mine()!!.findViewById<View>(R.id.tv_integrals).performClick()
        val page = open<PointsRecordActivity>(nextStarted(home))

        // The expected text uses the default locale's digit grouping. For example, 12345 becomes
        // "12,345" in an English locale. The balance view must show exactly this string.
        val balance = NumberFormat.getInstance().format(12345)
        waitUntil("the balance $balance") { page.findViewById<TextView>(R.id.tv_points).text.toString() == balance }
        // Both titles must appear somewhere in the window before the first tab counts as loaded;
        // each one is matched as a substring of a view's text.
        waitUntil("both records on the first tab") { texts(page.window.decorView).let { t -> t.any { earned in it } && t.any { spent in it } } }
        assertTrue(texts(page.window.decorView).contains("+ 300"))

        // The spent tab asks the backend for spent points only.
        page.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(2, false)
        waitUntil("the spent record on the spent tab") {
            // The pager is searched on each poll, because the spent page's list arrives from the
            // backend after the switch.
            page.findViewById<ViewPager2>(R.id.view_pager).let { texts(it).any { t -> spent in t } && texts(it).none { t -> earned in t } }
        }
        assertFalse(texts(page.findViewById(R.id.view_pager)).contains("+ 300"))
    }
}
