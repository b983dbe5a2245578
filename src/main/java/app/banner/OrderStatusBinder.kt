/*
 * Turns an order's integer status code (0–16) into view state for three places: a full order
 * detail screen, a single status label, and an order list row. Each public method switches on the
 * status and fills the given TextViews with fixed Chinese labels or string resources. It also
 * styles the pay button and shows or hides sections through setVisible and setGone. Date fields
 * are parsed with the pattern "yyyy-MM-dd HH:mm:ss" and passed to NumberFormatter's countdown
 * helpers, and SKU features go through CarInfoFormatter. The object keeps no state of its own, so
 * each call changes only the views passed in, and a view that a branch doesn't touch keeps
 * whatever an earlier bind left on it.
 */
package app.banner

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util2.setGone
import app.util2.setVisible
import com.meizu.myplusbase.net.bean.OrderDetailBean
import com.meizu.myplusbase.net.bean.OrderRecordBean
import com.cyderix.dreamcar.R

object OrderStatusBinder {

    /**
     * Binds an OrderDetailBean to the detail screen. Every view parameter is nullable and reached
     * through ?., so any view that is absent is skipped without error. A branch changes only the
     * views it names, so rebinding with a new status is partial. For example, linBottom is touched
     * only for statuses 4–8, and linCarStatus only for 2–8 and 14–16. Any other visibility those
     * views had is kept.
     */
    fun bindOrderDetail(
        context: Context,
        info: OrderDetailBean?,
        tvStatus: TextView?,
        tvSurplusTime: TextView?,
        tvPayTime: TextView?,
        tvCarInfo: TextView?,
        tvCancelOrder: TextView?,
        tvPay: TextView?,
        linConfigure: LinearLayout?,
        linOrderInfo: LinearLayout?,
        linCarStatus: LinearLayout?,
        linPriceStore: LinearLayout?,
        linRemarks: LinearLayout?,
        linBottom: LinearLayout?
    ) {
        // A null info makes the subject null, which matches no branch, so no view changes; a
        // status outside 0–16 behaves the same way. Reaching a branch proves info is non-null,
        // which is why its fields are read without ?. inside the branches.
        when (info?.status) {
            0 -> {
                // Status 0 is the reservation fee awaiting payment. The pay-time row is shown, and
                // endTime is parsed and handed to bindCountdownText together with tvSurplusTime,
                // tvPayTime and a positional 2.
                tvStatus?.text = "预订金待支付"
                tvPayTime?.visibility = View.VISIBLE
                NumberFormatter.bindCountdownText(NumberFormatter.parseDateToMillis(info.endTime, "yyyy-MM-dd HH:mm:ss"), tvSurplusTime, tvPayTime, 2)
                tvCarInfo?.text = context.getString(R.string.customized_options)
                // tvCarInfo gets a label and is hidden straight after, so that text is seen only
                // if some later code makes the view visible again.
                tvCarInfo?.let { setGone(it) }
                tvCancelOrder?.text = context.getString(R.string.cancel_order)
                tvCancelOrder?.visibility = View.VISIBLE
                // The label is the resource text, a tab, a yuan sign, then formatDecimal(realPay).
                // For example, a resource reading "Pay" and a formatted amount "99.00" give
                // "Pay\t¥99.00". The same pattern with pay_big_deposit is used for status 2.
                tvPay?.text = context.getString(R.string.pay_advance_deposit) + "\t¥" + NumberFormatter.formatDecimal(info.realPay)
                // White text on shape_blue_radius_2 is the pay-button styling in every branch
                // except status 1 with no toBigOrderTime, which uses white2 on the grey shape.
                tvPay?.setTextColor( context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                // Status 0 hides the configuration, order info, price/store and remark sections,
                // and leaves linCarStatus and linBottom as they were.
                linConfigure?.let { setGone(it) }
                linOrderInfo?.let { setGone(it) }
                linPriceStore?.let { setGone(it) }
                linRemarks?.let { setGone(it) }
            }
            1 -> {
                // Status 1 is the reservation fee paid. The content depends on whether
                // toBigOrderTime is present.
                tvStatus?.text = "预订金已支付"
                val toBigOrderTime = info.toBigOrderTime
                // isNullOrEmpty treats both null and "" as having no date. In that case fixed
                // resource texts fill the surplus and car-info views, and the pay button gets the
                // grey style instead of a countdown.
                if (toBigOrderTime.isNullOrEmpty()) {
                    tvSurplusTime?.text = context.getString(R.string.customized_options3)
                    tvCarInfo?.text = context.getString(R.string.customized_options)
                    tvPay?.text = context.getString(R.string.order_waiting_opened)
                    tvPay?.setTextColor(context.getColor(R.color.white2))
                    tvPay?.setBackgroundResource(R.drawable.shape_grey_radius_2)
                } else {
                    // With a date present, the date is parsed with the same pattern.
                    // scheduleBindCountdown then receives the context and the surplus, car-info
                    // and pay views, so what those views show is left to that call instead of
                    // being set here.
                    val targetMillis = NumberFormatter.parseDateToMillis(toBigOrderTime, "yyyy-MM-dd HH:mm:ss")
                    NumberFormatter.scheduleBindCountdown(
                        context,
                        targetMillis,
                        tvSurplusTime,
                        tvCarInfo,
                        tvPay
                    )
                }
                // This runs after both branches. It hides tvCarInfo once scheduleBindCountdown has
                // returned, whatever text either branch set.
                tvCarInfo?.let { setGone(it) }
                // tvPayTime is shown only in statuses 0 and 2; every other branch sets it to GONE.
                tvPayTime?.visibility = View.GONE
                // The paid states 1 and 3 turn the secondary button into a refund request instead
                // of a cancel.
                tvCancelOrder?.text = context.getString(R.string.apply_for_refund)
                tvCancelOrder?.visibility = View.VISIBLE
                linConfigure?.let { setGone(it) }
                linOrderInfo?.let { setGone(it) }
                linPriceStore?.let { setGone(it) }
                linRemarks?.let { setGone(it) }
            }
            2 -> {
                // Status 2 is the deposit awaiting payment. It uses the same countdown call as
                // status 0, but it reveals the configuration, order info and price/store sections
                // and hides car status.
                tvStatus?.text = "定金待支付"
                tvPayTime?.visibility = View.VISIBLE
                NumberFormatter.bindCountdownText(
                    NumberFormatter.parseDateToMillis(info.endTime, "yyyy-MM-dd HH:mm:ss"),
                    tvSurplusTime,
                    tvPayTime,
                    2
                )
                tvCarInfo?.visibility = View.VISIBLE
                tvCancelOrder?.text = context.getString(R.string.cancel_order)
                tvPay?.text = context.getString(R.string.pay_big_deposit) + "\t¥" + NumberFormatter.formatDecimal(info.realPay)
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                linConfigure?.let { setVisible(it) }
                linOrderInfo?.let { setVisible(it) }
                linCarStatus?.let { setGone(it) }
                linPriceStore?.let { setVisible(it) }
                linRemarks?.let { setGone(it) }
            }
            3 -> {
                // Status 3 is the deposit paid. Unlike 0 and 2, the countdown call passes only
                // tvSurplusTime, with named arguments scene = 2 and mode = 2, so tvPayTime is not
                // handed over and is hidden below.
                tvStatus?.text = "定金已支付"
                val targetMillis =
                    NumberFormatter.parseDateToMillis(info.endTime, "yyyy-MM-dd HH:mm:ss")
                NumberFormatter.bindCountdownText(
                    targetMillis, tvSurplusTime,
                    scene = 2, mode = 2
                )
                tvPayTime?.visibility = View.GONE
                tvCarInfo?.visibility = View.VISIBLE
                tvCancelOrder?.text = context.getString(R.string.apply_for_refund)
                // A fixed label meaning "lock configuration" replaces the payment amount, since
                // nothing is due in this state.
                tvPay?.text = "锁定配置"
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                linConfigure?.let { setVisible(it) }
                linOrderInfo?.let { setVisible(it) }
                linCarStatus?.let { setGone(it) }
                linPriceStore?.let { setVisible(it) }
                linRemarks?.let { setGone(it) }
            }
            4 -> {
                // Statuses 4 and 5 bind identically: production is under way, with a note that the
                // final payment will be requested later. The pay button is styled but gets no new
                // text, and linBottom is hidden.
                tvStatus?.text = "车辆排产中"
                tvSurplusTime?.text = "车辆排产完成会联系你支付尾款"
                tvPayTime?.visibility = View.GONE
                tvCarInfo?.visibility = View.VISIBLE
                // Statuses 4–8, 13 and 16 set the cancel/refund button to GONE, which frees its
                // layout space. Statuses 9–12, 14 and 15 use INVISIBLE, which keeps the space
                // empty.
                tvCancelOrder?.visibility = View.GONE
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                linBottom?.let { setGone(it) }
                linConfigure?.let { setVisible(it) }
                linOrderInfo?.let { setVisible(it) }
                // The car status section is visible only in statuses 4–8. Statuses 2, 3 and 14–16
                // hide it, and the rest leave it untouched.
                linCarStatus?.let { setVisible(it) }
                linPriceStore?.let { setVisible(it) }
                linRemarks?.let { setGone(it) }
            }
            5 -> {
                // Same content as status 4; the two codes differ only in their number.
                tvStatus?.text = "车辆排产中"
                tvSurplusTime?.text = "车辆排产完成会联系你支付尾款"
                tvPayTime?.visibility = View.GONE
                tvCarInfo?.visibility = View.VISIBLE
                tvCancelOrder?.visibility = View.GONE
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                linBottom?.let { setGone(it) }
                linConfigure?.let { setVisible(it) }
                linOrderInfo?.let { setVisible(it) }
                linCarStatus?.let { setVisible(it) }
                linPriceStore?.let { setVisible(it) }
                linRemarks?.let { setGone(it) }
            }
            6 -> {
                // Status 6 is the final payment due, with a note that sales will make contact. It
                // is the only status that shows linBottom, and its button reads "view final
                // payment".
                tvStatus?.text = "尾款待支付"
                tvSurplusTime?.text = "销售代表会与你联系支付尾款"
                tvPayTime?.visibility = View.GONE
                tvCarInfo?.visibility = View.VISIBLE
                tvCancelOrder?.visibility = View.GONE
                tvPay?.text = "查看尾款"
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                linBottom?.let { setVisible(it) }
                linConfigure?.let { setVisible(it) }
                linOrderInfo?.let { setVisible(it) }
                linCarStatus?.let { setVisible(it) }
                linPriceStore?.let { setVisible(it) }
                linRemarks?.let { setGone(it) }
            }
            7 -> {
                // Status 7 is the final payment made. It has the same layout as statuses 4 and 5,
                // with a note that delivery will be arranged.
                tvStatus?.text = "尾款已支付"
                tvSurplusTime?.text = "销售代表将会为你安排交车事宜"
                tvPayTime?.visibility = View.GONE
                tvCarInfo?.visibility = View.VISIBLE
                tvCancelOrder?.visibility = View.GONE
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                linBottom?.let { setGone(it) }
                linConfigure?.let { setVisible(it) }
                linOrderInfo?.let { setVisible(it) }
                linCarStatus?.let { setVisible(it) }
                linPriceStore?.let { setVisible(it) }
                linRemarks?.let { setGone(it) }
            }
            8 -> {
                // Status 8 is the vehicle delivered. It has the same layout as status 7, with a
                // closing greeting instead of a next step.
                tvStatus?.text = "车辆已交付"
                tvSurplusTime?.text = "祝你用车愉快"
                tvPayTime?.visibility = View.GONE
                tvCarInfo?.visibility = View.VISIBLE
                tvCancelOrder?.visibility = View.GONE
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                linBottom?.let { setGone(it) }
                linConfigure?.let { setVisible(it) }
                linOrderInfo?.let { setVisible(it) }
                linCarStatus?.let { setVisible(it) }
                linPriceStore?.let { setVisible(it) }
                linRemarks?.let { setGone(it) }
            }
            9 -> {
                // Statuses 9 and 10 both read "cancelled" and differ only in the note: 9 is a
                // plain cancellation, and 10 was cancelled for non-payment before the deadline.
                // Both offer a re-book button, hide car info, configuration and order info, and
                // keep price/store visible.
                tvStatus?.text = "已取消"
                tvSurplusTime?.text = "订单已取消，你可以重新下单"
                tvPayTime?.visibility = View.GONE
                tvCarInfo?.visibility = View.GONE
                // INVISIBLE rather than GONE keeps the button's space, so the row layout doesn't
                // shift.
                tvCancelOrder?.visibility = View.INVISIBLE
                tvPay?.text = "重新预定"
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                linConfigure?.let { setGone(it) }
                linOrderInfo?.let { setGone(it) }
                linPriceStore?.let { setVisible(it) }
                linRemarks?.let { setGone(it) }
            }
            10 -> {
                tvStatus?.text = "已取消"
                tvSurplusTime?.text = "超时未支付，订单已取消"
                tvPayTime?.visibility = View.GONE
                tvCarInfo?.visibility = View.GONE
                tvCancelOrder?.visibility = View.INVISIBLE
                tvPay?.text = "重新预定"
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                linConfigure?.let { setGone(it) }
                linOrderInfo?.let { setGone(it) }
                linPriceStore?.let { setVisible(it) }
                linRemarks?.let { setGone(it) }
            }
            11 -> {
                // Status 11 is the reservation fee refund in progress. It uses the same layout and
                // re-book button as statuses 9 and 10.
                tvStatus?.text = "预订金退款中"
                tvSurplusTime?.text = "资金将原路退回，请注意查收"
                tvPayTime?.visibility = View.GONE
                tvCarInfo?.visibility = View.GONE
                tvCancelOrder?.visibility = View.INVISIBLE
                tvPay?.text = "重新预定"
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                linConfigure?.let { setGone(it) }
                linOrderInfo?.let { setGone(it) }
                linPriceStore?.let { setVisible(it) }
                linRemarks?.let { setGone(it) }
            }
            12 -> {
                // Status 12 is the reservation fee refunded. It uses the same layout as status 11
                // with a different note.
                tvStatus?.text = "预订金已退款"
                tvSurplusTime?.text = "预订金已退款，你可以重新下单"
                tvPayTime?.visibility = View.GONE
                tvCarInfo?.visibility = View.GONE
                tvCancelOrder?.visibility = View.INVISIBLE
                tvPay?.text = "重新预定"
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                linConfigure?.let { setGone(it) }
                linOrderInfo?.let { setGone(it) }
                linPriceStore?.let { setVisible(it) }
                linRemarks?.let { setGone(it) }
            }
            13 -> {
                // Status 13 is the reservation fee refund failed. The button becomes "contact
                // customer service" and the cancel button is GONE instead of INVISIBLE.
                tvStatus?.text = "预订金退款失败"
                tvSurplusTime?.text = "请联系客服"
                tvPayTime?.visibility = View.GONE
                tvCarInfo?.visibility = View.GONE
                tvCancelOrder?.visibility = View.GONE
                tvPay?.text = "联系客服"
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                linConfigure?.let { setGone(it) }
                linOrderInfo?.let { setGone(it) }
                linPriceStore?.let { setVisible(it) }
                linRemarks?.let { setGone(it) }
            }
            14 -> {
                // Statuses 14–16 are the refund states after the deposit stage: refunding,
                // refunded and refund failed. Unlike 9–13, they keep car info, configuration and
                // order info visible and hide car status.
                tvStatus?.text = "订单退款中"
                tvSurplusTime?.text = "请注意查收"
                tvPayTime?.visibility = View.GONE
                tvCarInfo?.visibility = View.VISIBLE
                tvCancelOrder?.visibility = View.INVISIBLE
                tvPay?.text = "重新预定"
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                linConfigure?.let { setVisible(it) }
                linOrderInfo?.let { setVisible(it) }
                linCarStatus?.let { setGone(it) }
                linPriceStore?.let { setVisible(it) }
                val userRemark = info.userRemark
                // The remarks section is shown only in statuses 14–16, and only when userRemark is
                // neither null nor empty. Every other status hides linRemarks without checking the
                // remark.
                if (userRemark.isNullOrEmpty()) {
                    linRemarks?.let { setGone(it) }
                } else {
                    linRemarks?.let { setVisible(it) }
                }
            }
            15 -> {
                tvStatus?.text = "定金已退款"
                tvSurplusTime?.text = "已退款，你可以重新下单"
                tvPayTime?.visibility = View.GONE
                tvCarInfo?.visibility = View.VISIBLE
                tvCancelOrder?.visibility = View.INVISIBLE
                tvPay?.text = "重新预定"
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                linConfigure?.let { setVisible(it) }
                linOrderInfo?.let { setVisible(it) }
                linCarStatus?.let { setGone(it) }
                linPriceStore?.let { setVisible(it) }
                // Same remark rule as status 14.
                val userRemark = info.userRemark
                if (userRemark.isNullOrEmpty()) {
                    linRemarks?.let { setGone(it) }
                } else {
                    linRemarks?.let { setVisible(it) }
                }
            }
            16 -> {
                // Status 16 mirrors status 13 for the deposit: a contact-support button and a GONE
                // cancel button, but with the deposit-stage sections visible.
                tvStatus?.text = "定金退款失败"
                tvSurplusTime?.text = "请联系客服"
                tvPayTime?.visibility = View.GONE
                tvCarInfo?.visibility = View.VISIBLE
                tvCancelOrder?.visibility = View.GONE
                tvPay?.text = "联系客服"
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                linConfigure?.let { setVisible(it) }
                linOrderInfo?.let { setVisible(it) }
                linCarStatus?.let { setGone(it) }
                linPriceStore?.let { setVisible(it) }
                // Same remark rule as statuses 14 and 15.
                val userRemark = info.userRemark
                if (userRemark.isNullOrEmpty()) {
                    linRemarks?.let { setGone(it) }
                } else {
                    linRemarks?.let { setVisible(it) }
                }
            }
        }
    }
    /**
     * Writes only the status label for an OrderRecordBean, using the same label per code as
     * bindOrderDetail. info is non-null here, so the switch reads status directly. A status
     * outside 0–16 leaves textView unchanged, and a null textView makes each write a no-op.
     */
    fun setStatusText(context: Context, info: OrderRecordBean, textView: TextView?) {
        when (info.status) {
            0 -> {
                textView?.text = "预订金待支付"
                val targetMillis =
                    NumberFormatter.parseDateToMillis(info.endTime, "yyyy-MM-dd HH:mm:ss")
                // For statuses 0 and 2, endTime is parsed and bindCountdownText is called with
                // scene = 0 and no view argument, so nothing from that call is written to textView
                // by this method.
                NumberFormatter.bindCountdownText(targetMillis, scene = 0)
            }
            1 -> {
                textView?.text = "预订金已支付"
            }
            2 -> {
                textView?.text = "定金待支付"
                val targetMillis =
                    NumberFormatter.parseDateToMillis(info.endTime, "yyyy-MM-dd HH:mm:ss")
                // Same call as status 0, for the deposit awaiting payment.
                NumberFormatter.bindCountdownText(targetMillis, scene = 0)
            }
            3 -> {
                textView?.text = "定金已支付"
            }
            4 -> {
                textView?.text = "车辆排产中"
            }
            5 -> {
                textView?.text = "车辆排产中"
            }
            6 -> {
                textView?.text = "尾款待支付"
            }
            7 -> {
                textView?.text = "尾款已支付"
            }
            8 -> {
                textView?.text = "车辆已交付"
            }
            9 -> {
                textView?.text = "已取消"
            }
            10 -> {
                textView?.text = "已取消"
            }
            11 -> {
                textView?.text = "预订金退款中"
            }
            12 -> {
                textView?.text = "预订金已退款"
            }
            13 -> {
                textView?.text = "预订金退款失败"
            }
            14 -> {
                textView?.text = "订单退款中"
            }
            15 -> {
                textView?.text = "定金已退款"
            }
            16 -> {
                textView?.text = "定金退款失败"
            }
        }
    }

    /**
     * Binds a list row with four views for an OrderRecordBean, following the same status mapping
     * as bindOrderDetail. tvPay is made visible in every branch except 8. Car info shows formatted
     * SKU features in statuses 2–8 and 14–16, only when features exist in 9 and 10, and is hidden
     * in 0, 1 and 11–13.
     */
    fun bindOrderRecord(
        context: Context,
        info: OrderRecordBean,
        tvStatus: TextView?,
        tvSurplusTime: TextView?,
        tvPay: TextView?,
        tvCarInfo: TextView?
    ) {
        when (info.status) {
            0 -> {
                tvStatus?.text = "预订金待支付"
                val targetMillis = NumberFormatter.parseDateToMillis(
                    info.endTime,
                    "yyyy-MM-dd HH:mm:ss"
                )
                // The list row passes scene = 1 and has no pay-time view. The detail screen passes
                // that view positionally, and setStatusText uses scene = 0 with no view.
                NumberFormatter.bindCountdownText(targetMillis, tvSurplusTime, scene = 1)
                tvPay?.let { setVisible(it) }
                // The label is built as in bindOrderDetail: resource text, a tab, a yuan sign,
                // then formatDecimal(realPay).
                tvPay?.text =
                    context.getString(R.string.pay_advance_deposit) + "\t¥" + NumberFormatter.formatDecimal(
                        info.realPay
                    )
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                tvCarInfo?.let { setGone(it) }
            }
            1 -> {
                tvStatus?.text = "预订金已支付"
                val toBigOrderTime = info.toBigOrderTime
                // The pay button is made visible before the date check, so both paths below start
                // from a visible button.
                tvPay?.let { setVisible(it) }
                // As on the detail screen, null and "" both count as no date and produce the grey
                // waiting-to-open button.
                if (toBigOrderTime.isNullOrEmpty()) {
                    tvSurplusTime?.text = context.getString(R.string.customized_options3)
                    tvPay?.text = context.getString(R.string.order_waiting_opened)
                    tvPay?.setTextColor(context.getColor(R.color.white2))
                    tvPay?.setBackgroundResource(R.drawable.shape_grey_radius_2)
                } else {
                    val targetMillis =
                        NumberFormatter.parseDateToMillis(toBigOrderTime, "yyyy-MM-dd HH:mm:ss")
                    // With a date, the surplus, car-info and pay views are handed to
                    // scheduleBindCountdown together with the context.
                    NumberFormatter.scheduleBindCountdown(
                        context, targetMillis, tvSurplusTime, tvCarInfo, tvPay
                    )
                }
                // Runs after both paths, so tvCarInfo ends hidden once scheduleBindCountdown
                // returns.
                tvCarInfo?.let { setGone(it) }
            }
            2 -> {
                tvStatus?.text = "定金待支付"
                val targetMillis =
                    NumberFormatter.parseDateToMillis(info.endTime, "yyyy-MM-dd HH:mm:ss")
                NumberFormatter.bindCountdownText(targetMillis, tvSurplusTime, scene = 1)
                tvPay?.let { setVisible(it) }
                tvPay?.text = context.getString(R.string.pay_big_deposit) + "\t¥" + NumberFormatter.formatDecimal(
                        info.realPay
                )
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                tvCarInfo?.let { setVisible(it) }
                // skuInfo?.skuFeatureInfos is null when skuInfo is null. In statuses 2–8 and 14–16
                // that null is passed straight to formatSkuFeatures without a check.
                tvCarInfo?.text =
                    CarInfoFormatter.formatSkuFeatures(info.skuInfo?.skuFeatureInfos)
            }
            3 -> {
                tvStatus?.text = "定金已支付"
                val targetMillis =
                    NumberFormatter.parseDateToMillis(info.endTime, "yyyy-MM-dd HH:mm:ss")
                // mode = 2 matches the detail screen's status 3 call. Only scene differs, being 1
                // here.
                NumberFormatter.bindCountdownText(targetMillis, tvSurplusTime, scene = 1, mode = 2)
                tvPay?.let { setVisible(it) }
                tvPay?.text = "锁定配置"
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                tvCarInfo?.let { setVisible(it) }
                tvCarInfo?.text =
                    CarInfoFormatter.formatSkuFeatures(info.skuInfo?.skuFeatureInfos)
            }
            4 -> {
                tvStatus?.text = "车辆排产中"
                tvSurplusTime?.text = "车辆排产完成会联系你支付尾款"
                tvPay?.let { setVisible(it) }
                // Statuses 4–7 share a "view order" button instead of a payment action.
                tvPay?.text = "查看订单"
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                tvCarInfo?.let { setVisible(it) }
                tvCarInfo?.text =
                    CarInfoFormatter.formatSkuFeatures(info.skuInfo?.skuFeatureInfos)
            }
            5 -> {
                // Identical to status 4.
                tvStatus?.text = "车辆排产中"
                tvSurplusTime?.text = "车辆排产完成会联系你支付尾款"
                tvPay?.let { setVisible(it) }
                tvPay?.text = "查看订单"
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                tvCarInfo?.let { setVisible(it) }
                tvCarInfo?.text =
                    CarInfoFormatter.formatSkuFeatures(info.skuInfo?.skuFeatureInfos)
            }
            6 -> {
                tvStatus?.text = "尾款待支付"
                // Unlike the detail screen, status 6 here shows the generic "view order" button
                // rather than "view final payment".
                tvSurplusTime?.text = "销售代表会与你联系支付尾款"
                tvPay?.let { setVisible(it) }
                tvPay?.text = "查看订单"
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                tvCarInfo?.let { setVisible(it) }
                tvCarInfo?.text =
                    CarInfoFormatter.formatSkuFeatures(info.skuInfo?.skuFeatureInfos)
            }
            7 -> {
                tvStatus?.text = "尾款已支付"
                tvSurplusTime?.text = "销售代表将会为你安排交车事宜"
                tvPay?.let { setVisible(it) }
                tvPay?.text = "查看订单"
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                tvCarInfo?.let { setVisible(it) }
                tvCarInfo?.text =
                    CarInfoFormatter.formatSkuFeatures(info.skuInfo?.skuFeatureInfos)
            }
            8 -> {
                tvStatus?.text = "车辆已交付"
                tvSurplusTime?.text = "祝你用车愉快"
                // Status 8 hides the pay button. The colour and background calls after it still
                // run, on a hidden view.
                tvPay?.let { setGone(it) }
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                tvCarInfo?.let { setVisible(it) }
                tvCarInfo?.text =
                    CarInfoFormatter.formatSkuFeatures(info.skuInfo?.skuFeatureInfos)
            }
            9 -> {
                tvStatus?.text = "已取消"
                tvSurplusTime?.text = "订单已取消，你可以重新下单"
                tvPay?.let { setVisible(it) }
                tvPay?.text = "重新预定"
                tvPay?.setTextColor( context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                // Cancelled rows (statuses 9 and 10) show car info only when skuFeatureInfos is
                // non-null. Otherwise the view is hidden rather than left showing earlier text.
                if (info.skuInfo?.skuFeatureInfos != null) {
                    tvCarInfo?.let { setVisible(it) }
                    tvCarInfo?.text =
                        CarInfoFormatter.formatSkuFeatures(info.skuInfo?.skuFeatureInfos)
                } else {
                    tvCarInfo?.let { setGone(it) }
                }
            }
            10 -> {
                tvStatus?.text = "已取消"
                tvSurplusTime?.text = "超时未支付，订单已取消"
                tvPay?.let { setVisible(it) }
                tvPay?.text = "重新预定"
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                // Same check as status 9, for the row that was cancelled for non-payment.
                if (info.skuInfo?.skuFeatureInfos != null) {
                    tvCarInfo?.let { setVisible(it) }
                    tvCarInfo?.text =
                        CarInfoFormatter.formatSkuFeatures(info.skuInfo?.skuFeatureInfos)
                } else {
                    tvCarInfo?.let { setGone(it) }
                }
            }
            11 -> {
                tvStatus?.text = "预订金退款中"
                tvSurplusTime?.text = "资金将原路退回，请注意查收"
                tvPay?.let { setVisible(it) }
                tvPay?.text = "重新预定"
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                // The reservation-fee refund states 11–13 never show car info.
                tvCarInfo?.let { setGone(it) }
            }
            12 -> {
                tvStatus?.text = "预订金已退款"
                tvSurplusTime?.text = "预订金已退款，你可以重新下单"
                tvPay?.let { setVisible(it) }
                tvPay?.text = "重新预定"
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                // Same as status 11; only the status label and note differ.
                tvCarInfo?.let { setGone(it) }
            }
            13 -> {
                tvStatus?.text = "预订金退款失败"
                tvSurplusTime?.text = "请联系客服"
                tvPay?.let { setVisible(it) }
                tvPay?.text = "联系客服"
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                // The refund failed, so the row offers "contact customer service" instead of
                // re-booking.
                tvCarInfo?.let { setGone(it) }
            }
            14 -> {
                tvStatus?.text = "订单退款中"
                tvSurplusTime?.text = "请注意查收"
                tvPay?.let { setVisible(it) }
                tvPay?.text = "重新预定"
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                // Statuses 14–16 show car info unconditionally, unlike 9 and 10.
                tvCarInfo?.let { setVisible(it) }
                tvCarInfo?.text =
                    CarInfoFormatter.formatSkuFeatures(info.skuInfo?.skuFeatureInfos)
            }
            15 -> {
                tvStatus?.text = "定金已退款"
                tvSurplusTime?.text = "已退款，你可以重新下单"
                tvPay?.let { setVisible(it) }
                tvPay?.text = "重新预定"
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                tvCarInfo?.let { setVisible(it) }
                // Same car-info handling as status 14.
                tvCarInfo?.text =
                    CarInfoFormatter.formatSkuFeatures(info.skuInfo?.skuFeatureInfos)
            }
            16 -> {
                tvStatus?.text = "定金退款失败"
                tvSurplusTime?.text = "请联系客服"
                tvPay?.let { setVisible(it) }
                tvPay?.text = "联系客服"
                tvPay?.setTextColor(context.getColor(R.color.white))
                tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
                tvCarInfo?.let { setVisible(it) }
                // Same car-info handling as statuses 14 and 15; this branch ends the row mapping.
                tvCarInfo?.text =
                    CarInfoFormatter.formatSkuFeatures(info.skuInfo?.skuFeatureInfos)
            }
        }
    }
}
