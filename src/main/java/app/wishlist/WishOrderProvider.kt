/*
 * Binds an order record into a list row of view type 902, filling in the name, image, price and
 * SKU features, and wires taps on the price area, the pay button and the more icon to in-app
 * routes. The more icon stores the row's orderSn and orderBigId in the provider's fields and opens
 * one popup, which is built on first use and reused for every row. The popup's two buttons read
 * those fields when tapped, so they act on the row whose more icon was tapped last: one posts a
 * JSON order key on the default EventBus, and the other opens a configuration route.
 */
package app.wishlist

import android.graphics.Paint
import android.text.TextPaint
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.OrderRecordBean
import com.tencent.mm.opensdk.utils.Log
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.banner.CarOrderUtils
import app.banner.ImageLoader
import app.banner.RuntimeConfig
import app.banner.SkuFeatureFormatter
import app.media.OrderKey
import app.ui.DensityUtils
import app.util.navigateFromActivity as navigateTo
import org.greenrobot.eventbus.EventBus
import store.item.model.ViewDataWrapper
import com.google.gson.Gson

class WishOrderProvider (val activity: AppCompatActivity) : BaseItemProvider<ViewDataWrapper>(){

    /**
     * Created once in showPopup and shared by all rows; after the first more tap it stays
     * non-null.
     */
    var popupView: View? = null
    var popupWindow: PopupWindow? = null
    /**
     * Set by the more-icon tap just before showPopup, then read by the popup buttons.
     */
    var orderSn: String? = null
    var orderBigId: Int? = null


    override val itemViewType: Int
        get() = 902

    override val layoutId: Int
        get() = R.layout.item_wishlist_order

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // The cast is unconditional, so a wrapper holding any other data type throws
        // ClassCastException here.
        val data = item.data as OrderRecordBean
        helper.setText(R.id.tv_model_name, "${data.seriesName}\t${data.modelName}")

        val img = helper.getView<ImageView>(R.id.img_car)

        ImageLoader.loadCropped(
            img,
            data.modelUrl
        )
        helper.setText(R.id.tv_sale_price, "¥${CarOrderUtils.instance.formatDecimal(data.basePrice)}")
        //车辆预览
        val carInfo = helper.getView<TextView>(R.id.tv_car_info)
        // Null entries are dropped from the feature list; if skuInfo or its list is null, null is
        // passed on instead.
        carInfo.text = SkuFeatureFormatter.joinSkuFeatures(data.skuInfo?.skuFeatureInfos?.filterNotNull())
        //支付
        val pay = helper.getView<TextView>(R.id.tv_pay)
        val img_more = helper.getView<ImageView>(R.id.img_more)
        val lin_sale_price = helper.getView<LinearLayout>(R.id.lin_sale_price)
        //更多
        img_more.setOnClickListener {
            orderSn = data.orderSn
            orderBigId = data.orderBigId
            // The fields must be written before the popup appears, because its click handlers are
            // bound once and read them at tap time.
            showPopup(activity, img_more, 70)
        }
        //预览点击
        lin_sale_price.setOnClickListener {

            activity.navigateTo("/buying/dading/preview") {
                withString("orderSn", data.orderSn)
                withString("skuId", data.itemSkuId)
                withInt("modifyStatus", 2)
                val runtimeConfig = RuntimeConfig.config
                withString("carModelCode", runtimeConfig.firstValue)
                withString("carSeriesCode", runtimeConfig.secondValue)
            }
        }
        pay.setOnClickListener {
            //判斷是交家定還是还未交定金。0，1=已交
            if (data.confirmOrder == "1") {
                activity.navigateTo("/buying/cashier") {
                    withString("amount", data.realPay)
                    withString("orderSn", data.orderSn)
                    withString("priceText", data.basePrice)
                    withString("seriesName", data.seriesName)
                    withString("modelName", data.modelName)
                    withString("modelUrl", data.modelUrl)
                    withInt("source", 3)
                    withInt("type", 1)
                }
            } else {
                activity.navigateTo("/order/confirm/order") {
                    withString("skuId", data.itemSkuId)
                    withString("orderSn", data.orderSn)
                }
            }
        }

    }

    fun showPopup(content: AppCompatActivity, toolBarBuilder: ImageView, xoff: Int) {
        if (popupView == null) {
            popupView = LayoutInflater.from(content).inflate(R.layout.popup_menu, null)
        }
        if (popupWindow == null) {
            popupWindow = PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
            Log.i("xian", popupView?.width.toString())
            popupView?.setOnTouchListener(
                object : View.OnTouchListener {
                    override fun onTouch(view: View, event: MotionEvent): Boolean {
                        Log.i("xian", "popupWindow_view click")
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                if (null != popupWindow) {
                                    if (popupWindow!!.isShowing) {
                                        popupWindow!!.dismiss()
                                    }
                                }
                            }
                            MotionEvent.ACTION_UP ->// 如果这个 View 想要响应 click  辅助功能的话需要在此调用 performClick 方法
                                view.performClick()
                        }
                        // Returning false leaves the event unconsumed, so the view's own touch
                        // handling still runs after a down press dismisses the popup.
                        return false
                    }
                })
            val tv1: TextView? = popupView?.findViewById<TextView>(R.id.btn_pop_1)
            val paint: TextPaint? = tv1?.paint
            // The assignment replaces all existing paint flags with anti-aliasing alone.
            paint?.flags = Paint.ANTI_ALIAS_FLAG
            val tv2: TextView? = popupView?.findViewById<TextView>(R.id.btn_pop_2)
            tv1?.setOnClickListener {
                popupWindow!!.dismiss()
                // orderBigId may still be null here, and Gson leaves a null field out of the JSON
                // by default.
                val orderKey=OrderKey(orderBigId,"refreshTabOrder")
                val json=Gson().toJson(orderKey)
                EventBus.getDefault().post(json)

            }
            tv2?.setOnClickListener {
                popupWindow!!.dismiss()
                // Uses the activity passed on the first showPopup call, because these handlers are
                // created only once.
                content.navigateTo("/buying/dading/config") {
                    withString("orderSn", orderSn)
                    val runtimeConfig = RuntimeConfig.config
                    withString("carModelCode", runtimeConfig.firstValue)
                    withString("carSeriesCode", runtimeConfig.secondValue)
                    withString("pageSources", "WishOrder")
                }
            }

        }
        val width = DisplayMetrics().widthPixels

        // Anchors the popup below the more icon, shifting x by width minus xoff dp converted to
        // pixels; with xoff 70 the shift is width minus the pixel size of 70dp.
        popupWindow!!.showAsDropDown(toolBarBuilder, width - DensityUtils.dpToPx(content, xoff), 0)
    }


}
