/*
 * Shows an expanded, non-draggable bottom sheet for choosing a goods spec and quantity, sharing
 * the activity-scoped GoodsDetailVM with the detail page. setupViews registers the dialog on
 * detailViewModel.pager, so clicks in the list providers and on the buy button arrive in
 * handleRequest, which changes quantity or attributes or starts the buy flow and then passes the
 * request on to the dispatcher. New states come back through stateLiveData and filteredEvents.
 * StoreProductPackageSelectViewModel turns them into adapter items or diff actions, and bindState
 * fills the header and button. While the soft keyboard is up, the quantity row slides to the top
 * of the list and the other rows fade out; a tap outside the field, or the IME inset dropping to
 * zero, reverses this.
 */
package com.cyderix.dreamcar.store.spu

import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meizu.galtanor.databinding.StoreDialogProductPackageSelectBinding
import com.meizu.galtanor.ui.model.ViewDataWrapperMultiAdapter
import com.meizu.myplusbase.common.BaseBottomSheetDialogFragment
import com.meizu.myplusbase.utils.isTouchInside
import com.meizu.myplusbase.utils.loadImage
import com.meizu.myplusbase.utils.screenBounds
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.detail.GoodsDetailVM
import com.cyderix.dreamcar.store.order.comfire.StoreProductItemSnapshot
import request.GoodsDetailHost
import request.GoodsDetailRequest
import request.RequestDispatcher
import store.detail.state.StoreProductState
import store.product.QuantitySelectProvider
import store.product.SpuSelectProvider
import base.ConfirmState
import account.login.LoginGate
import account2.AccountManager
import app.ui.host.PageHost
import app.util2.setThrottledClickListener
import imagepreview.ImagePreviewLauncher

/**
 * Implements GoodsDetailHost so the shared pager can route GoodsDetailRequest objects here between
 * setupViews and onDestroyView.
 */
class StoreProductPackageSelectDialog : BaseBottomSheetDialogFragment(), GoodsDetailHost {

    private val adapter = ViewDataWrapperMultiAdapter()
    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks reach views through safe
     * calls.
     */
    private var binding: StoreDialogProductPackageSelectBinding? =
        null
    private val detailViewModel: GoodsDetailVM by activityViewModels()
    /**
     * Fragment-scoped, unlike detailViewModel; here it only converts states into adapter items and
     * diff actions.
     */
    private val packageViewModel: StoreProductPackageSelectViewModel by viewModels()
    private lateinit var entrance: String
    /**
     * Last seen IME bottom inset in pixels. Comparing it with the new value lets
     * onImeInsetsChanged react only to the change between zero and non-zero, not to resizes while
     * the keyboard stays open.
     */
    private var imeHeight = 0

