/*
 * Loads the home recommendation feed and puts banner-based ad blocks ahead of the first page on
 * refresh. refresh runs the banner and recommendation requests in parallel on the IO dispatcher.
 * It builds a carousel block and a diamond entry block from the matching banner positions and
 * prepends them. reload fetches the page for the pager's current tag through a callback. Both
 * paths end in pager.handleResult, and refresh results can pass through an optional interceptor.
 */
package home.feed

import app.network.ApiClient
import app.util.await
import app.util.enqueueForResult
import app.util2.toArrayList
import com.meizu.myplusbase.net.bean.BannerPosition
import com.meizu.myplusbase.net.bean.BaseItemBlock
import com.meizu.myplusbase.net.bean.ItemBlockListResp
import com.meizu.myplusbase.net.bean.PostAdContent
import com.meizu.myplusbase.net.bean.PostAdItem
import com.meizu.myplusbase.net.bean.PostListAdBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import paging.PagingController
import paging.StringPageResolver

class HomeRecommendPresenter(private val scope: CoroutineScope) : AbstractPagePresenter<BaseItemBlock, String?>() {
    /**
     * When non-null, receives the refresh result delivery as a Runnable and decides when to run
     * it; reload never uses it.
     */
    private var runnableInterceptor: ((Runnable) -> Unit)? = null

    override fun refresh(refresh: Boolean) {
        pager.startLoadingMore()
        pager.reset()
        scope.launch {
            // 首先获取 banner 列表
            val bannerResp = async(Dispatchers.IO) {
                try {
                    // Any exception from the banner request becomes null, so a banner failure only
                    // drops the ad blocks and never fails the feed.
                    ApiClient.baseService.getBannerList().await()
                } catch (ex: Exception) {
                    null
                }
            }
            // 然后获取推荐列表
            val deferred = async(Dispatchers.IO) {
                // Refresh always asks with a null tag, while reload passes the pager's tag.
                ApiClient.forumService.getHomeRecommendList(null).await()
            }
            val res = deferred.await()
            var data = res.data
            // On failure the response goes to the pager unchanged and the banner result is never
            // awaited.
            if (res.success) {
                val bannerResult = bannerResp.await()
                // 获取社区首页轮播图
                val community = bannerResult?.data?.firstOrNull { it.position == BannerPosition.COMMUNITY_INDEX.value }
                // 获取 钻石会员首页图标
                val diamond = bannerResult?.data?.firstOrNull { it.position == BannerPosition.DIAMOND_INDEX.value }

                // Order is kept: carousel block first, then the diamond block, then the page's own
                // blocks.
                val adList = ArrayList<BaseItemBlock>()
                // 轮播图
                community?.let { bannerResp ->
                    if (bannerResp.sourceList.isNotEmpty()) {
                        val sourceList = ArrayList<PostAdContent>()
                        bannerResp.sourceList.sortedWith(CarouselSortComparator()).forEach { item ->
                            sourceList.add(
                                PostAdContent(
                                    title = item.title,
                                    resourceAddress = item.imageUrl,
                                    link = item.jumpUrl,
                                    clickType = item.jumpType
                                )
                            )
                        }
                        // 构造 轮播图模版
                        val postAdItem = PostAdItem(0L, 0, 3, sourceList.toArrayList())
                        adList.add(PostListAdBlock("ad_car_101", postAdItem))
                    }
                }
                // 钻石会员入口，至少3个
                diamond?.let { bannerResp ->
                    if (bannerResp.sourceList.isNotEmpty() && bannerResp.sourceList.size >= 3) {
                        val sourceList = ArrayList<PostAdContent>()
                        bannerResp.sourceList.sortedWith(DiamondSortComparator()).forEach { item ->
                            sourceList.add(
                                PostAdContent(
                                    title = item.title,
                                    resourceAddress = item.imageUrl,
                                    link = item.jumpUrl,
                                    clickType = item.jumpType
                                )
                            )
                        }
                        // 构造 钻石会员入口模版
                        val postAdItem = PostAdItem(0L, 0, 0, sourceList.toArrayList())
                        adList.add(PostListAdBlock("ad_car_102", postAdItem))
                    }
                }
                // Data is rebuilt only when an ad block was made; if the response data is null,
                // the new page has an empty current id, hasMore false and only the ads.
                if (adList.isNotEmpty()) {
                    res.data?.blocks?.let { adList.addAll(it) }
                    data = ItemBlockListResp(res.data?.currentId ?: "", res.data?.hasMore ?: false, adList)
                }
            }
            // Without an interceptor the result is delivered at once in this coroutine; with one,
            // the same handleResult call is wrapped and handed over.
            if (runnableInterceptor == null) {
                pager.handleResult(refresh, res, null, data)
            } else {
                runnableInterceptor?.invoke(Runnable { pager.handleResult(refresh, res, null, data) })
            }
        }
    }

    override fun reload() {
        pager.startLoadingMore()
        // The tag is read before the request and passed to handleResult with refresh false, tying
        // the response to the page that was requested.
        val pageTag = pager.getPageTag()
        ApiClient.forumService.getHomeRecommendList(pageTag)
            .enqueueForResult {
                pager.handleResult(false, it, pageTag, it.data)
            }
    }

    override fun createPager(): PagingController<BaseItemBlock, String?> {
        return PagingController(EventBus(), StringPageResolver())
    }

    // 设置刷新结果的分发拦截器，为空时直接分发
    fun setInterceptor(interceptor: ((Runnable) -> Unit)?) {
        runnableInterceptor = interceptor
    }
}
