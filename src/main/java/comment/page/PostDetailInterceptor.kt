/*
 * Feeds a paging chain for one post. A refresh request loads the post detail plus the products of
 * its store cards, and the following data request turns those items into display rows. Both steps
 * act only on the first page; for other pages the chain's current response passes through
 * unchanged. The refresh step also keeps the loaded detail in postDetail, and each step ends by
 * calling chain.proceed from an async callback.
 */
package comment.page

import app.detail.comment.MentionStyle
import app.network.ApiClient
import app.paging.Chain
import app.paging.Interceptor2
import app.paging.PageData
import app.paging.PageRequest
import app.paging.PageTag
import app.paging.Response2
import app.util.enqueueForResult
import com.meizu.galtanor.func.editor.contract.BlockDataParser
import com.meizu.myplus.func.editor.contract.StoreCardBlock
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StoreProductItem
import post.list.compose.PostDetailBuilder

/**
 * 详情拦截器
 *
 */
class PostDetailInterceptor(
    val postId: String,
    private val markIcon: String?,
) : Interceptor2 {

    /**
     * Set only by a successful detail load; a later failure leaves the old value in place.
     */
    var postDetail: PostDetailData? = null

    override fun intercept(chain: Chain) {
        val request = chain.request()
        when (request) {
            is PageRequest.RefreshRequest -> handleDetailRequest(request, chain)
            is PageRequest.DataRequest -> handleListRequest(request, chain)
            else -> {/* ignore */
            }
        }
    }

    /**
     * 处理帖子列表请求
     */
    private fun handleListRequest(request: PageRequest.DataRequest, chain: Chain) {
        if (request.pageModel != PageTag.firstPageTag) {
            chain.proceed(chain.getResponse())
            return
        }

        // Takes the detail item the refresh step placed in the source; without one this throws.
        val data = request.source.orEmpty().filterIsInstance<PostDetailData>().firstOrNull()
            ?: throw RuntimeException("Data not found!")

        val storeData = ArrayList<StoreProductItem>().apply {
            request.source?.forEach {
                if (it is StoreProductItem) {
                    add(it)
                }
            }
        }

        // The current time is a fallback for the builder only. The rebuilt resource keeps the
        // request's own timestamp, even when it is null.
        val updateTime = request.resource.timestamp ?: System.currentTimeMillis()
        // A new MentionStyle is built on each call rather than using the shared instance.
        PostDetailBuilder(updateTime, data, MentionStyle(), markIcon, storeData)
            .load { result ->
                val list = result.data?.toMutableList() ?: ArrayList()
                // 时间戳沿用请求中的值
                val newRes = Resource(
                    result.success, list,
                    result.code, result.message,
                    request.resource.timestamp, result.throwable
                )
                chain.proceed(Response2.ListResult(newRes))
            }
    }

    /**
     * 处理帖子详情请求
     */
    private fun handleDetailRequest(request: PageRequest.RefreshRequest, chain: Chain) {
        if (request.pageModel != PageTag.firstPageTag) {
            chain.proceed(chain.getResponse())
            return
        }
        ApiClient.apiService()
            .getPostDetail(postId, 0)
            .enqueueForResult {
                // validateDetail turns unusable responses into failures. On failure chain.finish()
                // is called, and the chain still proceeds below with the failed resource and an
                // empty list.
                val newRes = validateDetail(it)
                if (newRes.success) {
                    postDetail = it.data
                } else {
                    chain.finish()
                }
                val list = ArrayList<Any>()
                newRes.data?.let { list.add(it) }
                // Wrapped in a lambda so it can run at once or after the product query; the page
                // it builds reports no more items.
                val proceed = {
                    val loaded = Response2.Loaded(
                        request.refresh,
                        newRes, PageData(moreAvailable = false, pageItems = list, pageTagValue = PageTag.emptyPageTag)
                    )
                    chain.proceed(loaded)
                }
                // The products of the post's store cards go beside the post, where the list step
                // looks for them; content that does not parse or a failed query leaves them out.
                val ids = runCatching { BlockDataParser.convert(newRes.data?.content!!) }.getOrNull().orEmpty()
                    .filterIsInstance<StoreCardBlock>().mapNotNull { it.id }
                // Example: ids [5, 9] are queried as "5,9". A failed product query adds nothing
                // and still proceeds.
                if (!newRes.success || ids.isEmpty()) proceed()
                else ApiClient.forumService.queryStoreProductsBatch(ids.joinToString(",")).enqueueForResult { products ->
                    list.addAll(products.data.orEmpty())
                    proceed()
                }
            }

    }

    /**
     * Keeps a response only when its code is 200, its format is non-null and non-zero, and its
     * member is present. Code 200 with format 0 fails as unsupported, and format 2 without a
     * member fails as a server error.
     */
    private fun validateDetail(data: Resource<PostDetailData>): Resource<PostDetailData> {
        // Non-200 responses keep their message, code and throwable.
        if (data.code != 200) {
            return Resource(
                success = false,
                message = data.message,
                code = data.code,
                throwable = data.throwable
            )
        }
        val format = data.data?.format
        if (format != null && format != 0) {
            data.data?.member ?: return Resource(
                success = false,
                message = "服务器错误"
            )
        } else {
            return Resource(
                success = false,
                message = "不受支持的主题格式"
            )
        }
        return data
    }
}