    //键盘收起时执行代码
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                // Acts only while an EditText has focus. Returning true consumes the tap, so it
                // closes the keyboard without also reaching the view beneath.
                val focused = currentFocus as? EditText ?: return super.dispatchTouchEvent(ev)
                //垂直方向减小输入框，放大sku表
                if (ev.action == MotionEvent.ACTION_DOWN && !focused.isTouchInside(ev)) {
                    KeyboardUtils.hideSoftInput(focused)
                    focused.clearFocus()
                    animateSpuList(show = false)
                    return true
                }
                return super.dispatchTouchEvent(ev)
            }
        }
    }

    //输入法改变(收起与弹出)
    private fun onImeInsetsChanged(insets: Insets) {
        // From 0 to 800 runs the show animation, 800 to 0 clears focus and reverses it, and 800 to
        // 760 only stores the new height.
        if (imeHeight == 0 && insets.bottom > 0) {
            //输入法弹出时执行的动画，垂直方向放大输入框，缩小sku表
            animateSpuList(true)
        } else if (imeHeight > 0 && insets.bottom == 0) {
            (dialog?.window?.currentFocus as? EditText)?.clearFocus()
            animateSpuList(false)
        }
        imeHeight = insets.bottom
    }

    /**
     * Reads only the children currently attached to rvProductSpu, so it returns without animating
     * unless the cl_root_quantity row is laid out, and rows outside the screen are neither moved
     * nor faded.
     */
    private fun animateSpuList(show: Boolean) {
        binding
            ?: return

        // 1. 分类获取目标视图
        var targetView: View? = null
        val otherViews = mutableListOf<View>()

        binding?.rvProductSpu?.children?.forEach { child ->
            when (child.id) {
                R.id.cl_root_quantity -> targetView = child
                else -> otherViews.add(child)
            }
        }

        val quantityView = targetView ?: return

        // 2. 收起时若已在初始位置，则退出
        if (!show && quantityView.translationY == 0f) return

        // 3. 预计算位移
        var endY = 0f
        if (show) {
            val targetScreenTop = quantityView.screenBounds().top.toFloat()
            val recyclerScreenTop = binding!!.rvProductSpu.screenBounds().top.toFloat()
            // Both values are screen coordinates, so a row at y 1400 under a list top at 900 gives
            // endY = -500 and slides the row up 500 px to the list's top edge.
            endY = recyclerScreenTop - targetScreenTop
        } else {
            endY = 0f // 恢复初始位置
        }

        // 4. 执行位移动画
        quantityView.animate().apply {
            translationY(endY)
            interpolator = PathInterpolatorCompat.create(0.33f, 1f, 0.68f, 1f)
            duration = 350
            start()
        }

        // 5. 执行透明度动画：统一处理所有其他视图
        // 弹出时(show=true)立即淡出，收起时(show=false)延迟 150ms 淡入
        ValueAnimator.ofFloat(if (show) 1f else 0f, if (show) 0f else 1f).apply {
            interpolator = PathInterpolatorCompat.create(0.65f, 0f, 0.35f, 1f)
            duration = 200
            // The fade-in starts 150 ms into the 350 ms slide back and lasts 200 ms, so both end
            // at 350 ms.
            if (!show) startDelay = 150

            addUpdateListener { valueAnimator ->
                val alpha = valueAnimator.animatedValue as Float
                otherViews.forEach { it.alpha = alpha }
            }
            start()
        }
    }

    /**
     * The spec check runs before dismiss, so the dialog stays open when ensureSpecChosen is false.
     * When requireLoginThen returns true, the dialog is already closed and the order page is not
     * loaded.
     */
    private fun onBuyNowClicked() {
        if (!detailViewModel.ensureSpecChosen("buy_it_now")) return
        dismiss()
        if (LoginGate.requireLoginThen(requireActivity())) return
        (requireActivity() as? PageHost)?.hideProgress()
        detailViewModel.loadOrderPage()
    }

    private fun setupViews() {
        // Both providers get the shared pager, so their clicks come back as GoodsDetailRequest
        // objects through the registration at the end of setupViews.
        adapter.addItemProvider(SpuSelectProvider(detailViewModel.pager))
        adapter.addItemProvider(QuantitySelectProvider(detailViewModel.pager))
        // Without an item animator, the partial notifyItemChanged calls rebind rows in place
        // without the default change animation.
        binding?.rvProductSpu?.itemAnimator = null
        binding?.rvProductSpu?.adapter = adapter
        //立即购买
        binding?.btnSelectSpuExchange?.setThrottledClickListener {
            // Goes through the pager rather than calling onBuyNowClicked directly, so it takes the
            // same handleRequest path, where Exchange(true) leads to onBuyNowClicked.
            detailViewModel.pager.send(GoodsDetailRequest.Exchange(true))

        }
        binding?.ivCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        //查看大图
        binding?.ivSelectProduct?.setThrottledClickListener {
            // Opens the preview only when skuState.brand is non-null, as a one-image list shown at
            // index 0.
            detailViewModel.skuState.brand?.let {
                ImagePreviewLauncher.showPreview(
                    imgList = listOf(it),
                    imgIndex = 0,
                    imageView = binding!!.ivSelectProduct,
                    forceUseActivity = true
                )
            }
        }
        detailViewModel.pager.register(this)
    }

    private fun observeViewModel() {
        detailViewModel.stateLiveData.observe(this) {
            // An unchecked cast: uiState must be a StoreProductState, or this throws
            // ClassCastException.
            val response = it.uiState as StoreProductState
            if (response.resource.success) {
                adapter.setList(packageViewModel.toItemList(response))
                bindState(response)
            } else {
                // On failure only a toast is shown, and the list and header keep their previous
                // content.
                ToastUtils.showShort(response.resource.message)
            }
        }
        detailViewModel.filteredEvents.observe(this) { event ->
            handleEvent(event)
        }
        // LiveData delivers to these observers only once the fragment is started, so this fills
        // the list and header straight away.
        adapter.setList(packageViewModel.toItemList(detailViewModel.skuState))
        bindState(detailViewModel.skuState)//此次以sku数据为准，不以状态机为准
    }

    private fun handleEvent(event: ConfirmState) {
        when (event) {
            is ConfirmState.SelectionChanged -> {
                // 差分更新
                val action = packageViewModel.buildSpuChangeAction(adapter.data, event)
                action.notifyAdapter(adapter)
            }

            is ConfirmState.OperationResult -> {
                if (!event.success || event.opType != "add_to_cart") return
                arguments?.apply {
                    @Suppress("DEPRECATION") getParcelable<Rect>(
                        "key_animate_view_rect"
                    )
                }
            }

            is ConfirmState.Loading -> {
                // 刷新数量项
                val pos = adapter.data.indexOfFirst { it.viewType == 1101 }
                // indexOfFirst gives -1 when no item has viewType 1101, and then nothing is
                // refreshed. The payload makes this a partial rebind of that one row.
                if (pos >= 0) adapter.notifyItemChanged(pos, "detail_count_change")
            }

            else -> {}
        }
        // Reached for every event except an OperationResult that returns early above.
        bindState(event.uiState)
    }

    private fun bindState(state: StoreProductState) {
        binding?.apply {
            ivSelectProduct.loadImage(state.brand)
            updateButton(state)
            tvSkuDialogGoodsName.text = state.description
            tvSkuChosen.text = state.shippingNote
            priceLayout.bindPrices(minPoints = state.unitCount, originalPrice = state.originalPrice, price = state.price)
        }
    }

    private fun updateButton(state: StoreProductState) {
        when {
            // These reviewCount values are checked before isSoldOut, so they take priority and fall
            // back to a string resource when subtitle is null.
            state.reviewCount == 0 || state.reviewCount == 99 -> {
                binding?.btnSelectSpuExchange?.isEnabled = false
                binding?.btnSelectSpuExchange?.text =
                    state.subtitle ?: getString(R.string.store_product_shelve)
            }

            state.isSoldOut -> {
                binding?.btnSelectSpuExchange?.isEnabled = false
                binding?.btnSelectSpuExchange?.text = state.subtitle
            }

            // Applies only to logged-in users. With stock 500 and accountPoints 300 the button is
            // disabled, while a logged-out user falls to else and gets an enabled button.
            AccountManager.isLoggedIn() && state.stock > detailViewModel.accountPoints -> {
                //额度不足
                binding?.btnSelectSpuExchange?.isEnabled = false
                binding?.btnSelectSpuExchange?.text =
                    detailViewModel.goodsDetail2?.pointNoEnoughText
            }

            else -> {
                binding?.btnSelectSpuExchange?.isEnabled = true
                binding?.btnSelectSpuExchange?.text = state.subtitle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // Falls back to from_detail_open when the argument is absent, for example when the dialog
        // is built without newInstance.
        entrance = arguments?.getString("key_open_dialog_entrance") ?: "from_detail_open"
    }

    override fun handleRequest(
        request: GoodsDetailRequest,
        dispatcher: RequestDispatcher
    ) {
        // Applies the request to detailViewModel first, then passes every request, matched or not,
        // to dispatcher.dispatch.
        when (request) {
            is GoodsDetailRequest.ChangeQuantity -> {
                detailViewModel.changeQuantity(request.position, request.count)
            }

            is GoodsDetailRequest.SelectAttr -> {
                detailViewModel.selectAttr(request.attr, request.value)
            }

            is GoodsDetailRequest.Exchange -> {
                // Exchange(false) is still forwarded below, but it starts nothing here.
                if (request.enabled) {
                    onBuyNowClicked()
                }
            }

            else -> {}
        }

        dispatcher.dispatch(request)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            StoreDialogProductPackageSelectBinding.inflate(inflater, container, false)
        // On restore from saved state the dialog closes itself and skips the sheet setup, pager
        // registration and observers, but still returns the inflated root.
        if (null != savedInstanceState) {
            dismissAllowingStateLoss()
            return binding?.root
        }

        (dialog as? BottomSheetDialog)?.apply {
            behavior.isHideable = false
            behavior.isDraggable = false
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // Pads the root by the navigation bar height and passes the IME insets to
            // onImeInsetsChanged. Returning CONSUMED stops these insets from being dispatched
            // further to the child views.
            ViewCompat.setOnApplyWindowInsetsListener(window!!.decorView) { _, insets ->
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                val navInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                binding?.root?.setPadding(0, 0, 0, navInsets.bottom)
                // IME inset 处理
                onImeInsetsChanged(imeInsets)
                WindowInsetsCompat.CONSUMED
            }
        }

        setupViews()
        observeViewModel()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with register in setupViews, so requests stop arriving here once binding is
        // cleared.
        detailViewModel.pager.unregister(this)
        binding = null
    }

    companion object Creator {
        /**
         * Stores all three values in the arguments, even when snapshot or viewRect is null.
         * onCreate reads the entrance, and handleEvent reads key_animate_view_rect.
         */
        fun newInstance(
            entrance: String,
            snapshot: StoreProductItemSnapshot? = null,
            viewRect: Rect? = null
        ): StoreProductPackageSelectDialog {
            val dialog = StoreProductPackageSelectDialog()
            val bundle = Bundle()
            bundle.putString("key_open_dialog_entrance", entrance)
            bundle.putParcelable("key_source_buy_snapshot", snapshot)
            bundle.putParcelable("key_animate_view_rect", viewRect)
            dialog.arguments = bundle
            return dialog
        }
    }
}
