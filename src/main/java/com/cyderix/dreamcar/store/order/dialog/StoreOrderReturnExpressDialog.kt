/*
 * Collects the express company and tracking number for sending a return back, then posts them with
 * the refund serial from the arguments. The company is picked in a nested
 * StoreOrderRefundReasonDialog using the express source. A successful post calls the submit
 * listener and closes the sheet. Any other outcome shows a toast and enables the button again.
 */
package com.cyderix.dreamcar.store.order.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import app.network.ApiClient
import com.cyderix.dreamcar.R
import com.meizu.galtanor.databinding.StoreDialogOrderReturnExpressBinding
import com.meizu.myplusbase.common.BaseBottomSheetDialogFragment
import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.ReturnOrderExpressRequestBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 填写退货寄回的快递公司与单号，提交成功后回调并关闭。
 */
class StoreOrderReturnExpressDialog : BaseBottomSheetDialogFragment() {

    companion object {
        private const val KEY_REFUND_SN = "refund_sn"

        /**
         * A null refundSn is stored as is, and submit then returns without doing anything.
         */
        fun newInstance(refundSn: String?): StoreOrderReturnExpressDialog {
            return StoreOrderReturnExpressDialog().apply {
                arguments = Bundle().apply { putString(KEY_REFUND_SN, refundSn) }
            }
        }
    }

    private var binding: StoreDialogOrderReturnExpressBinding? = null
    /**
     * Called only after the server confirms with code 200 and data true.
     */
    private var onSubmit: (() -> Unit)? = null
    /**
     * Set only by the nested picker. The form has no field for typing it.
     */
    private var expressName: String? = null

    fun setOnSubmitListener(listener: () -> Unit) {
        onSubmit = listener
    }

    fun show(manager: FragmentManager) = showSafely(manager)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = StoreDialogOrderReturnExpressBinding.inflate(inflater, container, false)
        binding = b
        b.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        b.tvExpressName.setOnClickListener {
            val dialog = StoreOrderRefundReasonDialog.newInstance(StoreOrderRefundReasonDialog.ReasonSource.express())
            dialog.setOnReasonConfirmed { name ->
                expressName = name
                // The safe call covers a pick that arrives after this view has been destroyed.
                binding?.tvExpressName?.text = name
            }
            // The child fragment manager ties the picker's lifetime to this sheet.
            dialog.show(childFragmentManager)
        }
        b.tvSubmit.setOnClickListener { submit() }
        return b.root
    }

    /**
     * Checks run in order: view, refundSn, company, then number. Only the last two tell the user
     * anything when they fail.
     */
    private fun submit() {
        val b = binding ?: return
        val refundSn = arguments?.getString(KEY_REFUND_SN) ?: return
        val name = expressName
        if (name.isNullOrEmpty()) {
            toast(R.string.store_express_name_empty)
            return
        }
        val expressId = b.etExpressNum.text.toString().trim()
        if (expressId.isEmpty()) {
            toast(R.string.store_express_num_empty)
            return
        }
        val remark = b.etExpressRemark.text.toString().trim().ifEmpty { null }
        // Disabled while the request runs so a second tap cannot post twice. Both callbacks enable
        // it again.
        b.tvSubmit.isEnabled = false
        ApiClient.storeOrderService.expressRefund(ReturnOrderExpressRequestBean(name, remark, expressId, refundSn))
            .enqueue(object : Callback<BaseResponse<Boolean>> {
                override fun onResponse(call: Call<BaseResponse<Boolean>>, response: Response<BaseResponse<Boolean>>) {
                    binding?.tvSubmit?.isEnabled = true
                    val body = response.body()
                    // All three conditions must hold. A code of 200 with data false still counts
                    // as a failure.
                    if (body != null && body.code == 200 && body.data == true) {
                        onSubmit?.invoke()
                        dismissAllowingStateLoss()
                    } else {
                        // Shows the server's msg, or the HTTP status message when the body is
                        // null. Nothing is shown once the sheet is detached.
                        context?.let { Toast.makeText(it, body?.msg ?: response.message(), Toast.LENGTH_SHORT).show() }
                    }
                }

                override fun onFailure(call: Call<BaseResponse<Boolean>>, t: Throwable) {
                    binding?.tvSubmit?.isEnabled = true
                    context?.let { Toast.makeText(it, t.message, Toast.LENGTH_SHORT).show() }
                }
            })
    }

    /**
     * Does nothing when the fragment is no longer attached.
     */
    private fun toast(resId: Int) {
        context?.let { Toast.makeText(it, resId, Toast.LENGTH_SHORT).show() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
