/*
 * Lets the user edit the checkout's order remark in a bottom sheet that shares CheckoutVM with the
 * host activity. Confirm writes the trimmed text back to the model. The close icon dismisses the
 * sheet and leaves the earlier remark untouched.
 */
package com.cyderix.dreamcar.store.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.createViewModelLazy
import com.meizu.galtanor.databinding.StoreDialogCheckoutRemarkBinding
import com.meizu.myplusbase.common.BaseBottomSheetDialogFragment

/** The order remark sheet: Confirm stores the typed remark on the checkout, the close icon keeps the earlier one. */
class StoreCheckoutRemarkDialog : BaseBottomSheetDialogFragment() {

    // Shared with the hosting checkout
    private val checkoutVM: CheckoutVM by createViewModelLazy(
        CheckoutVM::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = StoreDialogCheckoutRemarkBinding.inflate(inflater, container, false)
        // The listener is registered before setText, so the counter shows the length of any remark
        // that is already stored, for example "5" for "hello".
        b.etCheckoutRemark.doAfterTextChanged { b.tvCheckoutRemarkCounter.text = (it?.length ?: 0).toString() }
        b.etCheckoutRemark.setText(checkoutVM.remark.value)
        b.ivCancel.setOnClickListener { dismissAllowingStateLoss() }
        b.llConfirm.setOnClickListener {
            // Trimming means a remark of only spaces is stored as an empty string.
            checkoutVM.remark.value = b.etCheckoutRemark.text.toString().trim()
            dismissAllowingStateLoss()
        }
        return b.root
    }
}
