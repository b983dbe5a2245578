/*
 * Robolectric tests of ConfirmOrderActivity. The screen is opened with a skuId and the orderSn of
 * a deposit order that OrderScreens.depositOrder creates for a user signed in before each test.
 * open waits until both the total price and the car name show. The usual path then runs fill for
 * the owner, chooseStores for a sale store and a delivery store, and payAndAgree, which taps pay
 * and accepts the agreement dialog. Results are checked in the backend's order record through
 * OrderScreens.order, in the intent the screen starts, or in toasts when the screen refuses. The
 * loan tests reach LoanCalculatorDialog through the screen's fragment manager.
 */
package com.meizu.galtanor.ui.order

import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.banner.AesCrypto
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.buying.CashierActivity
import com.meizu.galtanor.ui.order.OrderScreens.tapRow
import com.meizu.galtanor.ui.order.OrderScreens.waitUntil
import com.meizu.galtanor.ui.order.dialog.StoreOptionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Confirming an order: /order/confirm/order with the skuId and orderSn the preview puts. */
@RunWith(RobolectricTestRunner::class)
class ConfirmOrderActivityTest {

    companion object {
        /** Before the app starts, so that its ApiClient is pointed at the stand-in backend. */
        @JvmStatic
        @org.junit.BeforeClass
        fun startBackend() {
            backend.StandInBackend.shared()
        }
    }

    /**
     * This value is used both to create the deposit order and as the screen's skuId extra, so both
     * refer to the same car.
     */
    private val skuId = "DC01-STD-C-WHITE-W-19-I-BLACK"

    /**
     * Each test runs as a newly signed-in user.
     */
    @Before
    fun signIn() {
        OrderScreens.signInNewUser()
    }

