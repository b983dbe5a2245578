/*
 * Loads the home follow feed page by page through HomeFeedLoader. It turns item blocks into
 * ViewDataWrapper rows for the pager that this presenter creates as its PageTransformer with a
 * StringPageResolver. A null page tag marks the first page: only that page can get the 506
 * placeholder when nothing followed is present. fetchInterestMembers later swaps fresh members
 * into the pager's existing 366 rows and reports the touched range through LiveData, so it only
 * has an effect after a page holding those rows has loaded.
 */
package home.feed

import com.meizu.myplusbase.net.bean.Resource.Companion.copyBasic
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adapter.event.AdapterChange
import app.home.HomeFeedLoader
import app.network.ApiClient
import app.util.FlagValue
import app.util.enqueueForResult
import app.util2.ThreadUtil
import com.meizu.myplusbase.net.bean.BaseItemBlock
import com.meizu.myplusbase.net.bean.HomeFollowsHorizonBarBlock
import com.meizu.myplusbase.net.bean.HomeFollowsNoDynamicBlock
import com.meizu.myplusbase.net.bean.IPageProvider
import com.meizu.myplusbase.net.bean.ItemBlockListResp
import com.meizu.myplusbase.net.bean.MemberDynamicBlock
import com.meizu.myplusbase.net.bean.MemberProfileDetail
import com.meizu.myplusbase.net.bean.PostContentBlock
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.cyderix.dreamcar.R
import paging.PageTransformer
import paging.PagingController
import paging.StringPageResolver
import post.list.compose.PostItemComposer
import store.item.model.ViewDataWrapper

/**
 * 首页follow的loader
 */
