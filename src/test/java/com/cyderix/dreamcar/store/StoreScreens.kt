/*
 * Shared helpers for the store's Robolectric tests. They run the main looper until a condition
 * holds, read the texts a screen shows, follow and start the screens that a screen opens, and walk
 * the buy flow from product detail to checkout. StoreFixture writes users, points, goods and
 * addresses straight into the backend's data, and drives orders through the app's own services, so
 * a test can start from any order state.
 */
package com.cyderix.dreamcar.store

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.network.ApiClient
import backend.StandInBackend
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.meizu.myplusbase.net.bean.OrderInfo4Pay
import com.meizu.myplusbase.net.bean.OrderPageParam
import com.meizu.myplusbase.net.bean.OrderPageSkuInfo
import com.meizu.myplusbase.net.bean.StoreOrderSubmitRequest
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.SignIn
import java.time.Duration

/**
 * Runs the main looper until [condition] holds (about 10 s at most), then asserts it. The looper's
 * clock moves on with each round, so delayed posts (the lazy first load after 200 ms) run too.
 * [shown] (the screen's texts, say) goes into the failure message.
 */
fun waitUntil(what: String, shown: () -> Any? = { null }, condition: () -> Boolean) {
    // Each round runs 20 ms of looper time and sleeps 20 ms of real time for work that finishes
    // off the main thread. 500 rounds give the 10 s.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        Thread.sleep(20)
    }
    // A last idle and check let a condition met during the final round still pass; otherwise the
    // assert fails with the shown texts.
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("timed out waiting: $what; shown: ${shown()}", condition())
}

/** The texts of the visible TextViews under [view]. */
fun visibleTexts(view: View): List<String> {
    // A hidden or gone view drops its whole subtree. The visibility of the view's parents is not
    // checked.
    if (view.visibility != View.VISIBLE) return emptyList()
    val out = mutableListOf<String>()
    // Blank texts are skipped. The order is depth first, with a view's own text before the texts
    // of its children.
    if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
    if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(visibleTexts(view.getChildAt(i)))
    return out
}

/** Waits until [from] starts a screen and returns the intent it started. */
fun nextStarted(from: Activity): Intent {
    var next: Intent? = null
    waitUntil("${from.javaClass.simpleName} opens a screen") {
        // The activity's own started intents are read first, then intents started from the
        // application context. Each read removes the intent it returns from the queue.
        next = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        next != null
    }
    // waitUntil asserts before it returns, so next is set when this line runs.
    return next!!
}

/** Starts the screen [intent] names, with that intent. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> open(intent: Intent): T {
    // An intent without an explicit component fails, and the message lists the intent's extra
    // keys.
    val name = checkNotNull(intent.component) { "not a screen: $intent ${intent.extras?.keySet()}" }.className
    // setup takes the activity through create, start and resume before it is returned.
    return Robolectric.buildActivity(Class.forName(name) as Class<T>, intent).setup().get()
}

/** The product detail, opened with goods_id as the store tab's goods rows open it. */
fun openDetail(goodsId: Int): com.cyderix.dreamcar.store.detail.GoodsDetailActivity {
    // Built from the application context, with goods_id as an Int extra.
    val intent = Intent(RuntimeEnvironment.getApplication(), com.cyderix.dreamcar.store.detail.GoodsDetailActivity::class.java)
        .putExtra("goods_id", goodsId)
    return open(intent)
}

/** On the detail of [name]: taps buy, then exchange in the package dialog; returns the checkout it opens. */
fun buyNow(detail: com.cyderix.dreamcar.store.detail.GoodsDetailActivity, name: String): Intent {
    // The name appearing among the screen's texts shows that the detail data has loaded.
    waitUntil("the detail shows $name", { visibleTexts(detail.window.decorView) }) { name in visibleTexts(detail.window.decorView) }
    detail.findViewById<TextView>(com.cyderix.dreamcar.R.id.btn_goods_detail_buy_now).performClick()
    var sheet: com.cyderix.dreamcar.store.spu.StoreProductPackageSelectDialog? = null
    waitUntil("the package dialog shows") {
        // The sheet is found by type among the fragments, and it counts only once its dialog is
        // showing.
        sheet = detail.supportFragmentManager.fragments
            .filterIsInstance<com.cyderix.dreamcar.store.spu.StoreProductPackageSelectDialog>().firstOrNull()
        sheet?.dialog?.isShowing == true
    }
    // Exchange in the sheet opens the next screen, and nextStarted returns that screen's intent.
    sheet!!.requireView().findViewById<TextView>(com.cyderix.dreamcar.R.id.btn_select_spu_exchange).performClick()
    return nextStarted(detail)
}

/** Test data set up in the stand-in backend and through the app's own services. */
object StoreFixture {
    /**
     * Read again from the shared backend on every access.
     */
    val data get() = StandInBackend.shared().data

    /** Signs in a store user of its own (created on first use), so its points and orders are its own. */
    fun signIn(phone: String): Long {
        // A user already stored for the phone is reused; otherwise the value addUser returns is
        // the key into users.
        val user = data.userByPhone(phone) ?: data.users[data.addUser(phone, "store1234", "商城用户")]!!
        SignIn.asUser(phone, "store1234")
        // The sign-in screen's own starts are not what the store tests look for.
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        // Points to spend: an account the app opened at sign-in (points/register) starts empty.
        return user.get("uid").asLong.also { setBalance(it, 5000) }
    }

