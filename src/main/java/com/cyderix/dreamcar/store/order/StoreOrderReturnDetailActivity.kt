/*
 * Shows one return/refund request, picked by the refund_sn route argument. onCreate sets up the
 * views and then calls loadData. loadData observes the detail and action-event streams, listens
 * for a global refresh signal and starts the first fetch. Each successful fetch goes through
 * bindDetail, which fills the text fields, shows or hides the delivery card and proof grid, and
 * calls updateStatusSteps to mark the step labels and set the progress bar. proofUrls is written
 * by bindDetail and read by the grid's click listener, so previews always use the last bound list.
 */
package com.cyderix.dreamcar.store.order

import app.ui.host.lifecycleOwner
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.StoreActivityStoreOrderReturnDetailBinding
import com.meizu.galtanor.ui.model.ViewDataWrapperMultiAdapter
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StoreOrderRefundDetailBean
import com.meizu.myplusbase.net.bean.StoreOrderReturnStatus
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.order.dialog.StoreOrderReturnExpressDialog
import app.util.getStringRes
import app.util2.ClipboardHelper
import app.util2.ScreenUtils
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible
import app.banner.CustomerServiceHelper
import app.banner.launchCollect
import app.ui.dialog.ConfirmDialogBuilder
import app.ui.dialog.ConfirmDialogSettings
import imagepreview.ImagePreviewLauncher
import router.ServiceLocator
import store.item.model.ViewDataWrapper
import app.storeorder.ReturnDetailPhotoItemProvider
import app.event.OrderRefreshEvents
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 退货/退款详情页
 */
@Route(path = "/store/order/refund/detail")
class StoreOrderReturnDetailActivity : BaseUiComponentBindingActivity<StoreActivityStoreOrderReturnDetailBinding>() {

    /**
     * Filled from the route argument of the same name; loadData closes the page when it is null or
     * empty.
     */
    @Autowired(name = "refund_sn")
    @JvmField
    var refundSn: String? = null

    private val returnDetailViewModel: StoreOrderReturnDetailViewModel by viewModels()
    private val actionViewModel: StoreOrderActionViewModel by viewModels()

    /**
     * Holds the comma-split proof image addresses from the latest bindDetail; it stays null until
     * a detail with proofs arrives.
     */
    private var proofUrls: List<String>? = null
    /**
     * The horizontal inset of the progress bar, 34 dp in pixels; at density 3 this is 102 px.
     */
    private val progressInset by lazy { (34 * Resources.getSystem().displayMetrics.density).toInt() }
    /**
     * The usable bar length in pixels; on a 1080 px wide screen at density 3 it is 1080 - 2 × 102
     * = 876.
     */
    private val progressWidth by lazy { ScreenUtils.getScreenWidth(this) - progressInset * 2 }

    private val goodsAdapter by lazy { ViewDataWrapperMultiAdapter() }
    /**
     * This decoration is added only once in initViews, so repeated setup does not stack
     * decorations.
     */
    private val customItemDecoration = object : RecyclerView.ItemDecoration() {}

