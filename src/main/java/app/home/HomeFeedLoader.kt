/*
 * Supplies the home follow feed. Pages come from getHomeFollowAllPost by page tag. The fallback
 * runs two requests together, interest members with 6 as argument and hot topics, then wraps both
 * results in a two-block list that is reported as one successful response.
 */
package app.home

import com.meizu.myplusbase.net.bean.Resource.Companion.copyBasic
import app.network.ApiClient
import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.ItemBlockListResp
import com.meizu.myplusbase.net.bean.MemberProfileDetail
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.TopicsItemData
import home.feed.HomeFollowsPresenter
import report.load.MultiRequest
import retrofit2.Call

class HomeFeedLoader : BaseFeedLoader() {
    override fun loadFromRemote(callback: (Resource<ItemBlockListResp>) -> Unit) {
        val request = MultiRequest().apply {
            addCall(ApiClient.forumService.getInterestMembers(6), "interest_member") // 推荐用户数据
            addCall(ApiClient.forumService.hotTopics(), "recommend_topic") // 推荐话题数据
        }
        request.start(object : MultiRequest.Callback2 {
            // Any failed request ends the load with failCause.copyBasic(); failCause must be
            // non-null whenever allSuccess is false, or the !! throws.
            override fun onComplete(data: Map<String, Resource<*>?>, failCause: Resource<*>?, allSuccess: Boolean) {
                if (!allSuccess) {
                    callback.invoke(failCause!!.copyBasic())
                    return
                }
                // Keys must match those given to addCall, and the element types in these casts are
                // not checked at runtime.
                val interestMemberRes = data["interest_member"] as Resource<List<MemberProfileDetail>>
                val topicRes = data["recommend_topic"] as Resource<List<TopicsItemData>>
                // The interest block comes first and the topics block second; either one may carry
                // null data.
                val itemBlockList = arrayListOf(
                        HomeFollowsPresenter.InterestBlock(interestMemberRes.data?.toMutableList<MemberProfileDetail?>()),
                        HomeFollowsPresenter.TopicsBlock(topicRes.data)
                )
                callback.invoke(Resource(true, ItemBlockListResp("", false, itemBlockList)))
            }
        })
    }

    override fun createCall(pageTag: String?): Call<BaseResponse<ItemBlockListResp>>? {
        return ApiClient.forumService.getHomeFollowAllPost(pageTag)
    }


}
