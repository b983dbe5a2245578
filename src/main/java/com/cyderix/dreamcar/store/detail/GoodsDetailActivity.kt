/*
 * Shows a store product's detail page as a multi-type list with a fading toolbar and a buy button.
 * The goods id is read into the view model first, the base page then builds the views through
 * createBinding, and setupViews and observeEvents wire the listeners. List clicks and the buy
 * button become GoodsDetailRequest objects sent through the view model's pager. The activity
 * registers itself with that pager, and handleRequest opens the matching dialog before passing
 * each request on. ConfirmState events from the view model update the buy button, open checkout
 * and refresh rows, and login status changes reset loading.
 */
package com.cyderix.dreamcar.store.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.meizu.galtanor.databinding.StoreActivityGoodsDetailBinding
import com.meizu.galtanor.ui.common.page.BasePageSupportActivity
import com.meizu.myplusbase.net.bean.OrderPageSkuInfo
import com.meizu.myplusbase.net.bean.StoreOrderConfirmBean
import com.meizu.myplusbase.net.bean.StoreProductDetailImage
import com.meizu.myplusbase.utils.showDialog
import com.meizu.myplusbase.widgets.ThemeTitleBar
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.checkout.StoreCheckoutActivity
import com.cyderix.dreamcar.store.detail.provider.StoreProductGalleryProvider
import com.cyderix.dreamcar.store.service.StoreProductServiceDeclareDialog
import com.cyderix.dreamcar.store.spu.StoreProductPackageSelectDialog
import app.paging.PageViews
import home.feed.HomeFeedView
import imagepreview.ImagePreviewLauncher
import app.banner.launchCollect
import app.util.ToastHelper
import app.util.ToolbarTintController
import app.util.getStringRes
import app.util2.setThrottledClickListener
import app.util2.transparentStatusBar
import app.activity.launch.ResultLauncher
import account2.AccountManager
import base.AdapterNotifier
import base.ConfirmState
import paging.PagingState
import store.detail.state.StoreProductState
import store.item.model.ViewDataWrapper
import store.item.model.ViewDataWrapper.Companion.indexOfViewType
import store.product.provider.ProductImageProvider
import store.product.provider.ProductInfoProvider
import store.product.provider.ProductSubtitleProvider
import store.product.provider.ProductTitleProvider
import request.GoodsDetailHost
import request.GoodsDetailRequest
import request.RequestDispatcher

