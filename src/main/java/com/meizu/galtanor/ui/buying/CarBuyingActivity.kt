/*
 * Shows a car model's booking screen and submits a small order for it. onCreate builds the views,
 * then loadCarInfo fetches base info through OrderInfoModel, fills the header and chains into
 * loadEquityList, whose first entry feeds the adapter and the benefits section. A failed load
 * shows a retry view that calls loadOrderInfo, which refills the same fields. Those nullable
 * fields are the state shared between the loaders and submitOrder, which sends them and, on
 * success, posts a refresh event, opens the cashier route with them and finishes. Back presses and
 * the back icon both go through onBackPressedAction, which may show EquityDialog before leaving.
 */
package com.meizu.galtanor.ui.buying

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.banner.CarOrderUtils
import app.banner.ImageLoader
import app.banner.PriceFormatter
import app.banner.RuntimeConfig
import org.greenrobot.eventbus.EventBus
import app.net.callback.ResultCallback
import app.policy.PolicyHelper
import app.util.StatusBarHelper
import app.util.navigateFromActivity
import app.util2.setThrottledClickListener
import app.ui.host.dismiss
import ui.dialog.EquityDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.databinding.ActivityCarBuyingBinding
import com.meizu.galtanor.ui.order.EquityCenterModel
import com.meizu.galtanor.ui.order.OrderInfoModel
import com.meizu.myplusbase.net.bean.BaseInfoBean
import com.meizu.myplusbase.net.bean.EquityInfoBean
import com.meizu.myplusbase.net.bean.IndexCode
import com.meizu.myplusbase.net.bean.OrderInfoBean
import com.meizu.myplusbase.net.bean.OrderSubmitBean
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R

@Route(path = "/buying/book/car")
class CarBuyingActivity : BaseUiComponentBindingActivity<ActivityCarBuyingBinding>() {
    /**
     * Set only in loadCarInfo's success path; the pay button accepts a tap when either this or
     * orderInfo is non-null.
     */
    private var baseInfo: BaseInfoBean? = null
    /**
     * Both models are obtained through viewModels, so they are scoped to this activity and outlive
     * a configuration change, while the plain fields below are reset on recreation.
     */
    private val orderInfoModel by viewModels<OrderInfoModel>()
    private val equityCenterModel by viewModels<EquityCenterModel>()

    /**
     * Set only in loadOrderInfo, read from orderInfoModel.orderInfo rather than from the callback
     * result.
     */
    private var orderInfo: OrderInfoBean? = null
    /**
     * These five values are overwritten by whichever loader succeeds last, then read by
     * submitOrder and passed on to the cashier route; amount is stored unformatted.
     */
    private var amount: String? = null
    private var priceText: String? = null
    private var modelCode: String? = null
    private var seriesCode: String? = null
    private var modelName: String? = null
    private var modelUrl: String? = null

