/*
 * Builds the store home list as paged blocks. A refresh fetches the banner list and the first
 * goods page in parallel, then builds the first page in this order: one banner block or a blank
 * placeholder, one title block, then one feed block per goods item. Later pages hold only feed
 * blocks. Every result goes to loadPage with its page number, and convertBlocks turns the blocks
 * into ViewDataWrapper rows by their type string.
 */
package com.cyderix.dreamcar.store.home

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.network.ApiClient
import app.util.await
import app.util.enqueueForResult
import app.util.getStringRes
import com.meizu.galtanor.func.paging.PagingViewModel
import com.meizu.myplusbase.net.bean.BannerPosition
import com.meizu.myplusbase.net.bean.BaseItemBlock
import com.meizu.myplusbase.net.bean.PageBlockListResp
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StoreHomeBannerBlock
import com.meizu.myplusbase.net.bean.StoreHomeBlankBlock
import com.meizu.myplusbase.net.bean.StoreHomeFeedBlock
import com.meizu.myplusbase.net.bean.StoreHomeFeeds
import com.meizu.myplusbase.net.bean.StoreHomeTitleBlock
import com.cyderix.dreamcar.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import paging.IntPageResolver
import paging.PageTransformer
import paging.PagingController
import store.item.model.ViewDataWrapper

/**
 * 商城首页 ViewModel。
 *
 * 继承 [PagingViewModel] 并实现 [PageTransformer]：
 *  - 在 init 中 [bindProvider] 注册分页控制器；
 *  - [onRefresh] 并发拉取 banner 和首屏商品列表，组装首屏 block 后交给分页控制器；
 *  - [onLoadNextPage] 调用 [loadGoodsPage] 加载指定页商品；
 *  - [load] 将 block 转换为列表数据。
 */
class StoreHomeViewModel(application: Application) : PagingViewModel<BaseItemBlock, Int>(application), PageTransformer<BaseItemBlock, Int> {

    /**
     * The controller receives this view model as its transformer, so the controller is what calls
     * load, onRefresh and onLoadNextPage.
     */
    init {
        // 绑定分页控制器，使用 Int 类型的页码解析器
        bindProvider(PagingController(this, IntPageResolver(1)))
    }

    /** 将 [source] 中的 banner/title/feed 等 block 转为 [ViewDataWrapper] 列表 */
    fun convertBlocks(
        resource: Resource<*>,
        source: List<BaseItemBlock>?,
        pageTag: Int,
        callback: (List<ViewDataWrapper>) -> Unit
    ) {
        // The callback runs exactly once on every path, and gets an empty list for null or empty
        // input.
        if (source.isNullOrEmpty()) {
            callback(emptyList())
            return
        }
        // A block whose type matches none of the four strings adds no row, so it drops out of the
        // result without an error.
        val list = ArrayList<ViewDataWrapper>()
        // 第二个参数为各 block 对应的列表视图类型
        source.forEach { block ->
            when (block.type) {
                "store_home_banner" -> list.add(ViewDataWrapper.wrap(block, 1400))
                "store_home_blank" -> list.add(ViewDataWrapper.wrap(block, 1402))
                "store_home_title" -> list.add(ViewDataWrapper.wrap(block, 1403))
                "store_home_feed" -> list.add(ViewDataWrapper.wrap(block, 1600))
            }
        }
        callback(list)
    }

    /** [PageTransformer.load] 的实现，复用 [convertBlocks] */
    override fun load(
        resource: Resource<*>,
        list: List<BaseItemBlock>?,
        page: Int,
        callback: (List<ViewDataWrapper>) -> Unit
    ) {
        // Delegates unchanged, with the same callback, so controller pages and direct calls render
        // identically.
        convertBlocks(resource, list, (page as Number).toInt(), callback)
    }