    /** The user's points balance as the backend holds it (5000 for a new account). */
    fun balance(uid: Long): Int =
        data.list("pointsAccounts").firstOrNull { it.get("uid").asLong == uid }?.get("balance")?.asInt ?: 5000

    fun setBalance(uid: Long, points: Int) {
        // Updates the user's row in place, or adds a new row when there is none.
        data.list("pointsAccounts").firstOrNull { it.get("uid").asLong == uid }?.addProperty("balance", points)
            ?: data.add("pointsAccounts", JsonObject().apply { addProperty("uid", uid); addProperty("balance", points) })
    }

    /** Goods with one sku in stock: returns (goodsId, skuId). */
    fun addGoods(name: String, points: Int, stock: Int = 10): Pair<Int, Long> {
        // The sku id is taken from the backend's id counter.
        val skuId = data.nextId()
        val goods = data.add("storeGoods", JsonObject().apply {
            addProperty("name", name)
            addProperty("sellingPoint", "$name 卖点")
            addProperty("image", "https://static.example/store/test.png")
            add("skus", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("skuId", skuId)
                    addProperty("spec", "标准")
                    addProperty("exchangePoint", points)
                    addProperty("price", "10.00")
                    addProperty("stock", stock)
                })
            })
        })
        // The goods id is read back from the record that add returns.
        return goods.get("id").asInt to skuId
    }

    /** The user's first address in the backend, added there when it has none. */
    fun addAddress(uid: Long): Int {
        // Calling it again returns the same address instead of adding a second one.
        data.list("addresses").firstOrNull { it.get("uid").asLong == uid }?.let { return it.get("id").asInt }
        return data.add("addresses", JsonObject().apply {
            addProperty("uid", uid)
            addProperty("recipient", "张三")
            addProperty("phone", "13912345678")
            addProperty("detail", "示例路 8 号")
            addProperty("defaultFlag", 1)
            addProperty("provinceId", 310000); addProperty("provinceName", "上海市")
            addProperty("cityId", 310100); addProperty("cityName", "上海市")
            addProperty("regionId", 310114); addProperty("regionName", "嘉定区")
            addProperty("status", 1)
        }).get("id").asInt
    }

    /** Places an order (to pay) through the app's store service for the signed-in user [uid]. */
    fun placeOrder(uid: Long, goods: Pair<Int, Long>): String {
        // The order page call yields the token that submitOrder needs. Both calls block on the
        // test thread.
        val page = ApiClient.storeOrderService.orderPage(OrderPageParam(OrderPageSkuInfo(1, goods.second, goods.first)))
            .execute().body()!!.data!!
        // A missing body, data, token or order number throws NullPointerException through the !!
        // operators.
        return ApiClient.storeOrderService.submitOrder(StoreOrderSubmitRequest(addAddress(uid), page.token!!, null))
            .execute().body()!!.data!!.orderSn!!
    }

    /**
     * Throws NoSuchElementException when no stored order has this number.
     */
    fun order(orderSn: String): JsonObject = data.list("storeOrders").first { it.get("orderSn").asString == orderSn }

    fun status(orderSn: String): Int = order(orderSn).get("orderStatusTidy").asInt

    /** The merchant side, which has no app screen: POSTs a form to a /store/order/admin route. */
    fun admin(route: String, vararg params: Pair<String, String>) {
        // Each pair becomes a form field, in the order the pairs are given.
        val form = FormBody.Builder().apply { params.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(StandInBackend.shared().baseUrl + "/store/order/admin/" + route).post(form).build()
        // The response is only closed, which releases its connection.
        OkHttpClient().newCall(request).execute().close()
    }

    /** A paid order (to ship); with [shipped] also sent by the merchant, with [received] also received. */
    fun paidOrder(uid: Long, goods: Pair<Int, Long>, shipped: Boolean = false, received: Boolean = false): String {
        val orderSn = placeOrder(uid, goods)
        // Pays through the app's own pay call; the response is not read.
        ApiClient.storeOrderService.pay(OrderInfo4Pay(orderSn, 0)).execute()
        // received implies shipped, so a received order is always shipped by the merchant first.
        if (shipped || received) admin("ship", "orderSn" to orderSn)
        // Receipt is recorded by writing orderStatusTidy 4 into the stored order directly, with no
        // request.
        if (received) order(orderSn).addProperty("orderStatusTidy", 4)
        return orderSn
    }
}

/** Taps the confirm choice of the CommonConfirmChooseDialog that [activity] shows. */
fun confirmDialog(activity: androidx.fragment.app.FragmentActivity) {
    var dialog: com.meizu.myplusbase.common.CommonConfirmChooseDialog? = null
    waitUntil("the confirm dialog shows") {
        // The dialog is found by its fragment tag, and it counts only once its view binding
        // exists.
        dialog = activity.supportFragmentManager.findFragmentByTag("CommonConfirmChooseDialog")
            as? com.meizu.myplusbase.common.CommonConfirmChooseDialog
        dialog?.binding != null
    }
    dialog!!.binding!!.message.performClick()
}
