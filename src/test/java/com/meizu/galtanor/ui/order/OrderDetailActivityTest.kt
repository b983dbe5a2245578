/*
 * Opens the order detail the way the user's order list does, and checks what it shows and what its
 * actions change at the backend. The actions covered are cancelling and changing the owner, the
 * purchase plan and the stores, and a further test checks the amounts and steps of orders in four
 * states. openDetailFromMyOrders is the common path: it waits for the order's row, taps it and
 * builds the detail activity from the intent that tap starts. settle runs after every test.
 */
package com.meizu.galtanor.ui.order

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.order.OrderScreens.tapRow
import com.meizu.galtanor.ui.order.OrderScreens.texts
import com.meizu.galtanor.ui.order.OrderScreens.waitUntil
import com.meizu.galtanor.ui.order.dialog.AreaOptionDialog
import com.meizu.galtanor.ui.order.dialog.StoreOptionDialog
import com.meizu.myplusbase.net.bean.OrderRecordBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import store.item.model.ViewDataWrapper
import java.util.Locale

/** The car order detail (/order/detail) as "my orders" opens it, and the owner screen it opens. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailActivityTest {

    companion object {
        /** Before the app starts, so that its ApiClient is pointed at the stand-in backend. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend.StandInBackend.shared()
        }
    }

    @After
    fun settle() = OrderScreens.settle()

    /** My orders (/mine/order): taps the row of [orderSn] and opens the detail it starts. */
    private fun openDetailFromMyOrders(orderSn: String): OrderDetailActivity {
        val mine = Robolectric.buildActivity(MineOrderActivity::class.java).setup().get()
        // If no view has the recycler_view id, the view tree is searched breadth-first, one level
        // at a time, for the first RecyclerView; generateSequence stops once a level has no
        // children.
        val list = mine.findViewById<RecyclerView>(R.id.recycler_view) ?: generateSequence(listOf<View>(mine.window.decorView)) { views ->
            views.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<RecyclerView>().first()
        var position = -1
        waitUntil("the row of $orderSn") {
            // Finds the order by orderSn in the adapter's data, skipping entries that do not wrap
            // an OrderRecordBean.
            position = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { ((it as? ViewDataWrapper)?.data as? OrderRecordBean)?.orderSn == orderSn }
            // A view holder must exist too, meaning the row is laid out, before it can be clicked.
            position >= 0 && list.findViewHolderForAdapterPosition(position) != null
        }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val next = OrderScreens.waitForStart(mine, OrderDetailActivity::class.java)
        // The detail is built from the intent the list started, so it receives exactly the extras
        // the list set.
        return Robolectric.buildActivity(OrderDetailActivity::class.java, next).setup().get()
    }

    @Test
    fun cancellingAnUnpaidOrderCancelsItAtTheBackend() {
        OrderScreens.signInNewUser()
        val orderSn = OrderScreens.smallOrder()
        val detail = openDetailFromMyOrders(orderSn)
        val cancel = detail.findViewById<TextView>(R.id.tv_cancel_order)
        // Waiting for the order number to show makes sure the detail has loaded before the cancel
        // tap.
        waitUntil("the order to load") { texts(detail.window.decorView).any { it.contains(orderSn) } }

        cancel.performClick()
        // The latest dialog is the cancel confirmation, and its confirm button completes the
        // cancel.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()

        waitUntil("the cancelled state") { OrderScreens.status(orderSn) == 9 }
    }

    @Test
    fun changingTheOwnerOpensTheOwnerScreenFilledFromTheOrder() {
        OrderScreens.signInNewUser()
        val orderSn = OrderScreens.depositOrder()
        // No mobile is passed here, so the mobile expected below comes from what confirm stores.
        OrderScreens.confirm(orderSn, "李四")
        val detail = openDetailFromMyOrders(orderSn)
        waitUntil("the order to load") { texts(detail.window.decorView).any { it.contains(orderSn) } }

        detail.findViewById<View>(R.id.tv_modify_info).performClick()
        val next = OrderScreens.waitForStart(detail, BuyerInfoActivity::class.java)
        val owner = Robolectric.buildActivity(BuyerInfoActivity::class.java, next).setup().get()

        assertEquals("李四", owner.findViewById<EditText>(R.id.edt_car_owner_name).text.toString())
        assertEquals("13912345678", owner.findViewById<EditText>(R.id.edt_car_owner_mobile).text.toString())
    }


    /** A confirmed deposit order (status 2) of a new user, its detail opened from my orders. */
    private fun openConfirmedOrder(): Pair<String, OrderDetailActivity> {
        OrderScreens.signInNewUser()
        val orderSn = OrderScreens.depositOrder()
        OrderScreens.confirm(orderSn, "李四")
        val detail = openDetailFromMyOrders(orderSn)
        waitUntil("the order to load") { texts(detail.window.decorView).any { it.contains(orderSn) } }
        return orderSn to detail
    }

    @Test
    fun changingThePurchasePlanToInstalmentsSavesIt() {
        val (orderSn, detail) = openConfirmedOrder()
        // The deposit shows as ¥5,000 before the plan is changed.
        assertEquals("¥5,000", detail.findViewById<TextView>(R.id.tv_deposit_price).text.toString())

        detail.findViewById<View>(R.id.tv_car_purchase_plan_modify).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        tapRow(dialog.findViewById(R.id.recyclerView), detail.getString(R.string.by_stages))
        dialog.findViewById<View>(R.id.tv_confirm).performClick()

        // The backend stores purchasePlan 0 once the instalments row is saved.
        waitUntil("the plan at the backend") { OrderScreens.order(orderSn).getAsJsonObject("owner").get("purchasePlan").asInt == 0 }
        // The detail reloads and shows the saved plan.
        waitUntil("the plan on the detail") { detail.findViewById<TextView>(R.id.tv_car_purchase_plan).text.toString() == "分期" }
    }

    @Test
    fun changingTheStoreLetsACityBeChosenAndListsItsStores() {
        val (_, detail) = openConfirmedOrder()

        detail.findViewById<View>(R.id.tv_store_modify).performClick()
        var stores: StoreOptionDialog? = null
        waitUntil("the store dialog") { stores = detail.supportFragmentManager.fragments.filterIsInstance<StoreOptionDialog>().firstOrNull(); stores?.view != null }
        val storeView = stores!!.requireView()
        // As a user does, the city is changed once the delivery list of the order's own city shows,
        // so that list's answer cannot come after the chosen city's.
        waitUntil("the delivery list") {
            storeView.findViewById<View>(R.id.tv_select_text2).isShown &&
                (storeView.findViewById<RecyclerView>(R.id.rv_list_delivery).adapter?.itemCount ?: 0) > 0
        }
        storeView.findViewById<View>(R.id.tv_select_text2).performClick()
        var area: AreaOptionDialog? = null
        // The city chooser is a child fragment of the store dialog, so it is looked up in that
        // dialog's childFragmentManager rather than the activity's.
        waitUntil("the city chooser") { area = stores!!.childFragmentManager.fragments.filterIsInstance<AreaOptionDialog>().firstOrNull(); area?.view != null }
        val list = area!!.requireView().findViewById<RecyclerView>(R.id.rv_list_area)
        // It opens on the cities of the order's own province; once they show, the province row goes back to the provinces.
        waitUntil("the cities of the order's province") { (list.adapter?.itemCount ?: 0) > 0 }
        area!!.requireView().findViewById<View>(R.id.cl_province).performClick()
        // The province and the city are tapped in the same list, which shows the province's cities
        // after the first tap.
        tapRow(list, "浙江省")
        tapRow(list, "杭州市")

        waitUntil("the chosen city") { storeView.findViewById<TextView>(R.id.tv_select_text2).text.toString() == "杭州市" }
        val delivery = storeView.findViewById<RecyclerView>(R.id.rv_list_delivery)
        waitUntil("the city's stores") {
            // The list is laid out by hand into 1080 by 2000 so that it creates its rows for the
            // text check.
            delivery.measure(0, 0); delivery.layout(0, 0, 1080, 2000)
            (0 until delivery.childCount).map { delivery.getChildAt(it) }.any { texts(it).contains("梦想汽车 杭州滨江交付中心") }
        }
    }

    @Test
    fun eachAmountShowsOnceBesideItsLabelAndTheStepsHaveWords() {
        // Locking takes three steps in a row: create a payment, mark it paid in the backend data
        // by its paySerialNo, then call locked.
        val lock = { sn: String ->
            val pay = OrderScreens.post("/order/vehicle/pay/payCreate", com.google.gson.JsonObject().apply { addProperty("orderSn", sn) })
            backend.BuyingArea.markPaid(OrderScreens.data, pay.getAsJsonObject("data").get("paySerialNo").asString)
            OrderScreens.post("/order/vehicle/order/locked", com.google.gson.JsonObject().apply { addProperty("orderSn", sn) })
        }
        // The balance is basePrice less the 5,000 deposit, formatted with US grouping, so a
        // basePrice of 219800 gives "¥214,800".
        fun amounts(sn: String) = listOf("Deposit" to "¥5,000", "Balance" to String.format(Locale.US, "¥%,d", OrderScreens.order(sn).get("basePrice").asInt - 5000))
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The price section: the car's price, the total (the vehicle price once locked), and the stores once confirmed.
        fun priceAndStores(sn: String, kind: Int): List<Pair<String, String>> {
            val car = String.format(Locale.US, "¥%,d", OrderScreens.order(sn).get("basePrice").asInt)
            // A locked order (kind 3) shows the car price as its total; the others show the ¥5,000
            // deposit.
            val total = if (kind == 3) app.getString(R.string.total_vehicle_price) to car else app.getString(R.string.total_amounts) to "¥5,000"
            // Both store rows appear only once the order is confirmed (kinds 2 and 3), each with
            // the same store.
            val stores = if (kind >= 2) listOf("销售门店", "交车门店").map { it to "梦想汽车 上海徐汇店" } else emptyList()
            return listOf(app.getString(R.string.price_store_guide_price) to car, total) + stores
        }
        val owner = app.getString(R.string.car_owner_name) to "李四"
        // These production steps must all appear on the locked order only.
        val steps = listOf("已锁单", "生产中", "生产完成", "待交付", "已交付")
        // An unpaid intent order, a deposit order (opened as the cashier leaves for it: my orders opens
        // the confirmation of an unconfirmed one), a confirmed one, and a confirmed one paid and locked,
        // each of a user of its own.
        for (kind in 0..3) {
            OrderScreens.signInNewUser()
            val orderSn = if (kind == 0) OrderScreens.smallOrder() else OrderScreens.depositOrder()
            if (kind >= 2) OrderScreens.confirm(orderSn, "李四")
            if (kind == 3) lock(orderSn)
            // Kind 0 has only the intent deposit row. The others have the deposit and balance,
            // then the price section, then the owner once confirmed, so kind 2 expects 2 + 4 + 1 =
            // 7 rows.
            val rows = if (kind == 0) listOf("Intent deposit" to "¥500") else amounts(orderSn) + priceAndStores(orderSn, kind) + if (kind >= 2) listOf(owner) else emptyList()
            val page = (if (kind == 1) Robolectric.buildActivity(OrderDetailActivity::class.java, Intent().putExtra("orderSn", orderSn)).setup().get()
                else openDetailFromMyOrders(orderSn)).window.decorView
            // The price and the stores load after the order.
            waitUntil("the order and the labels ${rows.map { it.first }}") { texts(page).let { t -> t.any { it.contains(orderSn) } && rows.all { it.first in t } } }
            val texts = texts(page)
            // No text may contain "null", which catches a missing field shown as text.
            assertTrue(texts.toString(), texts.none { it.contains("null") })
            // Each label shows once, with its value in its row; the rows an order has not are hidden.
            for ((label, value) in rows) OrderScreens.assertBesideItsLabel(page, label, value)
            (listOf("Intent deposit", "Deposit", "Balance") - rows.map { it.first }.toSet()).forEach { assertTrue(it, it !in texts) }
            // All five steps appear together exactly when the order is locked, and never all of
            // them otherwise.
            assertEquals(kind == 3, texts.containsAll(steps))
        }
    }
}
