/*
 * Tests how dcapp links reach their screens. CallingDelegateActivity forwards a link, as a
 * calling_uri extra, to the home screen or the splash, and the home screen turns the link into a
 * started intent. homeRoutes builds home with a link, polls until home starts an activity (plain
 * or for result), destroys home, and returns that intent or null. The tests cover a goods page
 * that loads content, the splash route, the login gate before and after sign-in, every registered
 * route with sample arguments, and links that home must ignore.
 */
package com.meizu.galtanor.ui.splash

import account2.AccountManager
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.SdkInitHelper
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.detail.GoodsDetailActivity
import com.elmelin.account.view.PasswordLoginActivity
import com.meizu.galtanor.ui.home.GaltaNorHomeActivity
import com.meizu.galtanor.ui.setting.points.PointsRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.SignIn
import java.time.Duration

/** dcapp:// links entered through CallingDelegateActivity and routed by the home screen. */
@RunWith(RobolectricTestRunner::class)
class CallingDelegateActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    /**
     * Up to 150 rounds of advancing the looper clock by 20 ms and sleeping 20 ms, about three
     * seconds of looper time. It returns without failing, so each caller checks the result
     * afterwards.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /** Home opened with the link as CallingDelegateActivity hands it over; returns what home opened. */
    private fun homeRoutes(link: String): Intent? {
        val intent = Intent(RuntimeEnvironment.getApplication(), GaltaNorHomeActivity::class.java)
            .putExtra("calling_uri", link)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val controller = Robolectric.buildActivity(GaltaNorHomeActivity::class.java, intent).setup()
        val home = controller.get()
        var next: Intent? = null
        idleUntil {
            // A login gate starts its screen for result, so both queues are read. The plain queue
            // is read first, and each read consumes the intent it returns.
            next = shadowOf(home).nextStartedActivity
                ?: shadowOf(home).nextStartedActivityForResult?.intent
            next != null
        }
        // Closing home also ends a login flow it started.
        controller.pause().stop().destroy()
        return next
    }

    @Test
    fun goodsLinkOpensGoodsDetail() {
        // Uses the first goods item in the backend data, so the link carries an id the backend can
        // serve.
        val goods = StandInBackend.shared().data.list("storeGoods").first()
        val goodsId = goods.get("id").asInt
        // Home is alive, so the delegate hands the link to home.
        Robolectric.buildActivity(GaltaNorHomeActivity::class.java).setup()
        val link = "dcapp://store/goods-detail?goodsId=$goodsId"
        val delegate = Robolectric.buildActivity(CallingDelegateActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            .setup().get()
        // A single idle lets the delegate finish its routing, and itself, before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(delegate.isFinishing)
        val toHome = shadowOf(delegate).nextStartedActivity
        assertEquals(GaltaNorHomeActivity::class.java.name, toHome.component?.className)
        assertEquals(link, toHome.getStringExtra("calling_uri"))

        val next = homeRoutes(toHome.getStringExtra("calling_uri")!!)
        assertEquals(GoodsDetailActivity::class.java.name, next?.component?.className)
        // -1 is the default, so a missing extra, or one that is not an int, fails the equality.
        assertEquals(goodsId, next!!.getIntExtra("goods_id", -1))

        val detail = Robolectric.buildActivity(GoodsDetailActivity::class.java, next).setup().get()
        // The goods page lists the backend's goods (gallery, title, info ...) in its list.
        val list = detail.findViewById<RecyclerView>(R.id.rv_details)
        // A count above zero shows the goods details came back from the backend and were bound to
        // the list.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue((list.adapter?.itemCount ?: 0) > 0)
    }

    @Test
    fun linkHandedToSplashGoesOnToHome() {
        // The app was closed: the delegate hands the link to the splash, which ends at home.
        app.privacy.PrivacyConsent.saveGrants(listOf("pp", "up"), true, false)
        // The cached time is stored in seconds, unlike the millisecond timestamps used elsewhere
        // in these tests.
        com.blankj.utilcode.util.SPUtils.getInstance("LOCAL_TIME").put("time", System.currentTimeMillis() / 1000)
        val link = "dcapp://points/record"
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra("calling_uri", link)).setup().get()
        var toHome: Intent? = null
        idleUntil { toHome = shadowOf(splash).nextStartedActivity; toHome != null }
        assertEquals(GaltaNorHomeActivity::class.java.name, toHome?.component?.className)
        assertEquals(link, toHome!!.getStringExtra("calling_uri"))
    }

    @Test
    fun loginLinkPassesLoginGate() {
        // As after the privacy consent at start: the account SDK is set up.
        SdkInitHelper.initSdk(RuntimeEnvironment.getApplication())
        // Starts signed out, whatever state earlier tests left, so the first route must stop at
        // the login screen.
        if (AccountManager.isLoggedIn()) AccountManager.logout()
        val gated = homeRoutes("dcapp://points/record")
        assertEquals("signed out, the link asks for login first", PasswordLoginActivity::class.java.name, gated?.component?.className)

        SignIn.asDemoUser()
        val opened = homeRoutes("dcapp://points/record")
        assertEquals(PointsRecordActivity::class.java.name, opened?.component?.className)
    }

    @Test
    fun everyTableLinkOpensItsScreenWithItsExtras() {
        SignIn.asDemoUser()
        // One sample text per argument type. Each sample comes back as the same text through the
        // extra's toString; for example, the float 1.5 prints as "1.5" and the long 7 as "7".
        val samples = mapOf(app.route.ArgType.LONG to "7", app.route.ArgType.INTEGER to "1",
            app.route.ArgType.STRING to "7", app.route.ArgType.BOOLEAN to "true", app.route.ArgType.FLOAT to "1.5")
        for (route in app.route2.RouteRegistry.routes) {
            val query = route.argConfigs.joinToString("&") { "${it.acceptName}=${samples[it.argType]}" }
            val link = "dcapp://${route.acceptHost}${route.acceptPath}" + if (query.isEmpty()) "" else "?$query"
            val opened = homeRoutes(link)
            assertNotNull("$link opens nothing", opened)
            // Only routes without a path injector have their target class compared with the
            // router's destination for configPath; the extras of every route are checked below.
            if (route.pathInjector == null) {
                // completion fills the router's postcard from its route tables, so destination
                // holds the class registered for configPath.
                val expected = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(route.configPath)
                    .also { com.alibaba.android.arouter.core.LogisticsCenter.completion(it) }.destination
                assertEquals(link, expected.name, opened!!.component?.className)
            }
            for (arg in route.argConfigs) {
                // Each extra is read under its configName, which may differ from the acceptName
                // used in the link, and is compared as text with the sample for its type.
                assertEquals("$link: ${arg.configName}", samples[arg.argType], opened!!.extras?.get(arg.configName)?.toString())
            }
        }
    }

    @Test
    fun unknownLinkOpensNothing() {
        assertNull(homeRoutes("dcapp://nowhere/page?x=1"))
    }

    @Test
    fun wrongNumberInLinkOpensNothing() {
        // A goodsId that is not a number must stop the route entirely, rather than open goods
        // detail with a default id.
        assertNull(homeRoutes("dcapp://store/goods-detail?goodsId=abc"))
    }
}
