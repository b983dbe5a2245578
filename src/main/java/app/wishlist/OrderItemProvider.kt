/*
 * Binds one order record into a list row and turns taps on its action button into a next step
 * chosen by the record's status. OrderStatusBinder sets up the status text, the countdown and the
 * button, ImageLoader loads the image and PriceFormatter formats the price. A tap goes to
 * handleOrderAction, which navigates from the activity to a cashier, confirmation or detail route,
 * opens one of two TipsDialogs, posts an EventBus message or starts customer service. Each dialog
 * gets a small callback that dismisses it on either button and acts only on confirm.
 */
package app.wishlist

import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.OrderRecordBean
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.banner.CarOrderUtils
import app.banner.CustomerServiceHelper
import app.banner.ImageLoader
import app.banner.OrderStatusBinder
import app.banner.PriceFormatter
import app.banner.RuntimeConfig
import app.media.OrderKey
import app.util.navigateFromActivity as navigateTo
import org.greenrobot.eventbus.EventBus
import store.item.model.ViewDataWrapper
import ui.dialog.TipsDialog
import com.google.gson.Gson

/**
 * The activity is kept for routing and for building dialogs, while the base provider's context
 * supplies the string resources.
 */
class OrderItemProvider(val activity: AppCompatActivity) : BaseItemProvider<ViewDataWrapper>() {
    override val itemViewType: Int = 901
    override val layoutId: Int = R.layout.item_all_order

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        val payInfo = item.data as OrderRecordBean; val orderStatusText: TextView = helper.getView(R.id.tv_status); val tvSurplusTime: TextView = helper.getView(R.id.tv_surplus_time); val tvPay: TextView = helper.getView(R.id.tv_pay); val tvCarInfo: TextView = helper.getView(R.id.tv_car_info)
        // A recycled view may still hold the countdown of its previous order
        tvSurplusTime.tag?.let { (it as CountDownTimer).cancel() }
        // All four views go to OrderStatusBinder in one call, so the status text, remaining time
        // and button state are all set from this record.
        OrderStatusBinder.bindOrderRecord(context, payInfo, orderStatusText, tvSurplusTime, tvPay, tvCarInfo)
        // Series and model names are joined by a tab character, and the price shown is the base
        // price formatted for listing.
        ImageLoader.loadCropped(helper.getView(R.id.img_car), payInfo.modelUrl); helper.setText(R.id.tv_model_name, payInfo.seriesName + "	" + payInfo.modelName); helper.setText(R.id.tv_pre_sale_price, PriceFormatter.formatListingPrice(activity, payInfo.basePrice))
        // The listener is set again on every bind, so a recycled row acts on its current order and
        // not on the one it showed before.
        tvPay.setOnClickListener { handleOrderAction(payInfo, this, it) }
    }

    /**
     * Holds the provider so that confirm can reach its activity for navigation.
     */
    private class LargeOrderDialogCallback(private val dialog: TipsDialog, private val provider: OrderItemProvider, private val item: OrderRecordBean?) : TipsDialog.ConfirmListener {
        /**
         * Passes the order number, the SKU id and the model and series codes from
         * RuntimeConfig.config; a null item sends null extras.
         */
        override fun onConfirm() { dialog.dismiss(); provider.activity.navigateTo("/buying/dading/config") { withString("orderSn", item?.orderSn); withString("skuId", item?.skuInfo?.skuId); withString("carModelCode", RuntimeConfig.config.firstValue); withString("carSeriesCode", RuntimeConfig.config.secondValue) } }
        override fun cancel() { dialog.dismiss() }
    }
    fun showLargeOrderDialog(item: OrderRecordBean?) { val dialog = TipsDialog(activity); dialog.setTitle(context.getString(R.string.transfer_large_order), Gravity.NO_GRAVITY); dialog.setMessage(context.getString(R.string.large_scale_customized_selection)); dialog.setButtonTexts(activity.getString(R.string.galtanor_cancel), activity.getString(R.string.zhuan_dading)); dialog.setListener(LargeOrderDialogCallback(dialog, this, item)); dialog.show() }

    private class LockOrderDialogCallback(private val dialog: TipsDialog, private val item: OrderRecordBean?) : TipsDialog.ConfirmListener {
        /**
         * The key is serialized to a JSON string and posted as a String event, so a receiver must
         * subscribe to String and parse it.
         */
        override fun onConfirm() { dialog.dismiss(); val orderKey = OrderKey(item?.orderSn, "lockOrder"); EventBus.getDefault().post(Gson().toJson(orderKey)) }
        override fun cancel() { dialog.dismiss() }
    }
    /**
     * The title, message and button texts are fixed literals here, unlike the string resources
     * used by the large-order dialog.
     */
    fun showLockConfigDialog(item: OrderRecordBean?) { val dialog = TipsDialog(activity); dialog.setTitle("锁定配置", Gravity.NO_GRAVITY); dialog.setMessage("锁定配置后，车辆将安排生产，无法取消订单，定金不退"); dialog.setButtonTexts("再想想", "锁定配置"); dialog.setListener(LockOrderDialogCallback(dialog, item)); dialog.show() }

    /**
     * Dispatches on item.status, and values without a branch do nothing. Status 1 opens the
     * large-order dialog only when toBigOrderTime is present and, parsed as yyyy-MM-dd HH:mm:ss,
     * is at or before now: a time one minute past gives a negative difference and shows the
     * dialog, while a future time does nothing. Status 2 goes to the cashier with basePrice as
     * priceText and source 3 only when confirmOrder is "1", and otherwise to order confirmation.
     * Statuses 9–12, 14 and 15 post the plain string "queryPayOrder". Statuses 13 and 16 start
     * customer service.
     */
    companion object { private fun handleOrderAction(item: OrderRecordBean, provider: OrderItemProvider, view: View) { when (item.status) { 0 -> provider.activity.navigateTo("/buying/cashier") { withString("amount", item.realPay); withString("orderSn", item.orderSn); withString("priceText", item.priceText); withString("seriesName", item.seriesName); withString("modelName", item.modelName); withString("modelUrl", item.modelUrl); withInt("type", 1) }; 1 -> if (!item.toBigOrderTime.isNullOrEmpty() && (CarOrderUtils.parseDateToMillis(item.toBigOrderTime, "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis()) <= 0) provider.showLargeOrderDialog(item); 2 -> { if (item.confirmOrder == "1") { provider.activity.navigateTo("/buying/cashier") { withString("amount", item.realPay); withString("orderSn", item.orderSn); withString("priceText", item.basePrice); withString("seriesName", item.seriesName); withString("modelName", item.modelName); withString("modelUrl", item.modelUrl); withInt("source", 3); withInt("type", 1) } } else provider.activity.navigateTo("/order/confirm/order") { withString("skuId", item.itemSkuId); withString("orderSn", item.orderSn) } } 3 -> provider.showLockConfigDialog(item); 4, 5, 6, 7 -> provider.activity.navigateTo("/order/detail") { withString("skuId", item.itemSkuId); withString("orderSn", item.orderSn) }; 9, 10, 11, 12, 14, 15 -> EventBus.getDefault().post("queryPayOrder"); 13 -> CustomerServiceHelper.start(provider.activity); 16 -> CustomerServiceHelper.start(provider.activity) } } } }