    private fun open(orderSn: String) = Robolectric.buildActivity(
        ConfirmOrderActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity::class.java).putExtra("skuId", skuId).putExtra("orderSn", orderSn),
    ).setup().get().also { screen ->
        // The price and the order (with its stores) load apart.
        waitUntil("the order to load") {
            // Both fields must be filled, because the price and the order arrive separately and
            // either can come first.
            screen.findViewById<TextView>(R.id.tv_total_price).text.isNotEmpty() && screen.findViewById<TextView>(R.id.tv_car_name).text.isNotBlank()
        }
    }

    /**
     * Fills the personal owner fields. The mobile and ID numbers are the same in every test, and
     * only the name varies.
     */
    private fun fill(screen: ConfirmOrderActivity, name: String) {
        screen.findViewById<EditText>(R.id.edt_car_owner_name).setText(name)
        screen.findViewById<EditText>(R.id.edt_car_owner_mobile).setText("13912345678")
        screen.findViewById<EditText>(R.id.edt_identification_number).setText("110101199001011234")
    }

    /** The store row: the picker opens on the sale stores; a sale store then a delivery store, confirmed. */
    private fun chooseStores(screen: ConfirmOrderActivity, sale: String, delivery: String) {
        screen.findViewById<android.view.View>(R.id.lin_select_store).performClick()
        var picker: StoreOptionDialog? = null
        // The picker is looked up again on each poll and counts as ready once its view exists.
        waitUntil("the store picker") { picker = screen.supportFragmentManager.fragments.filterIsInstance<StoreOptionDialog>().firstOrNull(); picker?.view != null }
        // The sale store is tapped first, then the delivery store in its own list, and then the
        // choice is confirmed.
        tapRow(picker!!.requireView().findViewById(R.id.rv_list_store), sale)
        tapRow(picker!!.requireView().findViewById(R.id.rv_list_delivery), delivery)
        picker!!.requireView().findViewById<TextView>(R.id.tv_confirm).performClick()
    }

    private fun payAndAgree(screen: ConfirmOrderActivity) {
        // Past the pay button's guard against repeated taps.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        screen.findViewById<TextView>(R.id.tv_pay).performClick()
        // The agreement dialog is the last one shown after the pay tap. Its box must be ticked
        // before agree goes on.
        val agreement = ShadowDialog.getLatestDialog()
        agreement.findViewById<CheckBox>(R.id.check_box).isChecked = true
        agreement.findViewById<TextView>(R.id.tv_agree).performClick()
    }

    @Test
    fun confirmingStoresTheOwnerAndOpensTheCashier() {
        val orderSn = OrderScreens.depositOrder(skuId)
        val screen = open(orderSn)
        // The car's guide price and the deposit to pay, each once beside its label.
        val page = screen.window.decorView
        // Each pair is a label resource and its formatted amount. The value also serves as the
        // assertion message.
        for ((label, value) in listOf(R.string.price_store_guide_price to "¥219,800", R.string.total_amounts to "¥5,000")) {
            OrderScreens.assertBesideItsLabel(page, screen.getString(label), value)
            // The amount must appear exactly once on the page, so it is not shown twice.
            assertEquals(value, 1, OrderScreens.texts(page).count { it == value })
        }
        fill(screen, "张三")
        chooseStores(screen, "梦想汽车 上海徐汇店", "梦想汽车 上海浦东店")

        payAndAgree(screen)

        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept in
        // next.
        waitUntil("the cashier") { shadowOf(screen).nextStartedActivity?.also { next = it } != null }
        assertEquals(CashierActivity::class.java.name, next!!.component!!.className)
        val order = OrderScreens.order(orderSn)
        // confirmOrder reads "1" once the screen has confirmed the order. The refusal test below
        // still finds "0".
        assertEquals("1", order.get("confirmOrder").asString)
        val owner = order.getAsJsonObject("owner")
        assertEquals("张三", owner.get("ownerName").asString)
        // The backend holds the owner's phone number encrypted. Decrypting it with AesCrypto gives
        // back the number typed in fill.
        assertEquals("13912345678", AesCrypto.decrypt(owner.get("ownerTel").asString))
    }

    @Test
    fun confirmingWithNoStoreAsksForOneAndStoresBothChosen() {
        val orderSn = OrderScreens.depositOrder(skuId)
        val screen = open(orderSn)
        fill(screen, "王五")

        // Pay is tapped right after open, with no store chosen and no 600 ms wait.
        screen.findViewById<TextView>(R.id.tv_pay).performClick()
        // Running the main looper's queued work lets the toast show before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(screen.getString(R.string.please_select_sale_store), ShadowToast.getTextOfLatestToast())

        chooseStores(screen, "梦想汽车 上海徐汇店", "梦想汽车 上海浦东店")
        payAndAgree(screen)
        waitUntil("both stores on the order") {
            val order = OrderScreens.order(orderSn)
            // Each store code may be missing or JSON null until the backend stores it. S001 and
            // S002 are the codes that the backend gives the two chosen stores.
            order.get("saleStoreCode")?.takeUnless { it.isJsonNull }?.asString == "S001" && order.get("receiverStoreCode")?.takeUnless { it.isJsonNull }?.asString == "S002"
        }
    }

    @Test
    fun anOwnerNameThatIsNotANameIsRefused() {
        val orderSn = OrderScreens.depositOrder(skuId)
        val screen = open(orderSn)
        // A name with Latin letters and a digit is what the owner name check must refuse.
        fill(screen, "Zhang 3")
        // This is the latest dialog before the tap. If it is still the latest afterwards, no
        // agreement dialog opened.
        val dialogBefore = ShadowDialog.getLatestDialog()

        screen.findViewById<TextView>(R.id.tv_pay).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(screen.getString(R.string.please_enter_the_correct_name), ShadowToast.getTextOfLatestToast())
        assertEquals(dialogBefore, ShadowDialog.getLatestDialog())
        assertEquals("0", OrderScreens.order(orderSn).get("confirmOrder").asString)
        // Nothing was started, so the cashier did not open.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun instalmentsOpenTheLoanCalculatorAndItsTermShowsOnTheOrder() {
        val orderSn = OrderScreens.depositOrder(skuId)
        val screen = open(orderSn)

        screen.findViewById<TextView>(R.id.tv_by_stages).performClick()
        var calculator: com.meizu.galtanor.ui.loan.LoanCalculatorDialog? = null
        waitUntil("the loan calculator") {
            calculator = screen.supportFragmentManager.fragments.filterIsInstance<com.meizu.galtanor.ui.loan.LoanCalculatorDialog>().firstOrNull()
            // The calculator counts as loaded once its plan name shows "梦想金融".
            calculator?.view?.findViewById<TextView>(R.id.tv_report_plan)?.text?.toString() == "梦想金融"
        }
        // The order shows the first plan's first term: 20% down of the 219800 car.
        waitUntil("the loan summary") { screen.findViewById<TextView>(R.id.tv_number_periods).text.toString() == "12期" }
        assertEquals("梦想金融", screen.findViewById<TextView>(R.id.tv_plan_name).text.toString())
        val downPayment = screen.findViewById<TextView>(R.id.tv_down_payments_amount).text.toString()
        // Only the digits are kept. A text such as "¥43,960.00" gives "4396000", which starts with
        // 43960, that is 20% of 219800.
        assert(downPayment.filter { it.isDigit() }.startsWith("43960"))
        // The same amount must also sit beside the down-payment label on the order.
        OrderScreens.assertBesideItsLabel(screen.window.decorView, screen.getString(R.string.confirm_order_down_payment), downPayment)

        val terms = calculator!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_term)
        var sixty: android.view.View? = null
        waitUntil("the terms") {
            // measure(0, 0) passes unspecified size specs, and the fixed 1080 by 400 layout then
            // makes the RecyclerView create and bind its visible term rows.
            terms.measure(0, 0); terms.layout(0, 0, 1080, 400)
            // Picks the first bound row whose texts include "60期".
            sixty = (0 until terms.childCount).map { terms.getChildAt(it) }.firstOrNull { OrderScreens.texts(it).contains("60期") }
            sixty != null
        }
        sixty!!.performClick()
        // Choosing a term in the calculator changes the term count shown on the order.
        waitUntil("the 60-month term on the order") { screen.findViewById<TextView>(R.id.tv_number_periods).text.toString() == "60期" }
    }

    @Test
    fun theLoanCalculatorOpenedAgainStillOffersItsTerms() {
        val screen = open(OrderScreens.depositOrder(skuId))
        screen.findViewById<TextView>(R.id.tv_by_stages).performClick()
        var calculator: com.meizu.galtanor.ui.loan.LoanCalculatorDialog? = null
        waitUntil("the loan calculator") {
            calculator = screen.supportFragmentManager.fragments.filterIsInstance<com.meizu.galtanor.ui.loan.LoanCalculatorDialog>().firstOrNull()
            calculator?.view?.findViewById<TextView>(R.id.tv_report_plan)?.text?.toString() == "梦想金融"
        }
        // The test keeps this dialog object and waits on it after reopening, so the screen must
        // show the same instance again.
        calculator!!.requireView().findViewById<android.view.View>(R.id.iv_close).performClick()
        // Advances the clock 600 ms so the close has run before the second tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))

        screen.findViewById<TextView>(R.id.tv_by_stages).performClick()
        waitUntil("the loan calculator again") { calculator!!.view?.findViewById<TextView>(R.id.tv_report_plan)?.text?.toString() == "梦想金融" }
        tapRow(calculator!!.requireView().findViewById(R.id.rv_term), "60期")
        waitUntil("the 60-month term on the order") { screen.findViewById<TextView>(R.id.tv_number_periods).text.toString() == "60期" }
    }

    @Test
    fun aCarWithNoLoanPlansOpensTheCalculatorEmpty() {
        val screen = open(OrderScreens.depositOrder(skuId))
        // The backend's plan list is emptied in place and refilled in finally, so later tests on
        // the same backend still get their plans.
        val plans = OrderScreens.data.list("loanPlans")
        val kept = plans.toList()
        plans.clear()
        try {
            screen.findViewById<TextView>(R.id.tv_by_stages).performClick()
            var calculator: com.meizu.galtanor.ui.loan.LoanCalculatorDialog? = null
            waitUntil("the loan calculator") {
                calculator = screen.supportFragmentManager.fragments.filterIsInstance<com.meizu.galtanor.ui.loan.LoanCalculatorDialog>().firstOrNull()
                calculator?.view != null
            }
            OrderScreens.settle()
            // With no plans, the plan list's adapter holds zero items once OrderScreens.settle has
            // run.
            assertEquals(0, calculator!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_plan).adapter!!.itemCount)
        } finally {
            plans.addAll(kept)
        }
    }

    @Test
    fun aCompanyOwnerGetsTheCompanyFieldsInPlaceOfThePersonalOnesAndIsStored() {
        val orderSn = OrderScreens.depositOrder(skuId)
        val screen = open(orderSn)
        val ownerName = screen.findViewById<EditText>(R.id.edt_car_owner_name)
        val companyName = screen.findViewById<EditText>(R.id.edt_unit_name)
        // isShown also requires every ancestor to be visible, and the personal fields are the ones
        // that show first.
        assertTrue(ownerName.isShown)
        assertFalse(companyName.isShown)

        // Switching to a company owner hides the personal name field and shows the company fields.
        screen.findViewById<TextView>(R.id.tv_enterprise).performClick()
        assertFalse(ownerName.isShown)
        assertTrue(companyName.isShown)
        companyName.setText("梦想科技有限公司")
        screen.findViewById<EditText>(R.id.edt_tax_number).setText("91310000MA1K000001")
        screen.findViewById<EditText>(R.id.edt_contact_name).setText("赵六")
        screen.findViewById<EditText>(R.id.edt_phone_num).setText("13912345678")
        chooseStores(screen, "梦想汽车 上海徐汇店", "梦想汽车 上海浦东店")
        payAndAgree(screen)

        waitUntil("the company owner on the order") { OrderScreens.order(orderSn).get("confirmOrder").asString == "1" }
        val owner = OrderScreens.order(orderSn).getAsJsonObject("owner")
        // "1" marks a company owner, and the contact name entered above is stored as ownerName.
        assertEquals("1", owner.get("ownerType").asString)
        assertEquals("梦想科技有限公司", owner.get("enterpriseName").asString)
        assertEquals("赵六", owner.get("ownerName").asString)
    }
}
