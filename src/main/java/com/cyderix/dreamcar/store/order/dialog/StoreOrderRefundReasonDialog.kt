/*
 * Shows a bottom sheet for picking one string from a server list of refund reasons, return reasons
 * or express companies. ReasonSource is saved in the arguments as its type number, and it chooses
 * both the title and the request. The list loads after the view is created, with a retry on error.
 * Confirm passes the chosen string to the callback set by the caller.
 */
package com.cyderix.dreamcar.store.order.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.ApiClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import com.meizu.galtanor.databinding.StoreFragmentOrderRefundReasonBinding
import com.meizu.galtanor.databinding.StoreItemOrderReasonItemBinding
import com.meizu.myplusbase.common.BaseBottomSheetDialogFragment
import com.meizu.myplusbase.net.bean.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 选择原因（退款原因、退货原因、快递公司），原因列表来自服务端。
 */
class StoreOrderRefundReasonDialog : BaseBottomSheetDialogFragment() {

    /**
     * Which list the dialog shows: 0 refund, 1 return, 2 express company.
     */
    class ReasonSource private constructor(val type: Int) {
        /**
         * Type 0 or 1 picks its own title, and any other value falls back to the express title.
         */
        val titleRes: Int
            get() = when (type) {
                0 -> R.string.store_reason_refund_title
                1 -> R.string.store_reason_return_title
                else -> R.string.store_reason_express_title
            }

        /**
         * Builds a new Call on each use. A retry therefore enqueues a fresh call, since a Retrofit
         * Call can run only once.
         */
        fun request(): Call<BaseResponse<List<String>>> = when (type) {
            0 -> ApiClient.storeOrderService.getRefundCause()
            1 -> ApiClient.storeOrderService.getReturnCause()
            else -> ApiClient.storeOrderService.getExpressCause()
        }

        /**
         * The private constructor means only these three types are ever created.
         */
        companion object {
            fun orderRefund() = ReasonSource(0)
            fun orderReturn() = ReasonSource(1)
            fun express() = ReasonSource(2)
        }
    }

    companion object {
        private const val KEY_SOURCE = "reason_source"

        /**
         * Only the type number goes into the arguments, so the source can be rebuilt after the
         * fragment is recreated.
         */
        fun newInstance(source: ReasonSource): StoreOrderRefundReasonDialog {
            return StoreOrderRefundReasonDialog().apply {
                arguments = Bundle().apply { putInt(KEY_SOURCE, source.type) }
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Late network callbacks use safe calls
     * on it.
     */
    private var binding: StoreFragmentOrderRefundReasonBinding? = null
    /**
     * Set by the caller through setOnReasonConfirmed. It is kept only in memory.
     */
    private var onReasonConfirmed: ((String) -> Unit)? = null
    /**
     * Compared by value, so two equal strings in the list would both show the check mark.
     */
    private var selected: String? = null

    private val reasonAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.store_item_order_reason_item) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val itemBinding = StoreItemOrderReasonItemBinding.bind(holder.itemView)
            itemBinding.tvName.text = item
            itemBinding.ivChecked.isVisible = item == selected
        }
    }

    /**
     * Rebuilt from the arguments on each read. With no arguments the type is 0, which gives the
     * refund reasons.
     */
    private val source: ReasonSource
        get() = when (arguments?.getInt(KEY_SOURCE) ?: 0) {
            1 -> ReasonSource.orderReturn()
            2 -> ReasonSource.express()
            else -> ReasonSource.orderRefund()
        }

    fun setOnReasonConfirmed(callback: (String) -> Unit) {
        onReasonConfirmed = callback
    }

    fun show(manager: FragmentManager) = showSafely(manager)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = StoreFragmentOrderRefundReasonBinding.inflate(inflater, container, false)
        binding = b
        b.tvTitle.setText(source.titleRes)
        b.rvList.layoutManager = LinearLayoutManager(requireContext())
        b.rvList.adapter = reasonAdapter
        // Every row is redrawn so that the check mark moves from the old row to the new one.
        reasonAdapter.setOnItemClickListener { _, _, position ->
            selected = reasonAdapter.data[position]
            reasonAdapter.notifyDataSetChanged()
        }
        b.tvNegativeBtn.setOnClickListener { dismissAllowingStateLoss() }
        b.tvPositiveBtn.setOnClickListener {
            val reason = selected
            // Confirm without a selection only shows a toast and leaves the sheet open.
            if (reason == null) {
                Toast.makeText(requireContext(), R.string.store_reason_empty, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            onReasonConfirmed?.invoke(reason)
            dismissAllowingStateLoss()
        }
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts once the view exists, so tipsLayout can show progress.
        loadReasons()
    }

    private fun loadReasons() {
        binding?.tipsLayout?.showLoading()
        source.request().enqueue(object : Callback<BaseResponse<List<String>>> {
            override fun onResponse(call: Call<BaseResponse<List<String>>>, response: Response<BaseResponse<List<String>>>) {
                // A list counts only when the body has code 200 and non-null data. A 500 code or a
                // null body shows the error view instead.
                val reasons = response.body()?.takeIf { it.code == 200 }?.data
                if (reasons == null) {
                    // Retrying calls loadReasons again, which builds a new request.
                    binding?.tipsLayout?.showNetworkError { loadReasons() }
                    return
                }
                binding?.tipsLayout?.hide()
                // An empty list is accepted and shows no rows.
                reasonAdapter.setList(reasons)
            }

            override fun onFailure(call: Call<BaseResponse<List<String>>>, t: Throwable) {
                binding?.tipsLayout?.showNetworkError { loadReasons() }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