class HomeFollowsPresenter : AbstractPagePresenter<BaseItemBlock?, String?>(),
   PageTransformer<BaseItemBlock?, String?> {
   private val repository: HomeFeedLoader = HomeFeedLoader()
   private val loading: FlagValue<Boolean?> = FlagValue<Boolean?>(true)
   private val cursor: FlagValue<String?> = FlagValue<String?>(null)
   public override fun refresh(isRefresh: Boolean) {
      pager.reset()
      pager.startLoadingMore()
      // The first page is reported with a null tag; resource.data is cast to the pager's provider
      // type.
      repository.load { resource: Resource<ItemBlockListResp> ->
         pager.handleResult(
            isRefresh,
            resource,
            null,
            resource.data as IPageProvider<MutableList<BaseItemBlock?>?, String?>?
         )
      }
   }

   public override fun reload() {
      pager.startLoadingMore()
      val pageTag = pager.getPageTag()
      // The pager's current tag names the page to fetch and is also the key passed with the
      // result.
      repository.loadPage(pageTag) { resource: Resource<ItemBlockListResp> ->
         pager.handleResult(
            false,
            resource,
            pageTag,
            resource.data as IPageProvider<MutableList<BaseItemBlock?>?, String?>?
         )
      }
   }

   fun fetchInterestMembers(): LiveData<Resource<AdapterChange?>?> {
      val member = MutableLiveData<Resource<AdapterChange?>?>()
      val apiService = ApiClient.forumService
      // Six members are requested; the returned LiveData gets one value when the response arrives.
      apiService.getInterestMembers(6)
         .enqueueForResult<List<MemberProfileDetail>> { resource ->
            if (resource.success && !resource.data.isNullOrEmpty()) {
               // Replacement starts at the first 366 row (after the header rows), one member per
               // slot, and stops at the list's end.
               val startPosition = pager.getItems().indexOfFirst { it.viewType == 366 }.coerceAtLeast(0)
               val buffer = pager.getItems() as MutableList<ViewDataWrapper>
               // With no 366 row the start falls to 0. Example: five rows with 366 at 1..4 and six
               // members give size min(6, 5 - 1) = 4, so members 0..3 replace rows 1..4 and
               // RangeChanged(1, 4) is posted.
               val size = minOf(resource.data?.size ?: 0, buffer.size - startPosition)
               var i = startPosition
               val sizeOld: Int = startPosition + size
               while (i < sizeOld) {
                  val index = i++
                  if (buffer.get(index).data !is MemberProfileDetail) {
                     continue
                  }
                  val member = resource.data?.get(index - startPosition)
                  if (member != null) {
                     buffer.set(
                        index,
                        ViewDataWrapper.Companion.wrap(member, 366)
                     )
                  }
               }
               member.value = Resource<AdapterChange?>(
                  true,
                  AdapterChange.RangeChanged(startPosition, size)
               )
            } else {
               // On failure or an empty list, the copyBasic result is posted instead of a
               // RangeChanged change.
               member.value = resource.copyBasic()
            }
         }
      return member
   }

   public override fun createPager(): PagingController<BaseItemBlock?, String?> {
      return PagingController<BaseItemBlock?, String?>(this, StringPageResolver())
   }

   public override fun load(
      resource: Resource<*>, blocks: List<BaseItemBlock?>?,
      pageTag: String?, @MainThread callback: (List<ViewDataWrapper>) -> Unit
   ) {
      if (blocks.isNullOrEmpty()) {
         callback(emptyList<ViewDataWrapper>())
         return
      }
      // Rows are built in a delayed background task and delivered on the main thread; empty input
      // returns at once.
      ThreadUtil.runInBackgroundDelayed({
         val wrappers = ArrayList<ViewDataWrapper>()
         val startTimeStamp = resource.timestamp ?: System.currentTimeMillis()
         var hasPost = false
         for (block in blocks) {
            // A horizon bar counts only if it has follow items; the scan stops at the first match.
            if ((block is HomeFollowsHorizonBarBlock) && block.hasFollowItems() || (block is MemberDynamicBlock.CommonBlock) || (block is PostContentBlock)) {
               hasPost = true
               break
            }
         }
         // first page without any followed content
         if (!hasPost && pageTag == null) {
            wrappers.add(ViewDataWrapper(506))
         }

         for (block in blocks) {
            addBlockWrappers(block, startTimeStamp, wrappers)
         }
         ThreadUtil.runOnMain(
            Runnable {
               // A page whose blocks add no rows still returns one 398 row.
               if (wrappers.isEmpty()) {
                  wrappers.add(ViewDataWrapper(null, 398))
               }
               callback(wrappers)
            }
         )
      })
   }

   /**
    * Post blocks add their composed rows, interest and topic blocks add a title row plus one row
    * per entry, and a no-dynamic block adds a 398 row; any other block type adds nothing.
    */
   fun addBlockWrappers(
      block: BaseItemBlock?, startTimeStamp: Long,
      wrappers: MutableList<ViewDataWrapper>
   ) {
      if (block is PostContentBlock && block.detail != null) {
         PostItemComposer.composePost(startTimeStamp, block.detail!!, wrappers)
      } else if (block is InterestBlock) {
         wrappers.add(ViewDataWrapper(
            R.string.home_follow_interest_title,
            375
         ))
         val members = block.getMembers()
         if (members != null) {
            for (member in members) {
               wrappers.add(ViewDataWrapper.Companion.wrap(member, 366))
            }
         }
      } else if (block is TopicsBlock) {
         wrappers.add(ViewDataWrapper(
            R.string.home_follow_recommend_topics,
            505
         ))
         val topics = block.getTopics()
         if (topics != null) {
            for (topic in topics) {
               wrappers.add(ViewDataWrapper.Companion.wrap(topic, 365))
            }
         }
      } else if (block is HomeFollowsNoDynamicBlock) {
         wrappers.add(ViewDataWrapper(null, 398))
      }
   }

   fun getLoading(): FlagValue<Boolean?> {
      return loading
   }

   fun getCursor(): FlagValue<String?> {
      return cursor
   }

   /**
    * Its members become the 366 rows that fetchInterestMembers later refills.
    */
   internal class InterestBlock constructor(private val members: MutableList<MemberProfileDetail?>?) :
      BaseItemBlock("v_interest_block") {
      fun getMembers(): MutableList<MemberProfileDetail?>? {
         return members
      }
   }

   /**
    * Expanded into a 505 title row and one 365 row per topic.
    */
   internal class TopicsBlock constructor(private val topics: List<TopicsItemData?>?) :
      BaseItemBlock("v_topic_block") {
      fun getTopics(): List<TopicsItemData?>? {
         return topics
      }
   }
}