    override fun inflateBinding(inflater: LayoutInflater) = StoreActivityStoreOrderReturnDetailBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before initViews and loadData because loadData reads refundSn right away.
        ServiceLocator.get().inject(this)
        initViews()
        loadData()
    }

    private fun loadData() {
        val sn = refundSn
        // Without a request number there is nothing to fetch, so the page closes before any
        // observer or refresh subscription is set up.
        if (sn.isNullOrEmpty()) {
            finish()
            return
        }

        returnDetailViewModel.refundDetail.observe(lifecycleOwner) { resource ->
            when (resource) {
                is Resource.Loading -> {
                    binding.tipsLayout.showLoading()
                }
                is Resource.Success -> {
                    binding.tipsLayout.hide()
                    // A success carrying no data is treated as a server-busy state, and its retry
                    // button fetches the same refund again.
                    resource.data?.let { bindDetail(it) } ?: binding.tipsLayout.showServerBusy { returnDetailViewModel.loadRefundDetail(refundSn!!) }
                }
                is Resource.DataError -> {
                    // Network failures get a retry action; other errors show the server message,
                    // or the fallback text, with no retry.
                    if (resource.isNetworkFailure) {
                        binding.tipsLayout.showNetworkError { returnDetailViewModel.loadRefundDetail(refundSn!!) }
                    } else {
                        binding.tipsLayout.showTextWithIcon(resource.message ?: "加载失败", R.drawable.galtanor_state_no_order)
                    }
                }
            }
        }

        // These events come from the cancel action, so a successful cancel can close this page
        // through CloseEvent.
        actionViewModel.events.observe(lifecycleOwner) { event ->
            when (event) {
                is StoreOrderActionViewModel.UiEvent.LoadingEvent -> showProgress()
                is StoreOrderActionViewModel.UiEvent.HideLoadingEvent -> hideProgress()
                is StoreOrderActionViewModel.UiEvent.ShowToast -> showToast(event.message)
                is StoreOrderActionViewModel.UiEvent.CloseEvent -> finish()
                else -> {}
            }
        }

        // Any order refresh posted elsewhere reloads this detail while the lifecycle scope is
        // alive.
        OrderRefreshEvents.refreshFlow().launchCollect(lifecycleScope) {
            returnDetailViewModel.loadRefundDetail(refundSn!!)
        }

        returnDetailViewModel.loadRefundDetail(refundSn!!)
    }

    /**
     * Runs again on every successful reload, so each view it touches is set again or toggled in
     * both directions rather than only shown.
     */
    private fun bindDetail(detail: StoreOrderRefundDetailBean) {
        // 更新状态标签和进度步骤
        detail.refundStatusTidy?.let { status ->
            binding.tvStatus.text = StoreOrderReturnStatus.getText(status)
            // The status label and steps change only when refundStatusTidy is non-null; otherwise
            // the previous state stays on screen.
            updateStatusSteps(status)
        }

        // 宝贝信息
        detail.itemDetailList?.firstOrNull()?.let {
            binding.storeProductCard.bind(it)
        }

        // 退回积分
        binding.tvReturnPoints.text = getStringRes(R.string.store_order_detail_deduction, (detail.refundPoints?.toInt() ?: 0))

        // 申请时间
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        binding.tvRequestTime.text = try {
            // gmtCreate must be a numeric string of epoch milliseconds; a missing or non-numeric
            // value shows "-".
            detail.gmtCreate?.toLongOrNull()?.let { sdf.format(it) } ?: "-"
        } catch (e: Exception) {
            "-"
        }

        // 单号
        binding.tvReturnNum.text = refundSn ?: ""

        // 退回原因
        binding.tvReturnCause.text = detail.refundCause?.takeIf { it.isNotEmpty() } ?: "无"

        // 退回说明
        binding.tvReturnRemark.text = detail.userRemark?.takeIf { it.isNotEmpty() } ?: "无"

        // 退回物流信息区域（status 2-4 可见）
        val status = detail.refundStatusTidy
        // The delivery card shows only for status codes 2, 3 and 4; codes 0 and 1, any other code,
        // and null hide it.
        if (status == 2 || status == 3 || status == 4) {
            binding.clDeliveryCard.setVisible()
            binding.tvDeliverySender.text = "${detail.receiverName ?: ""} ${detail.receiverTel}"
            binding.tvDeliveryAddress.text = detail.receiverAddress ?: ""

            // 复制收货信息
            binding.tvCopyDeliveryNum.setThrottledClickListener {
                val sb = StringBuilder()
                sb.appendLine("${detail.receiverName ?: ""} ${detail.receiverTel}")
                sb.appendLine(detail.receiverAddress ?: "")
                ClipboardHelper.copy(this, sb.toString())
                showMessageRes(R.string.store_order_return_detail_copy_info_success)
            }
        } else {
            binding.clDeliveryCard.setGone()
        }

        // 凭证图片
        detail.refundProof?.takeIf { it.isNotEmpty() }?.let { proofStr ->
            val urls = proofStr.split(",")
            binding.rvList.setVisible()
            proofUrls = urls
            // Each address is wrapped with item type 1322, which the photo provider added in
            // initViews renders in the four-column grid.
            goodsAdapter.setNewData(proofUrls?.let { ViewDataWrapper.wrapList(it, 1322).toMutableList() })
        } ?: binding.rvList.setGone()
    }

    /**
     * Clears every step and hides the bottom bar first, so a status that moves backwards or is
     * unknown leaves no stale selection.
     */
    private fun updateStatusSteps(status: Int) {
        // 重置
        binding.tvPdStatus1.isSelected = false
        binding.tvPdStatus2.isSelected = false
        binding.tvPdStatus3.isSelected = false
        binding.tvPdStatus4.isSelected = false
        binding.tvPdStatus5.isSelected = false
        binding.clBottomArea.setGone()

        // Status 0 to 4 mark that many steps plus one; only 0, 1 and 2 show the bottom bar, and
        // cancel is offered in all three. Filling in return shipping is offered only at 2. Codes
        // outside 0 to 4 leave everything cleared.
        when (status) {
            0 -> {
                binding.pbStatus.progress = 0
                binding.tvPdStatus1.isSelected = true
                binding.clBottomArea.setVisible()
                binding.tvCancelRequest.setVisible()
                binding.tvFillSendInfo.setGone()
            }
            1 -> {
                // Posted so the label has been laid out and its left and width are real before the
                // bar position is computed.
                binding.tvPdStatus2.post { updateProgressToStatus2() }
                binding.tvPdStatus1.isSelected = true
                binding.tvPdStatus2.isSelected = true
                binding.clBottomArea.setVisible()
                binding.tvCancelRequest.setVisible()
                binding.tvFillSendInfo.setGone()
            }
            2 -> {
                // Posted for the same reason as status 1: the third label's position is read only
                // after layout.
                binding.tvPdStatus3.post { updateProgressToStatus3() }
                binding.tvPdStatus1.isSelected = true
                binding.tvPdStatus2.isSelected = true
                binding.tvPdStatus3.isSelected = true
                binding.clBottomArea.setVisible()
                binding.tvCancelRequest.setVisible()
                binding.tvFillSendInfo.setVisible()
            }
            3 -> {
                // Posted for the same reason: the fourth label's position is read only after
                // layout.
                binding.tvPdStatus4.post { updateProgressToStatus4() }
                binding.tvPdStatus1.isSelected = true
                binding.tvPdStatus2.isSelected = true
                binding.tvPdStatus3.isSelected = true
                binding.tvPdStatus4.isSelected = true
                binding.clBottomArea.setGone()
            }
            4 -> {
                // The last step fills the bar completely, so no label position is needed.
                binding.pbStatus.progress = 100
                binding.tvPdStatus1.isSelected = true
                binding.tvPdStatus2.isSelected = true
                binding.tvPdStatus3.isSelected = true
                binding.tvPdStatus4.isSelected = true
                binding.tvPdStatus5.isSelected = true
                binding.clBottomArea.setGone()
            }
        }
    }

    private fun updateProgressToStatus2() {
        // Puts the bar's end under the centre of the second label, measured from the bar's start.
        // With left 300, width 120 and inset 102, currentX = 300 + 60 - 102 = 258, and 258 / 876 ×
        // 100 gives 29.
        val currentX = binding.tvPdStatus2.left + binding.tvPdStatus2.width / 2f - progressInset
        val progress = (currentX / progressWidth * 100).toInt()
        binding.pbStatus.progress = progress
    }

    private fun updateProgressToStatus3() {
        // Same formula as status 2, using the third label's centre.
        val currentX = binding.tvPdStatus3.left + binding.tvPdStatus3.width / 2f - progressInset
        val progress = (currentX / progressWidth * 100).toInt()
        binding.pbStatus.progress = progress
    }

    private fun updateProgressToStatus4() {
        // Same formula as status 2, using the fourth label's centre.
        val currentX = binding.tvPdStatus4.left + binding.tvPdStatus4.width / 2f - progressInset
        val progress = (currentX / progressWidth * 100).toInt()
        binding.pbStatus.progress = progress
    }

    private fun initViews() {
        // 返回
        binding.ivReturn.setThrottledClickListener { onBackPressed() }

        // 在线客服
        binding.ivCustomService.setThrottledClickListener {
            CustomerServiceHelper.openService(this)
        }

        // 复制退货单号
        binding.tvReturnNum.setThrottledClickListener {
            ClipboardHelper.copy(this, refundSn ?: "")
            showMessageRes(R.string.store_order_return_detail_copy_refundsn_success)
        }
        binding.ivCopy.setThrottledClickListener {
            ClipboardHelper.copy(this, refundSn ?: "")
            showMessageRes(R.string.store_order_return_detail_copy_refundsn_success)
        }

        // 凭证图片列表
        goodsAdapter.addItemProvider(ReturnDetailPhotoItemProvider())
        binding.rvList.layoutManager = GridLayoutManager(this, 4)
        // Guards against adding a second decoration if views are set up again.
        if (binding.rvList.itemDecorationCount <= 0) {
            binding.rvList.addItemDecoration(customItemDecoration)
        }
        binding.rvList.adapter = goodsAdapter
        goodsAdapter.setOnItemClickListener { _, view, position ->
            if (proofUrls.isNullOrEmpty()) return@setOnItemClickListener
            ImagePreviewLauncher.showPreview(
                proofUrls!!,
                position,
                view as ImageView
            )
        }

        // 取消退货
        binding.tvCancelRequest.setThrottledClickListener {
            ConfirmDialogBuilder.create()
                .applySettings(ConfirmDialogSettings.cancelReturnOrderSettings)
                .setPositiveCallback {
                    // If refundSn is null the confirm does nothing; on success, feedback and any
                    // closing of the page arrive through the events observed in loadData.
                    actionViewModel.cancelRefundOrder(refundSn ?: return@setPositiveCallback, showSuccessTip = true)
                }
                .show(this)
        }

        // 填写寄回单号
        binding.tvFillSendInfo.setThrottledClickListener {
            val dialog = StoreOrderReturnExpressDialog.newInstance(refundSn)
            dialog.setOnSubmitListener {
                // Reloads after a shipment is submitted, so the status moves on and the bottom
                // buttons update.
                returnDetailViewModel.loadRefundDetail(refundSn ?: return@setOnSubmitListener)
            }
            dialog.show(supportFragmentManager)
        }
    }
}