@Route(path = "/store/detail")
class GoodsDetailActivity : BasePageSupportActivity(),GoodsDetailHost {
    private var currentIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the goods id is already in the view model when the base
        // page setup runs.
        getViewModel().loadGoodsIdFromIntent(intent)
        super.onCreate(savedInstanceState)
        // setupViews reads goodsBinding, which is only assigned in createBinding, so it has to
        // come after super.onCreate.
        setupViews()
        observeEvents()
    }

    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        adapter.addItemProvider(StoreProductGalleryProvider())
        adapter.addItemProvider(ProductTitleProvider())
        adapter.addItemProvider(ProductInfoProvider())
        adapter.addItemProvider(ProductSubtitleProvider())
        adapter.addItemProvider(ProductImageProvider())
        // Maps the tapped child view to an action; the position is only needed to find the tapped
        // image for the preview.
        adapter.setOnItemChildClickListener{ _,view,позиция->
            when(view.id){
                R.id.fl_choose_sku->{
                    getViewModel().pager.request(GoodsDetailRequest.PackageSelect())
                }
                R.id.fl_service_layer->{
                    getViewModel().pager.request(GoodsDetailRequest.ServiceDeclare())
                }
                R.id.iv_product_image->{
                    showImagePreview(view,позиция)
                }
            }
        }
        // The adapter library only fires the child click listener for ids registered here, so a
        // new clickable child needs both a branch above and its id in this list.
        adapter.addChildClickViewIds(R.id.fl_choose_sku,R.id.fl_service_layer,R.id.iv_product_image)
    }

    private val goodsViewModel by viewModels<GoodsDetailVM>()
    private fun getViewModel(): GoodsDetailVM = goodsViewModel
    private lateinit var goodsBinding : StoreActivityGoodsDetailBinding
    /**
     * Returns the root, the list, the tips layout and the pull-to-refresh layout, which the base
     * page uses for content and state display.
     */
    override fun createBinding(inflater: LayoutInflater): PageViews {
        transparentStatusBar(this)
        goodsBinding = StoreActivityGoodsDetailBinding.inflate(inflater)
        return PageViews(
            goodsBinding.root,
            goodsBinding.rvDetails,
            goodsBinding.tipsLayout,
            goodsBinding.ptrGoodsDetail
        )
    }

    override fun setupTitleBar(titleBar: ThemeTitleBar){

    }

    /**
     * With no content to scroll, nothing drives the fade, so the toolbar is forced fully opaque
     * and the title fully visible.
     */
    override fun showEmptyState() {
        goodsBinding.fadeToolBar.setFadeProgress(1f)
        goodsBinding.tvGoodsDetailPageTitle.alpha=1f
        super.showEmptyState()
    }

    override fun onRefreshFailed(event: PagingState.Error) {
        goodsBinding.fadeToolBar.setFadeProgress(1f)
        goodsBinding.tvGoodsDetailPageTitle.alpha=1f
        when (event.code) {
            // 商品不存在
            30200404 -> {
                goodsBinding.tipsLayout.showEmptyContent(getStringRes(R.string.store_detail_goods_not_exist_message),R.drawable.store_state_no_goods)
                goodsBinding.tvGoodsDetailPageTitle.text=getStringRes(R.string.store_detail_goods_not_exist_title)
            }

            else -> {
                // Any other error code gets the base page's default failure handling.
                super.onRefreshFailed(event)
            }
        }
    }

    override fun onLoadSuccess(event: PagingState.Loaded) {
        super.onLoadSuccess(event)
        // Refreshes the buy button from the view model's skuState after every successful load.
        updateBuyButton(getViewModel().skuState)
    }

    private fun observeEvents(){
        getViewModel().pager.clear()
        getViewModel().pager.register(this)
        getViewModel().filteredEvents.observe(this) { event ->
            dispatchEvent(event)
        }

        //登录状态变化 - 重置加载状态
        AccountManager.FlowHolder.statusFlow.launchCollect(lifecycleScope){
            // Runs on every emission of the account status flow while lifecycleScope is active, so
            // the page reloads after a login change.
            resetLoading()
        }
    }

    private fun setupViews(){
        val toolbar=goodsBinding.fadeToolBar
        goodsBinding.ivBack.setOnClickListener {
            finish()
        }

        // The list's scroll callback feeds the controller, and its fade progress is copied to the
        // title alpha so the title appears as the toolbar fades in.
        val controller=ToolbarTintController(toolbar,emptyList(),this,true)
        goodsBinding.rvDetails.setOnFixScrollCallback(controller)
        controller.setFadeCallback { progress ->
            goodsBinding.tvGoodsDetailPageTitle.alpha=progress
        }

        goodsBinding.btnGoodsDetailBuyNow.setThrottledClickListener {
            // BuyNow(false) leaves skipDialog false, so handleRequest opens the package selection
            // sheet before dispatching the request.
            getViewModel().pager.request(GoodsDetailRequest.BuyNow(false))
        }
    }

    private fun dispatchEvent(event: ConfirmState){
        when(event){
            is ConfirmState.SelectionChanged->{
                updateBuyButton(event.uiState)
            }
            is ConfirmState.OperationResult->{
            }
            is ConfirmState.OrderConfirmResult->{
                handleOrderResult(event)
            }
            is ConfirmState.Loading->{
            }

        }
        // Runs for every event type, but only SelectionChanged produces a notifier; the others
        // return null and no row is refreshed.
        createSpuChangeAction(event)?.notifyAdapter(adapter)
    }

    private fun handleOrderResult(event:ConfirmState.OrderConfirmResult){
        // The loading state is dismissed on both the success and failure paths.
        dismissLoading()
        if(event.resource.success){
            val intent=Intent(this,StoreCheckoutActivity::class.java).apply {
                putExtra(StoreOrderConfirmBean::class.java.name,event.resource.data)
                putExtra(OrderPageSkuInfo::class.java.name,getViewModel().buildOrderSkuInfo())
            }
            // A RESULT_OK result from checkout also closes this detail page.
            ResultLauncher.launchActivityForResult(this,intent){ result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    finish()
                }
            }
        }else{
            // Uses a fallback message when the response carries none, then resets loading so the
            // page can be retried.
            ToastHelper.postNewToast(event.resource.message?:"下单失败")
            resetLoading()
        }
    }

    override fun onItemClicked(wrapper : ViewDataWrapper,position:Int){

    }

    /**
     * For SelectionChanged, returns a change notice for the rows of view types 1002 and 1004, only
     * when both exist. Example: rows at 2 and 4 give ItemsChanged([2, 4]). If either type is
     * missing, its index is negative and null is returned.
     */
    private fun createSpuChangeAction(event: ConfirmState): AdapterNotifier?{
         if(event is ConfirmState.SelectionChanged){
            val skuIndex=adapter.data.indexOfViewType(1002)
            val promoIndex=adapter.data.indexOfViewType(1004)
            return if(skuIndex>=0&&promoIndex>=0){
                AdapterNotifier.ItemsChanged(listOf(skuIndex,promoIndex),"detail_spu_change")
            }else{
                null
            }
        }
        return null
    }


    private fun updateBuyButton(state:StoreProductState){
        // A reviewCount of 0 or 99 disables the button and shows the subtitle, or the shelve text
        // when the subtitle is null; the sold-out and points checks are skipped then.
        if(state.reviewCount==0||state.reviewCount==99){
            goodsBinding.btnGoodsDetailBuyNow.isEnabled=false
            goodsBinding.btnGoodsDetailBuyNow.text=state.subtitle?:getString(R.string.store_product_shelve)
        }else{
            //需要再判断是否已经登录，没登录就是可以下单
            if (state.isSoldOut) {
                goodsBinding.btnGoodsDetailBuyNow.isEnabled=false
                goodsBinding.btnGoodsDetailBuyNow.text=state.subtitle
            }else if(AccountManager.isLoggedIn()&& state.stock>getViewModel().accountPoints){
                goodsBinding.btnGoodsDetailBuyNow.isEnabled=false
                goodsBinding.btnGoodsDetailBuyNow.text=getViewModel().goodsDetail2?.pointNoEnoughText
            }
            else{
                goodsBinding.btnGoodsDetailBuyNow.isEnabled=true
                goodsBinding.btnGoodsDetailBuyNow.text=state.subtitle
            }
        }
    }


    /**
     * Finds the tapped row's image URL and its position in the full list of detail image URLs,
     * skipping images without a URL. Example: URLs [a, b, c] with b tapped gives index 1.
     */
    private fun showImagePreview(view: View,位置:Int){
        val templeItem=adapter.data[位置] as? ViewDataWrapper
        val data=templeItem?.data as? StoreProductDetailImage
        val templeImgUrl=data?.imageUrl
        val imageUrls=(getViewModel().goodsDetail2?.detailImages?.mapNotNull { image->image.imageUrl }?: emptyList())
        val index=imageUrls.indexOf(templeImgUrl)
        // An ImageView is handed to the preview as the image view; any other view uses the
        // from-view variant.
        if(view is ImageView){
            ImagePreviewLauncher.showPreview(imageUrls,index,view)
        } else{
            ImagePreviewLauncher.showPreviewFromView(imageUrls,index,view)
        }
    }

    /**
     * PackageSelect and BuyNow without skipDialog open the same package selection sheet, and
     * ServiceDeclare opens the service dialog. Every request, including BuyNow with skipDialog, is
     * then passed to the dispatcher.
     */
    override fun handleRequest(request: GoodsDetailRequest, dispatcher: RequestDispatcher) {
        when (request) {
            is GoodsDetailRequest.PackageSelect -> {
                val sheet=StoreProductPackageSelectDialog.Creator.newInstance("from_detail_open")
                sheet.showSafely(supportFragmentManager)
            }
            is GoodsDetailRequest.ServiceDeclare -> {
                StoreProductServiceDeclareDialog().showDialog(this,"javaClass")
            }
            is GoodsDetailRequest.BuyNow -> {
                if(!request.skipDialog){
                    val sheet=StoreProductPackageSelectDialog.Creator.newInstance("from_detail_open")
                    sheet.showSafely(supportFragmentManager)
                }
            }
        }
        dispatcher.dispatch(request)
    }

    /**
     * Gives the base page the view model's listLoader as its data source.
     */
    override fun createRepository(): HomeFeedView = getViewModel().listLoader

    companion object
}
