/*
 * Holds the state of a store goods detail screen and turns a fetched detail into a selectable SKU
 * model. listLoader.refresh requests the detail for goodsId, stores it, fills skuState through
 * applyGoodsDetail, then hands a list of view items to pager. Attribute taps and quantity changes
 * change skuState in place and report through eventLiveData as ConfirmState events, which views
 * read through filterUiEvent or filteredEvents. goodsId must be read from the intent before
 * refresh. The stored detail must be set before the SKU lookup runs, because price and stock come
 * from its skuStockMap.
 */
package com.cyderix.dreamcar.store.detail

import android.app.Application
import android.content.Intent
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.network.ApiClient
import app.util2.ListUtils
import app.util.enqueueForResult
import app.util.orZero
import base.ConfirmState
import base.DefaultViewModel
import base.ViewEvents
import com.blankj.utilcode.util.ColorUtils
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.GoodsDetailBean
import com.meizu.myplusbase.net.bean.OrderPageParam
import com.meizu.myplusbase.net.bean.OrderPageSkuInfo
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StoreProductSkuStockBean
import com.cyderix.dreamcar.R
import home.feed.SimplePagedPresenter
import kotlinx.coroutines.launch
import store.detail.state.AttributeCategory
import store.detail.state.AttributeOption
import store.detail.state.StoreProductState
import store.detail.state.StoreProductTopBannerState as TopBannerState
import store.item.model.ViewDataWrapper
import paging.Pager
import java.math.BigDecimal

open class GoodsDetailVM(application: Application) : BaseViewModel(application) {
    /**
     * Set only by DetailItemsLoader.refresh. Until then, SKU lookups fall back to defaultSkuStock
     * and accountPoints reads 0.
     */
    private var goodsDetail: GoodsDetailBean? = null

    val pager = Pager()

    val stateLiveData: LiveData<DefaultViewModel>

    /**
     * A single event stream for selection, quantity, validation and order results. It is set with
     * value everywhere except loadOrderPage, which posts.
     */
    private val eventLiveData: MediatorLiveData<ViewEvents>

    var goodsId: Int = -1
        private set

    /**
     * The same instance is wrapped into list items and sent inside every ConfirmState, so holders
     * of those objects see the fields changed here.
     */
    val skuState: StoreProductState = StoreProductState()

    private val skuStockCache: MutableMap<String, StoreProductSkuStockBean> = LinkedHashMap()

    init {
        stateLiveData = MediatorLiveData()
        eventLiveData = MediatorLiveData()
    }
    val accountPoints: Int get() = goodsDetail?.accountPoints ?: 0

    val goodsDetail2: GoodsDetailBean? get() = goodsDetail

    /**
     * Bundle.getInt yields 0 when the key is absent, so goodsId stays -1 only when the intent or
     * its extras are null.
     */
    fun loadGoodsIdFromIntent(intent: Intent?) {
        intent?.extras?.let { bundle ->
            goodsId = bundle.getInt("goods_id")
        }
    }

