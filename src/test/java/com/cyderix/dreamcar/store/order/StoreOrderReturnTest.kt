/*
 * Exercises refunds and returns started from the order detail's tv_other_button. It covers a
 * refund of a paid order, a return request for a received order, and sending goods back with
 * express details. Screens are built with Robolectric, and what they sent is read back from the
 * storeRefunds rows and from order status through StoreFixture. Reason and express-company choices
 * share chooseFirstReason, which waits for a StoreOrderRefundReasonDialog in a given
 * FragmentManager, taps its first row and confirms. Refusals of empty input are checked by idling
 * the main looper, reading the latest toast, and confirming the backend received nothing.
 */
package com.cyderix.dreamcar.store.order

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClient
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.StoreFixture
import com.cyderix.dreamcar.store.order.dialog.StoreOrderRefundReasonDialog
import com.cyderix.dreamcar.store.order.dialog.StoreOrderReturnExpressDialog
import com.meizu.myplusbase.net.bean.ReturnOrderRequestBean
import com.cyderix.dreamcar.store.visibleTexts
import com.cyderix.dreamcar.store.waitUntil
import com.meizu.myplusbase.net.bean.StoreOrderReturnStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Refunds and returns, started from the order detail's action button. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2400dp")
class StoreOrderReturnTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    /**
     * Opens the order detail for orderSn and returns once its number is on screen.
     */
    private fun detail(orderSn: String): StoreOrderDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), StoreOrderDetailActivity::class.java).putExtra("order_sn", orderSn)
        val screen = Robolectric.buildActivity(StoreOrderDetailActivity::class.java, intent).setup().get()
        waitUntil("the order shows") { screen.findViewById<TextView>(R.id.tv_order_num).text.toString() == orderSn }
        return screen
    }

    /** Picks the first reason the reason dialog lists and confirms it; returns that reason. */
    private fun chooseFirstReason(screen: FragmentActivity): String = chooseFirstReason(screen.supportFragmentManager)

    /**
     * Polls until the dialog exists and its list has rows, keeping the dialog from the last poll;
     * the reason returned is the tapped row's first visible text.
     */
    private fun chooseFirstReason(fragments: FragmentManager): String {
        var dialog: StoreOrderRefundReasonDialog? = null
        waitUntil("the reasons are listed") {
            dialog = fragments.fragments.filterIsInstance<StoreOrderRefundReasonDialog>().firstOrNull()
            (dialog?.view?.findViewById<RecyclerView>(R.id.rv_list)?.childCount ?: 0) > 0
        }
        val first = dialog!!.requireView().findViewById<RecyclerView>(R.id.rv_list).getChildAt(0)
        first.performClick()
        val reason = visibleTexts(first).first()
        dialog!!.requireView().findViewById<TextView>(R.id.tv_positive_btn).performClick()
        return reason
    }

    /**
     * The newest refund row for the order, or null while the backend holds none.
     */
    private fun refundOf(orderSn: String) =
        StoreFixture.data.list("storeRefunds").lastOrNull { it.get("orderSn").asString == orderSn }

    @Test
    fun refundingAPaidOrderOpensARefund() {
        val uid = StoreFixture.signIn("13900070041")
        val orderSn = StoreFixture.paidOrder(uid, StoreFixture.addGoods("测试钥匙扣 退款", 100))
        val screen = detail(orderSn)
        // For a paid order not yet received, the button opens the reason dialog on this screen
        // rather than starting another activity.
        screen.findViewById<TextView>(R.id.tv_other_button).performClick()

        val reason = chooseFirstReason(screen)
        // Status 6 is what the order reaches once the refund is opened, and the stored reason must
        // be the one tapped.
        waitUntil("the backend holds the refund") { StoreFixture.status(orderSn) == 6 }
        assertEquals(reason, refundOf(orderSn)!!.get("reason").asString)
    }

    @Test
    fun returnRequestNeedsAReasonThenOpensTheReturnDetail() {
        val uid = StoreFixture.signIn("13900070042")
        val orderSn = StoreFixture.paidOrder(uid, StoreFixture.addGoods("测试钥匙扣 退货", 100), received = true)
        val screen = detail(orderSn)
        screen.findViewById<TextView>(R.id.tv_other_button).performClick()
        var next: Intent? = null
        // For a received order the same button starts the return request screen instead.
        waitUntil("the return request opens") { shadowOf(screen).nextStartedActivity?.also { next = it } != null }
        assertEquals(StoreOrderReturnRequestActivity::class.java.name, next!!.component?.className)
        val request = Robolectric.buildActivity(StoreOrderReturnRequestActivity::class.java, next).setup().get()

        // No reason chosen: refused on the screen, nothing is sent.
        request.findViewById<TextView>(R.id.tv_submit).performClick()
        // Idling the main looper lets the toast post before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(request.getString(R.string.store_return_reason_empty), ShadowToast.getTextOfLatestToast())
        // No refund row shows the refusal happened before any request.
        assertNull(refundOf(orderSn))

        request.findViewById<TextView>(R.id.tv_return_reason).performClick()
        val reason = chooseFirstReason(request)
        request.findViewById<TextView>(R.id.tv_submit).performClick()
        var opened: Intent? = null
        waitUntil("the return detail opens") { shadowOf(request).nextStartedActivity?.also { opened = it } != null }
        assertEquals(StoreOrderReturnDetailActivity::class.java.name, opened!!.component?.className)
        val refund = refundOf(orderSn)!!
        assertEquals(reason, refund.get("reason").asString)
        // Status 12 is what the order reaches after the return request.
        assertEquals(12, StoreFixture.status(orderSn))
        // The return detail is opened with the refund number the backend assigned.
        assertEquals(refund.get("refundSn").asString, opened!!.getStringExtra("refund_sn"))

        val returnDetail = Robolectric.buildActivity(StoreOrderReturnDetailActivity::class.java, opened).setup().get()
        // The freshly requested return must show the text StoreOrderReturnStatus gives for state
        // 2.
        val status = StoreOrderReturnStatus.getText(2)
        waitUntil("the return detail shows its state", { visibleTexts(returnDetail.window.decorView) }) {
            status in visibleTexts(returnDetail.window.decorView)
        }
    }

    @Test
    fun sendingTheGoodsBackNeedsACompanyThenRecordsTheExpress() {
        val uid = StoreFixture.signIn("13900070043")
        val orderSn = StoreFixture.paidOrder(uid, StoreFixture.addGoods("测试钥匙扣 寄回", 100), received = true)
        // The return is made directly through ApiClient to get a refundSn, so the test starts on
        // the return detail.
        val refundSn = ApiClient.storeOrderService.returnStoreOrder(ReturnOrderRequestBean(orderSn, "质量问题", null, null))
            .execute().body()!!.data!!.refundSn!!
        val intent = Intent(RuntimeEnvironment.getApplication(), StoreOrderReturnDetailActivity::class.java).putExtra("refund_sn", refundSn)
        val screen = Robolectric.buildActivity(StoreOrderReturnDetailActivity::class.java, intent).setup().get()
        val send = screen.findViewById<TextView>(R.id.tv_fill_send_info)
        // isShown needs the view and all its ancestors visible, so the wait covers the screen
        // finishing its load.
        waitUntil("the send-back button shows") { send.isShown }
        send.performClick()
        var dialog: StoreOrderReturnExpressDialog? = null
        waitUntil("the express dialog shows") {
            dialog = screen.supportFragmentManager.fragments.filterIsInstance<StoreOrderReturnExpressDialog>().firstOrNull()
            // Waits for the dialog's view, not just the fragment, so its fields can be filled.
            dialog?.view != null
        }
        val sheet = dialog!!.requireView()
        // A tracking number is filled so that only the missing company causes the refusal.
        sheet.findViewById<EditText>(R.id.et_express_num).setText("SF20240001")

        // No company chosen: refused on the sheet, nothing is sent.
        sheet.findViewById<TextView>(R.id.tv_submit).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(screen.getString(R.string.store_express_name_empty), ShadowToast.getTextOfLatestToast())
        // refundStatusTidy still at 2 shows nothing was sent.
        assertEquals(2, refundOf(orderSn)!!.get("refundStatusTidy").asInt)

        sheet.findViewById<TextView>(R.id.tv_express_name).performClick()
        // The company list is a reason dialog inside the sheet's child fragments, so
        // chooseFirstReason gets that manager.
        val company = chooseFirstReason(dialog!!.childFragmentManager)
        sheet.findViewById<TextView>(R.id.tv_submit).performClick()
        // refundStatusTidy moves to 3 once the backend stores the express, with the chosen company
        // and number.
        waitUntil("the backend holds the express") { refundOf(orderSn)!!.get("refundStatusTidy").asInt == 3 }
        assertEquals(company, refundOf(orderSn)!!.get("express").asString)
        assertEquals("SF20240001", refundOf(orderSn)!!.get("expressId").asString)
        // The order itself moves to status 13.
        assertEquals(13, StoreFixture.status(orderSn))
        val status = StoreOrderReturnStatus.getText(3)
        waitUntil("the return detail shows the goods sent back", { visibleTexts(screen.window.decorView) }) {
            status in visibleTexts(screen.window.decorView)
        }
        // Once the goods are sent back, both the send button and the cancel-request button are
        // hidden.
        assertEquals(listOf(false, false), listOf(send.isShown, screen.findViewById<TextView>(R.id.tv_cancel_request).isShown))
    }
}