    // 拦截返回键
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressedAction()
        }
    }

    /**
     * Shared by the system back press and ivIcon, so each exit attempt shows the dialog again
     * while equities are loaded.
     */
    private fun onBackPressedAction() {
        val list = equityCenterModel.equityInfoList
        // Only the first entry's equity list is checked. An empty outer list, or a first
        // element without equityResponseList, exits directly.
        val equityList = list?.getOrNull(0)?.equityResponseList
        if (list != null && equityList != null) {
            showEquityDialog(equityList as ArrayList<EquityInfoBean.EquityResponseListItem>)
        } else {
            finish()
        }
    }

    /**
     * Starts empty; initViews attaches it and loadEquityList replaces its data.
     */
    private val equityInfoAdapter = EquityInfoAdapter()

    class EquityInfoAdapter : BaseQuickAdapter<EquityInfoBean.EquityResponseListItem, BaseViewHolder>(R.layout.item_equity_info) {
        override fun convert(
            holder: BaseViewHolder,
            item: EquityInfoBean.EquityResponseListItem
        ) {
            // Example: name A with short description B shows as "A：B" with a full-width colon; a
            // null or empty description shows only A.
            val shortDes = if (item.shortDescription.isNullOrEmpty()) {
                item.equityName
            } else {
                "${item.equityName}：${item.shortDescription}"
            }
            holder.setText(R.id.tv_name_dec, shortDes)
        }
    }

    private fun initViews() {
        // Asks for a light status bar only when dark mode is off.
        StatusBarHelper.setLightStatusBar(this, !isDarkModeOn())
        binding.recycler.layoutManager = LinearLayoutManager(this)
        // An empty list is set before attaching, so the recycler shows nothing until
        // loadEquityList succeeds.
        val list = ArrayList<EquityInfoBean.EquityResponseListItem>()
        equityInfoAdapter.setNewData(list)
        binding.recycler.adapter = equityInfoAdapter

        // Only restyles the pay button; the pay click handler reads isChecked itself, so taps
        // still arrive while unchecked and get the agreement toast.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                //蓝
                binding.tvPay.setTextColor(
                    ContextCompat.getColor(
                        baseContext, R.color.white
                    )
                )
                binding.tvPay.setBackgroundResource(R.drawable.shape_blue_radius_2)
            } else {
                //灰
                binding.tvPay.setTextColor(
                    ContextCompat.getColor(
                        baseContext,
                        R.color.white2
                    )
                )
                binding.tvPay.setBackgroundResource(R.drawable.shape_grey_radius_2)
            }
        }

        // When no text is found for this code, the layout's own text stays.
        val textInfo =
            CarOrderUtils.getTextInfoByCode(IndexCode.SMALL_ORDER_INSTRUCTIONS.value)
        if (textInfo != null) {
            binding.tvSmallInstructions.text = textInfo.text
        }
    }

    /**
     * onConfirm only closes the dialog and keeps the user on this screen; cancel closes it and
     * also finishes the activity.
     */
    private fun showEquityDialog(mList: ArrayList<EquityInfoBean.EquityResponseListItem>) {
        val dialog = EquityDialog(this)
        dialog.setTitle(this.getString(R.string.abandoning_rights), 0)
        dialog.setEquityList(mList)
        dialog.setButtonTexts(
            this.getString(R.string.confirm_give),
            this.getString(R.string.continue_place_order)
        )
        dialog.setListener(object : EquityDialog.ConfirmListener {
            override fun onConfirm() {
                dialog.dismiss()
            }

            override fun cancel() {
                dialog.dismiss()
                finish()
            }
        })
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews runs before loadCarInfo so the recycler and adapter are in place before any
        // load result is applied.
        initViews()
        loadCarInfo()
        bindClickListeners()
        // Registered last, after the views and click listeners exist that onBackPressedAction and
        // the dialog use.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroy() {
        // Detaches the callback explicitly before the base teardown runs.
        backPressedCallback.remove()
        super.onDestroy()
    }

    private fun loadCarInfo() {
        // Queries with the two RuntimeConfig values as they stand.
        orderInfoModel.queryBaseInfo(
            RuntimeConfig.firstValue,
            RuntimeConfig.secondValue,
            object : ResultCallback<BaseInfoBean> {

                override fun onSuccess(result: BaseInfoBean?) {
                    // The tips layout is hidden even for a null result; then no field is set and
                    // no equity request is made.
                    binding.tipsLayout.hide()
                    result?.let {
                        baseInfo = it
                        modelCode = it.carModelCode
                        seriesCode = it.carSeriesCode
                        amount = it.downPayment
                        priceText = it.basePrice
                        modelName = it.carModel
                        // A null or empty showImage leaves modelUrl null.
                        modelUrl = it.showImage?.getOrNull(0)
                        binding.tvCarName.text = modelName
                        binding.tvPriceText.text =
                            PriceFormatter.formatListingPrice(this@CarBuyingActivity, priceText)
                        binding.tvAmount.text = "¥" + amount

                        loadEquityList(it.carModelCode, it.carSeriesCode)
                    }
                }

                override fun onFailure(msg: String?) {
                    // The error view is chosen by connectivity, and either view's retry action
                    // calls loadOrderInfo.
                    if (CarOrderUtils.isNetworkConnected(this@CarBuyingActivity)) {
                        binding.tipsLayout.showServerBusy { loadOrderInfo() }
                    } else {
                        binding.tipsLayout.showNetworkError { loadOrderInfo() }
                    }
                }
            })
    }

    private fun loadOrderInfo() {
        // The request is made with the fixed code string shown.
        orderInfoModel.queryOrderInfo(
            "E371",
            object : ResultCallback<OrderInfoBean> {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(result: OrderInfoBean?) {
                    binding.tipsLayout.hide()
                    // A null result hides the tips but changes no field or view.
                    result?.let {
                        //车型名称
                        orderInfo = orderInfoModel.orderInfo
                        // Name, image and shown amount come from orderInfoModel.orderInfo, while
                        // the price text and the stored fields come from the callback result.
                        binding.tvCarName.text = orderInfo?.modelName

                        //top参数赋值
                        binding.tvPriceText.text = it.priceText
                        ImageLoader.loadCropped(
                            binding.imgCarPic, orderInfo?.modelUrl
                        )
                        // Unlike loadCarInfo, which prefixes the raw down payment, the amount here
                        // goes through CarOrderUtils.formatDecimal first.
                        binding.tvAmount.text =
                            "¥" + CarOrderUtils.formatDecimal(orderInfo?.amount)

                        //车型所需api参数
                        modelCode = it.modelCode
                        seriesCode = it.seriesCode
                        amount = it.amount
                        priceText = it.priceText
                        modelName = it.modelName
                        modelUrl = it.modelUrl

                        loadEquityList(
                            orderInfo?.modelCode,
                            orderInfo?.seriesCode
                        )
                    }
                }

                override fun onFailure(msg: String?) {
                    if (CarOrderUtils.isNetworkConnected(this@CarBuyingActivity)) {
                        binding.tipsLayout.showServerBusy { loadOrderInfo() }
                    } else {
                        binding.tipsLayout.showNetworkError { loadOrderInfo() }
                    }
                }
            }
        )
    }

    private fun submitOrder() {

        // Sends the stored fields as they are, including nulls for any a loader never set.
        orderInfoModel.submitLittleOrder(
            modelCode,
            modelUrl,
            amount,
            seriesCode,
            object :
                ResultCallback<OrderSubmitBean> {
                override fun onSuccess(result: OrderSubmitBean?) {
                    // Both outcomes call dismiss first.
                    dismiss()
                    result?.let {
                        // The event is a plain String on the default EventBus, so only subscribers
                        // taking a String receive it.
                        EventBus.getDefault().post("refreshOrder")
                        // Extras reuse this screen's stored values plus orderSn from the response;
                        // finish follows, and both happen only for a non-null result.
                        navigateFromActivity("/buying/cashier") {
                            withString("amount", amount)
                            withString("orderSn", it.orderSn)
                            withString("priceText", priceText)
                            withString("modelName", modelName)
                            withString("modelUrl", modelUrl)
                        }
                        //结束当前Activity
                        finish()
                    }
                }

                override fun onFailure(msg: String?) {
                    dismiss()
                    // A null message shows no toast.
                    msg?.let {
                        showToast(msg)
                    }
                }
            }
        )
    }

    private fun loadEquityList(modelCode: String?, seriesCode: String?) {
        equityCenterModel.requestEquityInfo(
            modelCode,
            seriesCode, object : ResultCallback<List<EquityInfoBean>> {
                override fun onSuccess(result: List<EquityInfoBean>?) {
                    // A null result leaves the adapter and section visibility unchanged.
                    result ?: return

                    // Only the first EquityInfoBean is used; an empty result gives a null list,
                    // which is handed to the adapter and hides the section.
                    val equityInfo = result.getOrNull(0)
                    val list = equityInfo?.equityResponseList
                    equityInfoAdapter.setNewData(list as MutableList<EquityInfoBean.EquityResponseListItem>?)
                    // The section shows whenever the first entry has a list, even an empty one:
                    // [entry with []] makes both views visible.
                    if (result.size != 0 && list != null) {
                        binding.tvLimitedTimeBenefits.visibility = View.VISIBLE
                        binding.linEquityIntroduce.visibility = View.VISIBLE
                    } else {
                        binding.tvLimitedTimeBenefits.visibility = View.GONE
                        binding.linEquityIntroduce.visibility = View.GONE
                    }
                }

                // Failure keeps the previously shown list and visibility.
                override fun onFailure(msg: String?) {
                    msg?.let {
                        showToast(msg)
                    }
                }
            }
        )
    }

    //绑定点击事件
    private fun bindClickListeners() {
        // Same path as the system back press.
        binding.ivIcon.setThrottledClickListener {
            onBackPressedAction()
        }

        binding.tvLetterIntent.setThrottledClickListener {

            // Offline taps stop here with a toast; otherwise the policy is shown with the
            // letter-of-intent title and the fixed key given.
            if (!CarOrderUtils.isNetworkConnected(this)) {
                showToast(getString(R.string.network_error))
                return@setThrottledClickListener
            }
            PolicyHelper.showOnlinePolicy(
                this,
                getString(R.string.letter_intent_book),
                "vbtc"
            )
        }

        // Checks run in order: agreement box, then CarOrderUtils.isClickAllowed, then at least one
        // loaded info bean; a false isClickAllowed ignores the tap with no message.
        binding.tvPay.setThrottledClickListener {
            if (!binding.checkBox.isChecked) {
                showToast(getString(R.string.agree_book_letter))
                return@setThrottledClickListener
            }
            if (CarOrderUtils.isClickAllowed()) {
                if (orderInfo == null && baseInfo == null) {
                    showToast("参数有误，请联系客服")
                    return@setThrottledClickListener
                }
                hideProgress()
                submitOrder()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityCarBuyingBinding {
        // Inflates the generated binding for this screen's layout.
        return ActivityCarBuyingBinding.inflate(inflater)
    }
}
