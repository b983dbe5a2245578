/*
 * Builds the return-and-refund request form for one order passed in the intent. The reason comes
 * from the refund-reason dialog and the remark from a text field. Photos come from
 * StoreOrderReturnRequestViewModel, whose UI events drive the photo grid. Submitting goes through
 * StoreOrderActionViewModel, and its events show progress or toasts, open the refund detail or
 * close the page.
 */
package com.cyderix.dreamcar.store.order

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.storeorder.AddPhotoItemProvider
import app.storeorder.MediaPhotoItemProvider
import app.util.navigateFromActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.order.dialog.StoreOrderRefundReasonDialog
import com.meizu.galtanor.databinding.StoreActivityStoreOrderRequestBinding
import com.meizu.galtanor.ui.model.ViewDataWrapperMultiAdapter
import com.meizu.myplusbase.net.bean.StoreOrderBean
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity

/**
 * 申请退货退款：选择原因、填写说明、添加凭证图片后提交，成功后进入退货详情。
 */
@Route(path = "/store/order/return/request")
class StoreOrderReturnRequestActivity : BaseUiComponentBindingActivity<StoreActivityStoreOrderRequestBinding>() {

    /**
     * Owns the photo list and the media picker, including restoring state and delivering activity
     * results.
     */
    private val requestViewModel: StoreOrderReturnRequestViewModel by viewModels()
    /**
     * Sends the return request and reports the result as UiEvent values.
     */
    private val actionViewModel: StoreOrderActionViewModel by viewModels()

    private val photoAdapter = ViewDataWrapperMultiAdapter()

    /**
     * Read once in onCreate. A null value ends the page before anything else is set up.
     */
    private var storeOrder: StoreOrderBean? = null
    /**
     * Stays null until a reason is confirmed in the dialog. submit refuses to send while it is
     * null or empty.
     */
    private var reason: String? = null

    override fun createBinding(inflater: LayoutInflater): StoreActivityStoreOrderRequestBinding =
        StoreActivityStoreOrderRequestBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storeOrder = intent.getParcelableExtra("store_order")
        val order = storeOrder
        // Without the parcelable "store_order" extra there is nothing to return, so the activity
        // finishes before any view is wired.
        if (order == null) {
            finish()
            return
        }
        // Only the first child item is shown on the product card. With no children the card is
        // left unbound.
        order.childList?.firstOrNull()?.let { binding.storeProductCard.bind(it) }
        // Missing points are shown as 0.
        binding.tvReturnPoints.text = (order.points ?: 0).toString()
        binding.ivReturn.setOnClickListener { finish() }
        binding.tvReturnReason.setOnClickListener {
            // The return source makes the dialog load return reasons with the return title.
            val dialog = StoreOrderRefundReasonDialog.newInstance(StoreOrderRefundReasonDialog.ReasonSource.orderReturn())
            dialog.setOnReasonConfirmed {
                reason = it
                binding.tvReturnReason.text = it
            }
            dialog.show(supportFragmentManager)
        }
        // Keeps the remark length counter in step with each edit.
        binding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.tvRemarkCount.text = (s?.length ?: 0).toString()
            }
        })

        photoAdapter.addItemProvider(MediaPhotoItemProvider())
        photoAdapter.addItemProvider(AddPhotoItemProvider())
        // Taps on iv_delete go to the child-click listener, not to the item-click listener.
        photoAdapter.addChildClickViewIds(R.id.iv_delete)
        // The adapter position is passed as is, so the view model's list and the adapter's list
        // must keep the same order.
        photoAdapter.setOnItemChildClickListener { _, _, position -> requestViewModel.deleteMedia(position) }
        // Only the item whose view type is 1323 opens the media picker.
        photoAdapter.setOnItemClickListener { _, _, position ->
            if (photoAdapter.data[position].viewType == 1323) requestViewModel.selectMedias(this)
        }
        // Four photos per row.
        binding.rvPhoto.layoutManager = GridLayoutManager(this, 4)
        binding.rvPhoto.adapter = photoAdapter
        // The second argument is true when the activity is being restored.
        photoAdapter.replaceItems(requestViewModel.initItems(null, savedInstanceState != null))
        // List changes arrive as events that the view model applies to the adapter.
        requestViewModel.getUiEventLiveData().observe(this) { it.dispatchTo(photoAdapter) }

        binding.tvSubmit.setOnClickListener { submit() }
        actionViewModel.events.observe(this) { event ->
            when (event) {
                is StoreOrderActionViewModel.UiEvent.LoadingEvent -> showProgress()
                is StoreOrderActionViewModel.UiEvent.HideLoadingEvent -> hideProgress()
                is StoreOrderActionViewModel.UiEvent.ShowToast -> showToast(event.message)
                is StoreOrderActionViewModel.UiEvent.JumpToRefundDetail -> navigateFromActivity("/store/order/refund/detail") {
                    withString("refund_sn", event.refundSn)
                }
                is StoreOrderActionViewModel.UiEvent.CloseEvent -> finish()
                else -> {}
            }
        }
    }

    /**
     * Needs both an order and a non-empty reason. A blank remark is sent as null, and a missing
     * orderSn is sent as an empty string.
     */
    private fun submit() {
        val order = storeOrder ?: return
        val chosen = reason
        if (chosen.isNullOrEmpty()) {
            showToast(getString(R.string.store_return_reason_empty))
            return
        }
        val remark = binding.etRemark.text.toString().trim().ifEmpty { null }
        actionViewModel.returnOrder(order.orderSn.orEmpty(), chosen, remark, requestViewModel.selectedMediaItems())
    }

    /**
     * Results from the picker that selectMedias started come back here and are passed on to the
     * request view model.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        requestViewModel.handleActivityResult(requestCode, resultCode, data)
    }
}
