/*
 * Bottom sheet shell whose only content is a LoanCalculatorFragment placed into
 * fragment_container; the calculator does the work, and this class only hosts it and closes the
 * sheet.
 */
package com.meizu.galtanor.ui.loan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util2.setThrottledClickListener
import com.cyderix.dreamcar.R
import com.meizu.galtanor.databinding.DialogLoanCalculatorBinding
import com.meizu.myplusbase.common.BaseBottomSheetDialogFragment

/**
 * 贷款计算器底部弹窗：承载 LoanCalculatorFragment，与宿主页共用 LoanViewModel。
 */
class LoanCalculatorDialog : BaseBottomSheetDialogFragment() {

    companion object {
        fun newInstance() = LoanCalculatorDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogLoanCalculatorBinding.inflate(inflater, container, false)
        binding.ivClose.setThrottledClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child is added only if the container is empty, because after recreation the child
        // fragment manager restores the earlier calculator and a second add would stack two of
        // them.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            childFragmentManager.beginTransaction().add(R.id.fragment_container, LoanCalculatorFragment()).commitAllowingStateLoss()
        }
    }
}
