/*
 * Drives the goods detail screen under Robolectric against StandInBackend. Each test signs a user
 * in and adds goods through StoreFixture, then opens the detail with openDetail. It then either
 * checks what the screen shows or what it starts. Buying goes through buyNow, which returns the
 * Intent the package dialog starts, and the test reads the StoreOrderConfirmBean carried in it.
 * The screen loads asynchronously, so every check first waits through waitUntil until the expected
 * text is among the visible texts.
 */
package com.cyderix.dreamcar.store.detail

import android.widget.TextView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.StoreFixture
import com.cyderix.dreamcar.store.buyNow
import com.cyderix.dreamcar.store.checkout.StoreCheckoutActivity
import com.cyderix.dreamcar.store.openDetail
import com.cyderix.dreamcar.store.visibleTexts
import com.cyderix.dreamcar.store.waitUntil
import com.meizu.myplusbase.net.bean.StoreOrderConfirmBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Product detail (/store/detail, opened with goods_id as the store tab puts it; HomeStoreFragmentTest opens it from the tab). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2400dp")
class GoodsDetailActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    private fun open(goodsId: Int) = openDetail(goodsId)

    private fun GoodsDetailActivity.buyButton() = findViewById<TextView>(R.id.btn_goods_detail_buy_now)

    @Test
    fun buyingThroughThePackageDialogOpensCheckout() {
        StoreFixture.signIn("13900070001")
        val goods = StoreFixture.addGoods("测试车模 详情", 300)
        val started = buyNow(open(goods.first), "测试车模 详情")

        assertEquals(StoreCheckoutActivity::class.java.name, started.component?.className)
        // The bean is stored under its own class name as the extra key; the !! fails the test if
        // checkout was started without it.
        val confirm = started.getParcelableExtra<StoreOrderConfirmBean>(StoreOrderConfirmBean::class.java.name)!!
        // The total must equal the price passed to addGoods.
        assertEquals(300, confirm.totalPoints)
        assertEquals("测试车模 详情", confirm.orderPageGoodList!!.single().itemName)
    }

    @Test
    fun goodsTheBackendDoesNotHoldShowsNotExist() {
        // The test expects the backend to hold no goods with this id, so the screen shows its
        // not-exist title rather than goods.
        val detail = open(987654)
        val title = detail.getString(R.string.store_detail_goods_not_exist_title)
        waitUntil("the not-exist title shows", { visibleTexts(detail.window.decorView) }) {
            title in visibleTexts(detail.window.decorView)
        }
    }

    @Test
    fun tooFewPointsDisablesBuying() {
        val uid = StoreFixture.signIn("13900070002")
        // A balance of 100 is below the price of 300, so the button must be disabled and read as
        // the insufficient-points label.
        StoreFixture.setBalance(uid, 100)
        val goods = StoreFixture.addGoods("测试车模 积分不足", 300)
        val detail = open(goods.first)
        waitUntil("the detail shows the goods", { visibleTexts(detail.window.decorView) }) {
            "测试车模 积分不足" in visibleTexts(detail.window.decorView)
        }
        assertFalse(detail.buyButton().isEnabled)
        assertEquals("积分不足", detail.buyButton().text.toString())

        // With the balance raised to the full price, a fresh detail is opened so the check covers
        // a new load, not the first screen.
        StoreFixture.setBalance(uid, 300)
        val again = open(goods.first)
        waitUntil("the detail shows the goods", { visibleTexts(again.window.decorView) }) {
            "测试车模 积分不足" in visibleTexts(again.window.decorView)
        }
        assertTrue(again.buyButton().isEnabled)
    }
}