    fun applyGoodsDetail(bean: GoodsDetailBean?) {
        if (bean == null) return
        skuState.let { state ->
            state.selected = bean.purchaseNum < 999
            state.maxPurchase = bean.purchaseNum.takeIf { it != 0 } ?: 999
            state.quantity = 1
            state.description = bean.name ?: ""
            state.productName = bean.sellingPoint
            state.selectedSku = bean.detailDescription
            bean.deliveryModalities

            // Rebuilt from scratch on each call so a refresh does not duplicate banners. With a
            // video, the first main image serves as its cover and is skipped below, e.g. a video
            // plus images [a, b, c] gives video(a), b, c.
            state.topBanners.clear()
            if (!bean.video.isNullOrEmpty()) {
                state.topBanners.add(
                    TopBannerState(
                        bean.mainImages?.firstOrNull(), bean.video, isVideo = true
                    )
                )
            }

            bean.mainImages?.forEachIndexed { index, url ->
                if (bean.video.isNullOrEmpty() || index != 0) { // 有视频时第一张图已作为视频封面，跳过
                    state.topBanners.add(TopBannerState(url, isVideo = false))
                }
            }

            ListUtils.replaceAll(state.images, bean.detailImages)
            ListUtils.replaceAll(state.deliveryTypes, bean.deliveryModalities)
            ListUtils.replaceAll(state.serviceInfo.services, bean.goodsServices)
            // Joins non-empty service names with a dimmed "  |  " placed only between names, e.g.
            // names X, "" and Y give "X  |  Y".
            state.serviceInfo.highlight.clear()
            bean.goodsServices?.forEach {
                if (it.name.isNullOrEmpty()) return@forEach
                if (state.serviceInfo.highlight.isNotEmpty()) {
                    state.serviceInfo.highlight.append(
                        "  |  ", ForegroundColorSpan(ColorUtils.getColor(R.color.white30)),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                state.serviceInfo.highlight.append(it.name)
            }
            state.categories.clear()
            // Each sales attribute with a non-empty value becomes one option, and all of them go
            // into a single category. That category is added only when at least one option exists.
            val list = arrayListOf<AttributeOption>()
            bean.planeSalesAttrs?.forEach { item ->
                if (item.salesAttrValue.isNullOrEmpty()) return@forEach
                list.add(
                    AttributeOption(
                        false, item.salesAttrKey ?: "", "", item.salesAttrValue ?: ""
                    )
                )
            }
            val category = AttributeCategory("", getString(R.string.buying_config_model), list)
            if (list.isNotEmpty()) state.categories.add(category)
            // Order matters here: the recommended option must be marked before
            // refreshSkuSelection, which reads the first selected option.
            selectRecommended(bean)
            refreshSkuSelection(state)
        }
    }

    /**
     * Clears every option, then marks the one whose attrId equals recommend. When none matches,
     * the category is left with no selection.
     */
    fun selectRecommended(bean: GoodsDetailBean) {
        for (category in skuState.categories) {
            category.attributes.forEach { it.isSelected = false }
            category.attributes.firstOrNull { it.attrId == bean.recommend }?.isSelected = true
        }
    }

    /**
     * Reads only the first category's first selected option. If none is selected it returns
     * without touching prices, so earlier values stay in place.
     */
    fun refreshSkuSelection(uiState: StoreProductState) {
        // 假设只取第一个分类，且只有一个选中项
        val selectedOption =
            uiState.categories.firstOrNull()?.attributes?.firstOrNull { it.isSelected }
                ?: return
        val specName = selectedOption.attrName
        val selectedSpecId = selectedOption.attrId
        uiState.apply {
            shippingNote = selectedOption.attrName
            isSkuPending = false
            // The lookup uses the stored goodsDetail, not the bean passed to applyGoodsDetail. An
            // unknown id or a missing map falls back to defaultSkuStock.
            val si = goodsDetail?.skuStockMap?.get(selectedSpecId) ?: defaultSkuStock()
            originalPrice = si.originPrice.orZero()
            isSoldOut = !si.stock
            reviewCount = si.skuStatus
            price = si.price.orZero()
            unitCount = si.exchangePoint
            subtitle = si.buyButton
            brand = si.skuImage
            skuId = si.skuId
            // Total points for the chosen count, e.g. unitCount 200 and quantity 3 give 600.
            // changeQuantity recomputes it the same way.
            stock = unitCount * quantity
        }
    }

    /**
     * Snapshot of the current quantity, skuId and goodsId for the order page request.
     */
    fun buildOrderSkuInfo(): OrderPageSkuInfo {
        return OrderPageSkuInfo(
            skuState.quantity, skuState.skuId, goodsId
        )
    }

    /**
     * Returns early for an option that is already selected, so no event fires. updateValue lists
     * the indices whose selection flipped: with A selected among [A, B, C], choosing C gives [0,
     * 2], so the view can redraw only those rows.
     */
    fun selectAttr(category: AttributeCategory, option: AttributeOption) {
        if (option.isSelected) return
        // 创建索引列表
        val updateValue = mutableListOf<Int>()
        for (j in category.attributes.indices) {
            when (val option2 = category.attributes[j]) {
                option -> {
                    updateValue.add(j)
                    option2.isSelected = true
                }

                else -> {
                    if (option2.isSelected) {
                        updateValue.add(j)
                        category.attributes[j].isSelected = false
                    }
                }
            }
        }
        refreshSkuSelection(skuState)
        val value = ConfirmState.SelectionChanged(skuState, option, category, updateValue)
        eventLiveData.value = value
    }

    /**
     * A symbol of 0 sets the quantity to num, and any other symbol is added as a step, e.g.
     * quantity 2 with symbol -1 gives 1. Results outside 1..maxPurchase, or equal to the current
     * quantity, are ignored without an event.
     */
    fun changeQuantity(symbol: Int, num: Int) {
        var curr = skuState.quantity
        curr = when (symbol) {
            0 -> num
            else -> curr + symbol
        }
        if (curr <= 0 || curr > skuState.maxPurchase) return
        if (curr == skuState.quantity) return
        // When a category lacks a selection, ensureSpecChosen has already posted its prompt. With
        // a positive num the quantity is held at its current value; otherwise the method stops
        // here.
        if (!ensureSpecChosen("add_to_cart")) {
            if (num > 0 && curr != skuState.quantity) {
                curr = skuState.quantity
            } else {
                return
            }
        }
        skuState.quantity = curr
        skuState.stock = skuState.unitCount * skuState.quantity
        // Loading carries the updated state so observers can redraw the quantity and the total.
        eventLiveData.value = ConfirmState.Loading(skuState)
    }

    /**
     * Returns true when every category has a selection, which includes having no categories at
     * all. Otherwise it posts a failed OperationResult tagged with op and returns false.
     */
    fun ensureSpecChosen(op: String): Boolean {
        if (skuState.categories.all { category ->
                category.attributes.any { it.isSelected }
            }) {
            return true
        }
        eventLiveData.value = ConfirmState.OperationResult(
            skuState,
            op,
            false,
            getString(R.string.store_please_choose_spu),
            "select_attr"
        )
        return false
    }

    /**
     * Fallback used when the selected id has no entry in skuStockMap. It is built from the
     * store_product_shelve string, zero amounts, null fields and false flags.
     */
    fun defaultSkuStock(): StoreProductSkuStockBean {
        return StoreProductSkuStockBean(
            getString(R.string.store_product_shelve),
            0,
            BigDecimal.ZERO,
            BigDecimal.ZERO,
            0L,
            null,
            null,
            0,
            false,
            false
        )
    }

    enum class EventStrategy {
        USE_ORIGINAL_BEHAVIOR, ACCEPT_LATEST_EVENT,
    }

    /**
     * Each call returns a new MediatorLiveData that forwards eventLiveData values. With
     * ACCEPT_LATEST_EVENT, the value present at creation is dropped once, because LiveData
     * redelivers its latest value to a newly attached source. Later events pass, including that
     * same instance. USE_ORIGINAL_BEHAVIOR forwards the replay as well.
     */
    fun <T : ViewEvents> filterUiEvent(
        eventType: Class<T>? = null, strategy: EventStrategy = EventStrategy.ACCEPT_LATEST_EVENT
    ): LiveData<T> {
        val originalValue = eventLiveData.value
        var firstEventReceived = false
        return MediatorLiveData<T>().apply {
            addSource(eventLiveData) { newValue ->
                if (eventType != null && !eventType.isAssignableFrom(newValue::class.java)) {
                    return@addSource
                }
                when (strategy) {
                    EventStrategy.USE_ORIGINAL_BEHAVIOR -> {
                        value = newValue as T
                    }

                    EventStrategy.ACCEPT_LATEST_EVENT -> {
                        // 跳过订阅时重放的当前值（仅一次）
                        if (newValue === originalValue && !firstEventReceived) {
                            firstEventReceived = true
                        } else {
                            value = newValue as T
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh filtered stream on every access, so an observer should keep the returned
     * instance rather than reading the property again.
     */
    val filteredEvents: LiveData<ConfirmState>
        get() = filterUiEvent(ConfirmState::class.java)

    /**
     * The request is queued inside the coroutine. The result is delivered with postValue, which is
     * valid from whatever thread the callback runs on.
     */
    fun loadOrderPage() {
        viewModelScope.launch {
            val call = ApiClient.storeOrderService.orderPage(
                OrderPageParam(buildOrderSkuInfo())
            )
            call.enqueueForResult {
                eventLiveData.postValue(
                    ConfirmState.OrderConfirmResult(skuState, it)
                )
            }
        }
    }

    /**
     * Ids passed to ViewDataWrapper.create. Each one produces one item wrapping skuState, in this
     * order, ahead of the detail image items.
     */
    private val categoryIdList = arrayListOf<Int>().apply {
        add(1001);add(1002);add(1004);add(1008)
    }

    val listLoader: DetailItemsLoader by lazy { DetailItemsLoader() }

    inner class DetailItemsLoader : SimplePagedPresenter<ViewDataWrapper>() {

        /**
         * A detail with two detail images yields six items: the four skuState items, then two
         * image items created with 1005.
         */
        fun buildItems(detail: GoodsDetailBean?): List<ViewDataWrapper> =
            categoryIdList.map { ViewDataWrapper.create(skuState, it) }.toMutableList().also {
                detail?.detailImages?.forEach { iv ->
                    it.add(ViewDataWrapper.create(iv, 1005))
                }
            }

        override fun load(
            resource: Resource<*>,
            source: List<ViewDataWrapper>?,
            pageTag: Int,
            callback: (List<ViewDataWrapper>) -> Unit
        ) {
            // Passes the prebuilt list through unchanged and turns null into an empty list.
            callback(if (source.isNullOrEmpty()) emptyList() else source)
        }

        /**
         * Order inside the callback matters. goodsDetail is assigned first so the SKU lookup in
         * applyGoodsDetail sees the new skuStockMap. Items are then built from the updated
         * skuState and handed to pager.
         */
        override fun refresh(pc: Boolean) {
            val call = ApiClient.storeGoodsService.getGoodsDetail(goodsId)
            call.enqueueForResult {
                goodsDetail = it.data
                applyGoodsDetail(goodsDetail2)
                val data = it.data
                val items = buildItems(data)
                pager.handleResult(
                    pc, it, 0, toPageProvider(items)
                )
            }
        }
    }

}