    /**
     * PageTransformer 回调：下拉刷新时触发。
     *
     * 首屏结构为：banner（或占位图）、标题、商品列表。
     */
    override fun onRefresh(refresh: Boolean) {
        viewModelScope.launch {
            // 并发拉取 banner 与首屏商品
            val bannerReq = async(Dispatchers.IO) {
                // A failed banner request becomes null, so the page still loads with the blank
                // placeholder instead of failing.
                try {
                    ApiClient.baseService.getBannerList().await()
                } catch (e: Exception) {
                    null
                }
            }
            val goodsReq = async(Dispatchers.IO) {
                // This call has no try, so an exception from the goods request surfaces at the
                // await below and ends this coroutine before loadPage is called.
                ApiClient.storeGoodsService.getHomeGoodsList(1).await()
            }

            val goodsHomePageResp = goodsReq.await()
            // A failed goods response is still reported for page 1, with null data, and any banner
            // result is ignored.
            if (!goodsHomePageResp.success) {
                loadPage(refresh, goodsHomePageResp, 1, null)
                return@launch
            }

            // 在 banner 列表中匹配 MALL_INDEX 位置的 banner 配置
            val list = ArrayList<BaseItemBlock>()
            // Takes the first entry whose position equals the MALL_INDEX value. It is null if the
            // banner call failed, returned no data or had no matching entry.
            val pageBannerList = bannerReq.await()?.data?.firstOrNull { it.position == BannerPosition.MALL_INDEX.value }
            val banList = ArrayList<BaseItemBlock>()
            if (pageBannerList == null || pageBannerList.sourceList.isEmpty()) {
                // 没有配置 banner 时使用占位空白块
                banList.add(StoreHomeBlankBlock("store_home_blank"))
            } else {
                // Ascending by sort, and ties keep their server order. For example, sorts 3, 1, 2
                // become 1, 2, 3.
                val sortedList = pageBannerList.sourceList.sortedBy { bannerSourceBean -> bannerSourceBean.sort }
                banList.add(
                    StoreHomeBannerBlock(
                        "store_home_banner",
                        sortedList
                    )
                )
            }

            list.addAll(banList)
            list.add(StoreHomeTitleBlock("store_home_title", getStringRes(R.string.store_home_title)))

            // A response can succeed yet carry null data. That case is reported with a null page,
            // like a failure.
            val pageResp = goodsHomePageResp.data
            if (pageResp != null) {
                val tmp = ArrayList<BaseItemBlock>()
                // For 10 goods items the page holds 12 blocks: banner or blank, title, then 10
                // feeds.
                pageResp.pageData()?.forEach {
                    tmp.add(StoreHomeFeedBlock("store_home_feed", it))
                }
                list.addAll(tmp)
                // Only this first page carries the header blocks. hasMore and page come from the
                // goods response alone.
                loadPage(
                    refresh,
                    goodsHomePageResp,
                    1,
                    PageBlockListResp(pageResp.hasMore(), list, pageResp.page)
                )
            } else {
                loadPage(refresh, goodsHomePageResp, 1, null)
            }
        }
    }

    /** PageTransformer 回调：分页控制器触发加载更多 */
    override fun onLoadNextPage(page: Int) {
        loadGoodsPage((page as Number).toInt())
    }


    /** 加载指定页商品数据并交由分页控制器封装 block 结构 */
    fun loadGoodsPage(page: Int) {
        // Runs as an enqueued callback rather than in viewModelScope, and always passes refresh as
        // false.
        ApiClient.storeGoodsService.getHomeGoodsList(page)
            .enqueueForResult { goodsResp: Resource<StoreHomeFeeds?> ->
                val pageResp = goodsResp.data
                if (pageResp != null) {
                    val list = ArrayList<BaseItemBlock>()
                    pageResp.pageData()?.forEach {
                        // Only feed blocks are built here, so appended pages never repeat the
                        // banner or title.
                        list.add(StoreHomeFeedBlock("store_home_feed", it))
                    } // 每条商品包装为一个 feed block
                    loadPage(
                        false,
                        goodsResp,
                        page,
                        PageBlockListResp(pageResp.hasMore(), list, pageResp.page)
                    )
                } else {
                    // Missing data, on failure or success, still reaches loadPage for this page
                    // number with a null result.
                    loadPage(false, goodsResp, page, null)
                }
            }
    }
}
