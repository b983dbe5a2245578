/*
 * Shows the repayment schedule of the current loan in a bottom sheet that fills 80% of the screen
 * height and cannot be dragged away. It reads the LoanInfo already held by the activity-scoped
 * LoanViewModel once, when the view is created, and fills the title and list from it. It does not
 * observe later changes to that value. The sheet behaviour is set in onStart through a posted
 * call, once the view sits inside its sheet container.
 */
package com.meizu.galtanor.ui.loan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meizu.galtanor.databinding.DialogLoanInstallmentBinding
import com.meizu.galtanor.ui.loan.adapter.LoanInstallmentAdapter
import com.meizu.myplusbase.common.BaseBottomSheetDialogFragment
import com.cyderix.dreamcar.R
import app.util2.setThrottledClickListener

/**
 * 还款计划详情底部弹窗
 */
class LoanInstallmentDialog : BaseBottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so this dialog sees the same LoanInfo the loan screen computed.
     */
    private val viewModel by activityViewModels<LoanViewModel>()
    private lateinit var binding: DialogLoanInstallmentBinding
    private val adapter by lazy { LoanInstallmentAdapter() }

    companion object {
        fun newInstance(): LoanInstallmentDialog {
            return LoanInstallmentDialog()
        }

        /**
         * 设置 BottomSheet 行为
         */
        private fun LoanInstallmentDialog.setupBottomSheet() {
            // The casts assume the root view's parent is a CoordinatorLayout child driven by a
            // BottomSheetBehavior; any other parent throws ClassCastException.
            val parent: View = requireView().parent as View
            val lp = parent.layoutParams as CoordinatorLayout.LayoutParams
            val bd = lp.behavior as BottomSheetBehavior<View>
            bd.isHideable = false // 禁用拖拽隐藏 避免弹窗消失
            bd.isDraggable = false // 禁用拖拽
            // Expanding while dragging and hiding are off keeps the sheet at its full fixed height
            // until the close button or an outside tap.
            bd.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLoanInstallmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Posting defers the behaviour setup until the view has been attached and laid out inside
        // the sheet container.
        requireView().post { setupBottomSheet() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCanceledOnTouchOutside(true)
        // 设置底部弹窗高度为屏幕高度的80%
        val layoutParams = binding.root.layoutParams
        val screenHeight = resources.displayMetrics.heightPixels
        // For example, a 2400 px tall screen gives a 1920 px sheet.
        layoutParams.height = (screenHeight * 0.8f).toInt()
        binding.root.layoutParams = layoutParams

        setupCloseButton()
        bindLoanInfo()
    }

    /**
     * 设置关闭按钮
     */
    private fun setupCloseButton() {
        binding.ivClose.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * 绑定贷款信息数据
     */
    private fun bindLoanInfo() {
        binding.rvInstallment.adapter = adapter
        // 设置还款计划标题
        viewModel.loanInfoLiveData.value?.let { loanInfo ->
            binding.tvInstallmentTerm.text = String.format(
                getString(R.string.loan_installment_term),
                loanInfo.loanPeriod.period
            )
            adapter.setList(loanInfo.installments.toMutableList())
        }
    }
}
