/*
 * Shows a fully expanded bottom sheet that cannot be dragged or hidden, listing a product's
 * service declarations as title and description rows. The list comes from the GoodsDetailVM shared
 * with the host activity and is taken from its SKU state when the view is created. The dialog
 * therefore shows whatever services the activity already loaded. The binding exists only between
 * onCreateView and onDestroyView. Both the confirm and close buttons simply dismiss the sheet.
 */
package com.cyderix.dreamcar.store.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meizu.galtanor.databinding.StoreDialogProductServiceDeclareBinding
import com.meizu.myplusbase.common.BaseBottomSheetDialogFragment
import com.meizu.myplusbase.net.bean.StoreProductItemServiceBean
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.detail.GoodsDetailVM

class StoreProductServiceDeclareDialog : BaseBottomSheetDialogFragment() {

    // Shared with the hosting activity
    private val viewModel: GoodsDetailVM by createViewModelLazy(
        GoodsDetailVM::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no destroyed views.
     * This is why every access uses safe calls.
     */
    private var binding: StoreDialogProductServiceDeclareBinding? = null

    private fun bindClickListeners() {
        // dismissAllowingStateLoss lets a tap close the sheet even after the host's state has been
        // saved, instead of throwing.
        binding?.llConfirm?.setOnClickListener { dismissAllowingStateLoss() }
        binding?.ivCancel?.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StoreDialogProductServiceDeclareBinding.inflate(inflater, container, false)
        // Turning off hiding and dragging and forcing the expanded state keeps the sheet open at
        // full height until a button dismisses it.
        dialog?.let {
            if (it is BottomSheetDialog) {
                it.behavior.apply {
                    isHideable = false
                    isDraggable = false
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        bindClickListeners()
        setupServiceList()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupServiceList() {
        // The list is read once, when the view is created, so a skuState set later is not shown
        // until the view is rebuilt.
        binding?.rvServices?.adapter = Adapter(viewModel.skuState.serviceInfo.services)
    }

    /**
     * Binds each service bean to the item layout: the name goes to the title view and the
     * description to the detail view.
     */
    class Adapter(data: MutableList<StoreProductItemServiceBean>) :
        BaseQuickAdapter<StoreProductItemServiceBean, BaseViewHolder>(
            R.layout.store_item_product_service_declare, data
        ) {

        override fun convert(holder: BaseViewHolder, item: StoreProductItemServiceBean) {
            holder.setText(R.id.tv_service_title, item.name)
            holder.setText(R.id.tv_service_detail, item.description)
        }
    }

}
