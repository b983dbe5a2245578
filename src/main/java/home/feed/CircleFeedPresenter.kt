/*
 * Builds the circle feed: a refresh fetches the hot-circle blocks and the first page of all
 * circles together, and later pages fetch only more circles. Both paths report to the pager, which
 * is created with this presenter as its PageTransformer and IntPageResolver. load turns raw items
 * into ViewDataWrapper rows on a background thread and hands them back on the main thread.
 * FeedPageProvider pairs each page's merged items with the circle response's paging, so the next
 * tag and hasMore come from the circle list alone.
 */
package home.feed

import app.network.ApiClient
import app.util.enqueueForResult
import app.util2.ThreadUtil
import com.meizu.myplusbase.net.bean.BaseItemBlock
import com.meizu.myplusbase.net.bean.CircleHotBlock
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.CircleMineBlock
import com.meizu.myplusbase.net.bean.IPageProvider
import com.meizu.myplusbase.net.bean.PagingData
import com.meizu.myplusbase.net.bean.PostContentBlock
import com.meizu.myplusbase.net.bean.PostListAdBlock
import com.meizu.myplusbase.net.bean.Resource
import paging.IntPageResolver
import paging.PageTransformer
import paging.PagingController
import post.list.compose.PostItemComposer
import report.load.MultiRequest
import store.item.model.ViewDataWrapper

class CircleFeedPresenter : AbstractPagePresenter<Any, Int>(), PageTransformer<Any, Int> {
   /**
    * Both requests run as one MultiRequest, so the first page appears only after both have
    * arrived; if either fails, failCause goes to the pager with no provider.
    */
   override fun refresh(isRefresh: Boolean) {
      pager.startLoadingMore()
      pager.reset()
      val request = MultiRequest()
      val apiService = ApiClient.forumService
      request.addCall(apiService.getHomeCircleTopList(), "circle_list")
      request.addCall(apiService.getAllCircles(0, 0), "circle_all")
      request.start(object : MultiRequest.Callback2 {
         override fun onComplete(
            data: Map<String, Resource<*>?>,
            failCause: Resource<*>?,
            allSuccess: Boolean
         ) {
            if (!allSuccess) {
               pager.handleResult(isRefresh, Resource.failure(failCause), 0, null)
               return
            }
            // Hot blocks come first, then circles. The circle response is passed as the result, so
            // only its paging drives later pages.
            val hotResource = data["circle_list"] as Resource<List<BaseItemBlock>>
            val allResource = data["circle_all"] as Resource<PagingData<List<CircleItemData>>>
            val allData = ArrayList<Any>()
            hotResource.data?.let { allData.addAll(it) }
            allResource.data?.pageData()?.let { allData.addAll(it) }
            pager.handleResult(
               isRefresh, allResource, 0,
               FeedPageProvider(allData, allResource.data)
            )
         }
      })
   }

   override fun reload() {
      pager.startLoadingMore()
      val pageTag = pager.getPageTag()
      // This needs a page tag stored by an earlier result; the same tag serves as the request page
      // and as the key given to handleResult.
      val t = pageTag!!
      ApiClient.forumService.getAllCircles(t, 0)
         .enqueueForResult<PagingData<List<CircleItemData>>> { resource ->
            val page = resource.data?.pageData()
            pager.handleResult(
               false, resource, t,
               FeedPageProvider(page ?: emptyList(), resource.data)
            )
         }
   }

   override fun createPager(): PagingController<Any, Int> {
      return PagingController<Any, Int>(this, IntPageResolver())
   }

   override fun load(
      resource: Resource<*>,
      list: List<Any>?,
      pageTag: Int,
      callback: (List<ViewDataWrapper>) -> Unit
   ) {
      buildWrappers(resource, list, pageTag, callback)
   }

   fun buildWrappers(
      resource: Resource<*>, list: List<Any?>?,
      pageTag: Int, callback: (List<ViewDataWrapper>) -> Unit
   ) {
      // Empty input is answered at once on the calling thread; otherwise rows are built in the
      // background and the callback runs on the main thread.
      if (list == null || list.isEmpty()) {
         callback(emptyList())
         return
      }
      ThreadUtil.runInBackground {
         val wrappers = ArrayList<ViewDataWrapper>()
         val startTimeStamp = resource.timestamp ?: System.currentTimeMillis()
         var addedManage = false

         // Other item types are skipped. Example: page 0 with a CircleHotBlock and two circles
         // gives the hot rows, one 380 row and two 379 rows; page 1 with two circles gives only
         // two 379 rows.
         for (item: Any? in list) {
            if (item is PostContentBlock && item.detail != null) {
               PostItemComposer.composePost(startTimeStamp, item.detail!!, wrappers)
            } else if (item is PostListAdBlock) {
               PostItemComposer.addAdViews(item, wrappers)
            } else if (item is CircleHotBlock) {
               PostItemComposer.addCircleHot(item, wrappers)
            } else if (item is CircleMineBlock) {
               PostItemComposer.addCircleMine(item, wrappers)
            } else if (item is CircleItemData) {
               // the first page puts a circle-management entry ahead of the circles
               if (pageTag == 0 && !addedManage) {
                  addedManage = true
                  wrappers.add(ViewDataWrapper(null, 380))
               }
               wrappers.add(ViewDataWrapper.Companion.wrap(
                  item,
                  379
               ))
            }
         }

         ThreadUtil.runOnMain(
            Runnable {
               callback(wrappers)
            }
         )
      }
   }

   /**
    * Without a paging source the tag is 0 and hasMore is false, which ends paging.
    */
   class FeedPageProvider constructor(
      blocks: List<Any>,
      paging: IPageProvider<*, out Int?>?
   ) : IPageProvider<List<Any>, Int> {
      private val blocks: List<Any>
      private val paging: IPageProvider<*, out Int?>?

      init {
         this.blocks = blocks
         this.paging = paging
      }

      override fun pageData(): List<Any> {
         return blocks
      }

      override fun pageTag(): Int {
         return paging?.pageTag() ?: 0
      }

      override fun hasMore(): Boolean {
         return paging != null && paging.hasMore()
      }
   }
}
