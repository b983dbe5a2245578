/*
 * Declares the HTTP API of the forum backend as a Retrofit interface, covering app startup,
 * members, circles, topics, posts, comments, moderation, votes, enrollments, search and home
 * feeds. Each method builds a `Call` for one GET or POST; no request is sent until the caller runs
 * `execute()` or `enqueue()`, and a `Call` can be run only once, so a retry needs `clone()`. Most
 * responses are decoded into a `BaseResponse<T>` envelope whose type argument is the payload.
 * `testBannerData` and `exportEnrollMembers` are the two exceptions: one decodes its bean directly
 * and the other returns the raw body. Lists are paged either by a page number (`page` or
 * `currentPage`) or by a `lastId` cursor, and some endpoints take both.
 */
package com.meizu.myplusbase.net

import com.meizu.myplusbase.net.bean.AllComments
import com.meizu.myplusbase.net.bean.AppConfigData
import com.meizu.myplusbase.net.bean.BanInfoBean
import com.meizu.myplusbase.net.bean.BanOptionBean
import com.meizu.myplusbase.net.bean.BanRequestBean
import com.meizu.myplusbase.net.bean.BaseItemBlock
import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.CircleMarkInfo
import com.meizu.myplusbase.net.bean.CommentData
import com.meizu.myplusbase.net.bean.ComposeBlockListResp
import com.meizu.myplusbase.net.bean.ComposeRowsListResp
import com.meizu.myplusbase.net.bean.ContentModeratorInfoBean
import com.meizu.myplusbase.net.bean.CreateTopicId
import com.meizu.myplusbase.net.bean.DetailComments
import com.meizu.myplusbase.net.bean.EnrollPartakeInfo
import com.meizu.myplusbase.net.bean.GetShareLinkType
import com.meizu.myplusbase.net.bean.HomeMemberData
import com.meizu.myplusbase.net.bean.ItemBlockListResp
import com.meizu.myplusbase.net.bean.MemberDetailPageData
import com.meizu.myplusbase.net.bean.MemberMedalBasicData
import com.meizu.myplusbase.net.bean.MemberMedalItem
import com.meizu.myplusbase.net.bean.MemberProfileDetail
import com.meizu.myplusbase.net.bean.MemberTitleItem
import com.meizu.myplusbase.net.bean.NotifyMessageData
import com.meizu.myplusbase.net.bean.NotifySettinBean
import com.meizu.myplusbase.net.bean.OnlineStickersBean
import com.meizu.myplusbase.net.bean.OpenScreenAdBean
import com.meizu.myplusbase.net.bean.OssPolicyTokenBean
import com.meizu.myplusbase.net.bean.PageBlockListResp
import com.meizu.myplusbase.net.bean.PagingData
import com.meizu.myplusbase.net.bean.PostBannerBean
import com.meizu.myplusbase.net.bean.PostCollectState
import com.meizu.myplusbase.net.bean.PostCombineInfoData
import com.meizu.myplusbase.net.bean.PostCommentRequest
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.PostDraftRequest
import com.meizu.myplusbase.net.bean.PostEnrollCreateRequest
import com.meizu.myplusbase.net.bean.PostManageStatus
import com.meizu.myplusbase.net.bean.PostRequestBean
import com.meizu.myplusbase.net.bean.PostResponse
import com.meizu.myplusbase.net.bean.PostTransferRequest
import com.meizu.myplusbase.net.bean.PostUserVoteResponse
import com.meizu.myplusbase.net.bean.PostVoteCreateRequest
import com.meizu.myplusbase.net.bean.RainbowCommentBean
import com.meizu.myplusbase.net.bean.ReplyComments
import com.meizu.myplusbase.net.bean.SaveNotifySettingRequest
import com.meizu.myplusbase.net.bean.StoreProductItem
import com.meizu.myplusbase.net.bean.StoreProvinceBean
import com.meizu.myplusbase.net.bean.StoreQueryResult
import com.meizu.myplusbase.net.bean.TopHotestTopicItem
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.net.bean.UserIMsigBean
import com.meizu.myplusbase.net.bean.UserInfoBean
import com.meizu.myplusbase.net.bean.UserItemData
import com.meizu.myplusbase.net.bean.UserStatusBean
import com.meizu.myplusbase.net.bean.UserVoteConfirmRequest

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import com.google.gson.JsonObject

interface ForumService {
    /**
     * 获取应用配置
     */
    @GET("ug/app/start")
    fun getStartupConfig(): Call<BaseResponse<AppConfigData>>

    /**
     * Takes no arguments and yields the payload as a plain `List<String>` inside the envelope. The
     * interface does no filtering or normalisation of the entries, so callers must handle an empty
     * list or a null payload.
     */
    @GET("ug/app/content/link/white")
    fun getWhiteLinks(): Call<BaseResponse<List<String>>>

    /**
     * 获取开屏广告
     */
    @GET("ug/ad/openscreen/get")
    fun getOpenScreenAd(): Call<BaseResponse<OpenScreenAdBean>>

    /**
     * Because this path is a full absolute URL, Retrofit sends the request to that host and
     * ignores the configured base URL. The `blockIds` query is fixed in the URL string instead of
     * being passed as a parameter. The response is decoded straight into `PostBannerBean` with no
     * `BaseResponse` envelope. As a result, none of the envelope checks callers apply to other
     * endpoints are available here.
     */
    @GET("https://data-api.example/data/jsdata.json?blockIds=1349")
    fun testBannerData(): Call<PostBannerBean>

    //-----------------链接分享---------------------------------

    /**
     * 获取分享链接
     */
    @GET("ug/app/share/{type}/{id}")
    fun getShareLink(
        @Path("id") id: String,
        @GetShareLinkType @Path("type") type: Int
    ): Call<BaseResponse<String>>

    //-----------------登录注册与个人信息---------------------------------

    /**
     * 根据 id 获取用户信息
     */
    @GET("ug/member/v1/{uid}/profile")
    fun getUserInfoData(
        @Path("uid") uid: Long
    ): Call<BaseResponse<UserInfoBean>>

    /*
    查询IM签名
     */
    @GET("u/im/getUserSig")
    fun getUserIMSig(): Call<BaseResponse<UserIMsigBean>>

    /**
     * 获取用户状态
     */
    @GET("u/member/v1/status")
    fun getUserStatus(): Call<BaseResponse<UserStatusBean>>

    /**
     * 获取用户主页数据
     */
    @GET("ug/member/homePage")
    fun getMemberDetail(@Query("uid") uid: Long?): Call<BaseResponse<MemberDetailPageData>>

    /**
     * 获取用户基本信息
     */
    @GET("ug/member/info")
    fun getMemberInfo(@Query("uid") uid: Long): Call<BaseResponse<UserItemData>>

    /**
     * 获取用户的粉丝列表
     */
    @GET("ug/member/fans/list")
    fun getMemberFans(
        @Query("pageNum") page: Int,
        @Query("uid") uid: Long
    ): Call<BaseResponse<PagingData<List<UserItemData>>>>

    /**
     * 获取用户关注的用户列表
     */
    @GET("ug/member/follow/list")
    fun getMemberFollows(
        @Query("pageNum") page: Int,
        @Query("uid") uid: Long
    ): Call<BaseResponse<PagingData<List<UserItemData>>>>

    /**
     * 获取用户关注的用户列表
     */
    @GET("ug/member/follow/list")
    fun followList(
        @Query("uid") uid: Long,
        @Query("pageNum") page: Int
    ): Call<BaseResponse<PagingData<List<UserItemData>>>>

    /**
     * 获取该id用户的评论数据
     */
    @GET("ug/comment/user/{uid}")
    fun getUserCommentData(
        @Path("uid") uid: Long,
        @Query("page") page: Int,
        @Query("lastId") lastId: String
    ): Call<BaseResponse<PageBlockListResp>>

    /*
   获取我的关注的圈子
    */
    @GET("ug/member/homePage/forum")
    fun getFollowCircles(
        @Query("currentPage") currentPage: Int,
        @Query("uid") uid: Long
    )
            : Call<BaseResponse<PagingData<List<CircleItemData>>>>

    /*
   获取用户关注的话题
    */
    @GET("ug/member/homePage/topic")
    fun getFollowTopics(
        @Query("currentPage") currentPage: Int,
        @Query("uid") uid: Long
    ): Call<BaseResponse<PagingData<List<TopicsItemData>>>>

    /**
     * 取消佩戴勋章
     */
    @GET("u/medal/wear/cancel")
    fun memberCancelWearMedal(): Call<BaseResponse<Any>>

    /**
     * 佩戴勋章
     */
    @GET("u/medal/wear")
    fun memberWearMedal(@Query("medalId") medalId: Long): Call<BaseResponse<Any>>


    /**
     * 获取用户勋章名下勋章数据
     */
    @GET("ug/member/homePage/medal/details")
    fun queryMedalDetails(
        @Query("medalId") medalId: Long,
        @Query("uid") uid: Long
    ): Call<BaseResponse<List<MemberMedalItem>>>

    /**
     * 获取用户勋章数据
     */
    @GET("ug/member/homePage/medal/v2")
    fun getMemberMedalList(
        @Query("uid") uid: Long
    ): Call<BaseResponse<MemberMedalBasicData>>

    //分页获取圈子
    @GET("u/forum/organize")
    fun getOrganizeCircles(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): Call<BaseResponse<PagingData<List<CircleItemData>>>>


    /**
     * 我关注的圈子
     */
    @GET("u/forum/myForum")
    fun getMineCircles(@Query("currentPage") currentPage: Int)
            : Call<BaseResponse<PagingData<List<CircleItemData>>>>


    /**
     * 点赞评论
     */
    @GET("u/like/comment/add")
    fun likeComment(@Query("id") commentId: Long): Call<BaseResponse<Any>>

    /**
     * 取消点赞评论
     */
    @GET("u/like/comment/delete")
    fun unlikeComment(@Query("id") commentId: Long): Call<BaseResponse<Any>>


    /*
    点赞
     */
    @GET("u/like/content/add")
    fun likeContent(@Query("id") postId: String): Call<BaseResponse<Any>>

    /*
取消点赞
 */
    @GET("u/like/content/delete")
    fun unlikeContent(@Query("id") postId: String): Call<BaseResponse<Any>>


    /**
     *获取我的评论
     */
    @GET("u/comment/me")
    fun getMemberComments(@Query("page") page: Int): Call<BaseResponse<PageBlockListResp>>

    /*
    获取我的草稿箱
     */
    @GET("u/content/auth/draft/list")
    fun listPostDrafts(
        @Query("lastId") lastId: String
    ): Call<BaseResponse<ItemBlockListResp>>

    /*
    更新一个草稿
     */
    @POST("u/content/auth/draft/update/{id}")
    fun updatePostDraft(
        @Path("id") id: String,
        @Body body: PostDraftRequest
    ): Call<BaseResponse<PostResponse>>

    /*
    删除草稿
     */
    @POST("u/content/auth/draft/delete/{id}")
    fun deletePostDraft(
        @Path("id") id: String
    ): Call<BaseResponse<Any>>

    /*
    保存一个草稿
     */
    @POST("u/content/auth/draft/add")
    fun savePostDraft(@Body data: PostDraftRequest): Call<BaseResponse<PostResponse>>

    /**
     * 获取通知消息
     */
    @GET("u/msg/notify/v2")
    fun getNotifyMessage(@Query("ids") idList: String): Call<BaseResponse<PagingData<List<NotifyMessageData>>>>

    /**
     * 获取通知设置数据
     */
    @GET("u/im/getImSetting")
    fun getNotifySetting(): Call<BaseResponse<List<NotifySettinBean>>>

    /**
     * 保存通知设置数据
     */
    @POST("u/im/saveImSetting")
    fun saveNotifySetting(@Body param: SaveNotifySettingRequest): Call<BaseResponse<Any>>

    //-----------------圈子---------------------------------

    /**
     * 点关注圈子
     */
    @POST("u/forum/follow")
    fun followCircle(@Query("id") circleId: Long): Call<BaseResponse<Any>>

    /**
     * 取消关注圈子
     */
    @POST("u/forum/unfollow")
    fun unfollowCircle(@Query("id") circleId: Long): Call<BaseResponse<Any>>

    /**
     * 获取圈子详细数据
     */
    @GET("ug/forum/get")
    fun getCircleDetail(
        @Query("id") forumId: Long,
        @Query("withStick") withStick: Int
    ): Call<BaseResponse<CircleItemData>>

    /**
     * 根据名字搜索圈子
     */
    @GET("ug/forum/search")
    fun searchCircles(
        @Query("name") name: String,
        @Query("currentPage") page: Int,
        @Query("efficient") efficient: Int = 1
    ): Call<BaseResponse<PagingData<List<CircleItemData>>>>

    /**
     *获取圈子标签信息
     */
    @GET("ug/forum/getMark")
    fun getMarkInfoOnCircle(
        @Query("forumId") circleId: Long
    ): Call<BaseResponse<CircleMarkInfo>>

    /**
     *获取频道广场全部圈子数据
     */
    @GET("ug/forum/list")
    fun getAllCircles(
        @Query("currentPage") currentPage: Int,
        @Query("showAll") showAll: Int
    ): Call<BaseResponse<PagingData<List<CircleItemData>>>>

    /**
     * Addresses a single post by a numeric id in the path, even though it is declared among the
     * circle endpoints, and returns its `PostManageStatus`. The id is a `Long` here, while
     * `getPostDetail` and `getEditablePost` take post ids as `String`. A caller holding a `String`
     * id must parse it before calling, and parsing fails on text that is not a number.
     */
    @GET("u/moderator/content/status/{id}")
    fun getPostStatus(@Path("id") id: Long): Call<BaseResponse<PostManageStatus>>

    //-----------------话题---------------------------------

    /**
     * 获取话题详细数据
     */
    @GET("ug/topic/get")
    fun getTopicDetail(@Query("id") topicId: Long): Call<BaseResponse<TopicsItemData>>

    /**
     *获取圈子相关的话题
     */
    @GET("ug/forum/getTopic")
    fun getRelativeTopics(
        @Query("id") circleId: Long
    ): Call<BaseResponse<List<TopicsItemData>>>

    /**
     * 搜索时默认的话题
     */
    @GET("ug/topic/list/search/default")
    fun hotTopics(): Call<BaseResponse<List<TopicsItemData>>>

    /**
     * 获取top100热门话题
     */
    @GET("ug/topic/list/hot/top100")
    fun getTop100HotestTopic(): Call<BaseResponse<List<TopHotestTopicItem>>>

    /**
     * 根据话题名字搜索话题
     */
    @GET("ug/topic/list/search")
    fun searchTopics(
        @Query("title") title: String,
        @Query("currentPage") page: Int,
        @Query("efficient") efficient: Int = 1
    ): Call<BaseResponse<PagingData<List<TopicsItemData>>>>

    /**
     * 搜索时默认热搜的圈子
     */
    @GET("ug/forum/search/default")
    fun hotCircle(): Call<BaseResponse<List<CircleItemData>>>

    /**
     *获取我关注的话题
     */
    @GET("u/topic/list/follow")
    fun memberFollowTopics(
        @Query("currentPage") page: Int,
        @Query("sort") sort: Int? = null,
        @Query("title") title: String? = null,
        @Query("uid") uid: Long
    ): Call<BaseResponse<PagingData<List<TopicsItemData>>>>

    /**
     * 点关注话题
     */
    @GET("u/topic/follow")
    fun followTopic(@Query("id") topicId: Long): Call<BaseResponse<Any>>

    /**
     * 创建话题
     */
    @GET("u/topic/add")
    fun createTopic(@Query("title") title: String): Call<BaseResponse<CreateTopicId>>

    /**
     * 取消关注话题
     */
    @GET("u/topic/unfollow")
    fun unfollowTopic(@Query("id") topicId: Long): Call<BaseResponse<Any>>

    //-----------------内容---------------------------------

    /*
取消收藏一个帖子
 */
    @POST("u/content/auth/fav/cancel/{id}")
    fun cancelCollectPostContent(
        @Path("id") pathId: Long,
        @Query("id") postId: Long,
    ): Call<BaseResponse<Any>>

    /*
收藏一个帖子
 */
    @POST("u/content/auth/fav/{id}")
    fun collectPostContent(
        @Path("id") pathId: Long,
        @Query("id") postId: Long,
    ): Call<BaseResponse<Any>>

    /*
查询帖子是否已经被收藏
 */
    @GET("u/content/auth/fav/status/{id}")
    fun checkCollectPostState(
        @Path("id") pathId: String,
        @Query("id") postId: String,
    ): Call<BaseResponse<PostCollectState>>

    /*
获取收藏列表
 */
    @GET("u/content/v1/collected/list")
    fun getCollectList(
        @Query("page") page: Int,
        @Query("lastId") lastId: String
    ): Call<BaseResponse<PageBlockListResp>>

    /*
     获取收藏列表
     */
    @GET("u/content/auth/fav/list")
    fun getCollectedPosts(
        @Query("page") page: Int
    ): Call<BaseResponse<PageBlockListResp>>

    /*
    获取用户发出的post内容
     */
    @GET("ug/content/personal")
    fun getMemberPostContentList(
        @Query("currentPage") page: Int, @Query("uid") uid: Long
    ): Call<BaseResponse<PagingData<List<PostDetailData>>>>

    /*
    获取用户的头衔
     */
    @GET("ug/member/homePage/title")
    fun getMemberTitles(
        @Query("uid") uid: Long
    ): Call<BaseResponse<List<MemberTitleItem>>>

    /*
    获取用户动态
     */
    @GET("ug/member/goingon/{uid}")
    fun getUserDynamic(
        @Path("uid") uid: Long, @Query("lastId") lastId: String?
    ): Call<BaseResponse<ItemBlockListResp>>

    /*
    获取我的被举报内容
     */
    @GET("u/content/auth/report/me")
    fun getMemberReport(@Query("page") page: Int): Call<BaseResponse<PageBlockListResp>>

    /*
    获取用户喜欢的帖子
     */
    @GET("ug/content/liked")
    fun getMemberLikeHistory(
        @Query("currentPage") page: Int, @Query("uid") uid: Long
    ): Call<BaseResponse<PagingData<List<PostDetailData>>>>

    /*
    获取帖子细节信息
     */
    @GET("ug/content/{id}")
    fun getPostDetail(
        @Path("id") id: String, @Query("currentPage") currentPage: Int
    ): Call<BaseResponse<PostDetailData>>

    /*
    批量获取商品卡片信息
     */
    @GET("ug/search/store/item/card/to/route/{ids}")
    fun queryStoreProductsBatch(
        @Path("ids") ids: String,
    ): Call<BaseResponse<List<StoreProductItem>>>

    /**
     * 搜索商品
     */
    @GET("ug/search/store")
    fun searchStoreProducts(
        @Query("page") page: Int,
        @Query("q") key: String,
        @Query("submit") submit: Int,
    ): Call<BaseResponse<StoreQueryResult>>

    /**
     * Takes no arguments and returns the whole province list in one response, with no page or
     * cursor parameter. Each `StoreProvinceBean` entry is decoded as-is, and the interface keeps
     * no cached copy, so every call makes a fresh request.
     */
    @GET("ug/app/care/cities")
    fun getServiceCityList(): Call<BaseResponse<List<StoreProvinceBean>>>


    /*
    关注用户
     */
    @POST("u/member/follow")
    fun followUser(@Query("uid") uid: Long): Call<BaseResponse<Any>>

    /*
    取消关注用户
     */
    @POST("u/member/unFollow")
    fun unfollowUser(@Query("uid") uid: Long): Call<BaseResponse<Any>>


    /*
    获取OSS图片上传凭证
     */
    @GET("u/attachment/oss/token/image")
    fun getOssImagePolicy(): Call<BaseResponse<OssPolicyTokenBean>>

    /*
    获取OSS视频上传凭证
     */
    @GET("u/attachment/oss/token/video")
    fun getOssVideoPolicy(): Call<BaseResponse<OssPolicyTokenBean>>


    /**
     * 发帖
     */
    @POST("u/content/auth/create/v4")
    fun postArticle(@Body request: PostRequestBean): Call<BaseResponse<PostResponse>>

    /**
     * 编辑文章
     */
    @POST("u/content/auth/edit/{id}")
    fun editArticle(
        @Path("id") postId: Long,
        @Body request: PostRequestBean
    ): Call<BaseResponse<PostResponse>>

    /*
    获取可编辑的文章
     */
    @GET("u/content/auth/edit/detail/{id}")
    fun getEditablePost(@Path("id") contentId: String): Call<BaseResponse<PostDetailData>>

    /**
     * 删除一个文章内容
     */
    @POST("u/content/auth/delete")
    fun deleteContent(@Query("id") contentId: String): Call<BaseResponse<Any>>

    /*
    版主置顶
     */
    @POST("u/moderator/content/forum/stick/{id}")
    fun moderatorSetStick(
        @Path("id") id: Long,
        @Query("reason") reason: String
    ): Call<BaseResponse<Any>>

    /*
    获取hot评论
     */
    @GET("ug/comment/heat")
    fun getPostDetailHotComments(
        @Query("contentId") contentId: Long
    ): Call<BaseResponse<DetailComments>>

    /*
    版主取消置顶
     */
    @POST("u/moderator/content/forum/stick/cancel/{id}")
    fun moderatorUnStick(
        @Path("id") id: Long, @Query("reason") reason: String?
    ): Call<BaseResponse<Any>>

    /*
    版主推荐帖子
     */
    @POST("u/moderator/content/recommend/{id}")
    fun moderatorRecommend(
        @Path("id") id: Long, @Query("reason") reason: String
    ): Call<BaseResponse<Any>>

    /*
  版主删除帖子
   */
    @POST("u/moderator/content/delete/{id}")
    fun moderatorDelete(
        @Path("id") id: Long,
        @Query("reason") reason: String
    ): Call<BaseResponse<Any>>

    /*
    恢复已经被删除的帖
     */
    @POST("u/moderator/content/delete/cancel/{id}")
    fun moderatorUnDelete(
        @Path("id") id: Long,
        @Query("reason") reason: String
    ): Call<BaseResponse<Any>>

    /*
     版主取消推荐帖子
     */
    @POST("u/moderator/content/recommend/cancel/{id}")
    fun moderatorUnRecommend(
        @Path("id") id: Long, @Query("reason") reason: String
    ): Call<BaseResponse<Any>>

    /*
  设置帖子标签
   */
    @POST("u/moderator/content/mark/{id}")
    fun setPostMarkType(
        @Path("id") postId: Long, @Query("markId") markId: Long, @Query("reason") reason: String
    ): Call<BaseResponse<Any>>

    /*
  设置相关话题
   */
    @POST("u/moderator/content/topic/{id}")
    fun setRelativeTopics(
        @Path("id") postId: Long,
        @Query("topicIds") topicIds: String,
        @Query("reason") reason: String
    ): Call<BaseResponse<Any>>

    /*
   版主下沉一篇文章
    */
    @POST("u/moderator/content/down/{id}")
    fun moderatorSink(
        @Path("id") id: Long,
        @Query("reason") reason: String
    ): Call<BaseResponse<Any>>

    /*
     版主取消下沉一篇文章
      */
    @POST("u/moderator/content/up/{id}")
    fun moderatorUnSink(
        @Path("id") id: Long, @Query("reason") reason: String
    ): Call<BaseResponse<Any>>

    /*
      关闭一篇文章
       */
    @POST("u/moderator/content/close/{id}")
    fun moderatorClose(
        @Path("id") id: Long,
        @Query("reason") reason: String
    ): Call<BaseResponse<Any>>

    /*
      重开一篇文章
       */
    @POST("u/moderator/content/open/{id}")
    fun moderatorReOpen(
        @Path("id") id: Long,
        @Query("reason") reason: String
    ): Call<BaseResponse<Any>>

    /*
    版主移动一篇帖子
     */
    @POST("u/moderator/content/forum/move")
    fun moderatorMove(@Body request: PostTransferRequest): Call<BaseResponse<Any>>

    /**
     * Fetches the choices offered when banning a member. There is no paging, so the whole list
     * arrives in one response. Callers presumably build the `BanRequestBean` sent by `banUser`
     * from one of these options, but the interface itself does not link the two calls.
     */
    @GET("u/member/ban/options")
    fun banOptions(): Call<BaseResponse<List<BanOptionBean>>>

    /**
     * Sends the whole `BanRequestBean` as the request body, serialised by the converter set on the
     * Retrofit instance. The result payload is typed `Any`, so callers can only rely on the
     * envelope and not on a typed payload.
     */
    @POST("u/moderator/user/ban")
    fun banUser(@Body param: BanRequestBean): Call<BaseResponse<Any>>

    /**
     * Reuses the same `BanRequestBean` body type as `banUser`, so one request shape serves both
     * the ban and the lifting of a ban. Only the path differs between the two calls. Like
     * `banUser`, it returns an `Any` payload.
     */
    @POST("u/moderator/user/cancelBan")
    fun cancelBanUser(@Body param: BanRequestBean): Call<BaseResponse<Any>>

    /*
    版主解除锁定用户
     */
    @POST("u/moderator/user/{uid}/lock/cancel")
    fun cancelLockUser(
        @Path("uid") uid: Long, @Query("reason") reason: String
    ): Call<BaseResponse<Any>>

    /**
     * Looks up the moderation record behind a deleted comment, keyed by the comment id as a `Long`
     * path segment. It shares its result type, `ContentModeratorInfoBean`, with
     * `getPostDeleteReason` and with the entries of `getContentModeratorRecord`, so one bean is
     * decoded from all three record endpoints.
     */
    @GET("u/moderator/record/comment/delete/{id}")
    fun getCommentDeleteReason(@Path("id") commentId: Long): Call<BaseResponse<ContentModeratorInfoBean>>

    /**
     * Same lookup as `getCommentDeleteReason`, but under the `content` record path and keyed by a
     * post id. Passing a comment id here instead of a post id is not caught by the types, since
     * both are `Long`.
     */
    @GET("u/moderator/record/content/delete/{id}")
    fun getPostDeleteReason(@Path("id") contentId: Long): Call<BaseResponse<ContentModeratorInfoBean>>

    /**
     * Returns every moderation record for one post as a list, whereas the two delete-reason calls
     * above each return a single record. No paging parameter is sent, so the full history arrives
     * in one response.
     */
    @GET("u/moderator/record/content/{id}")
    fun getContentModeratorRecord(@Path("id") contentId: Long): Call<BaseResponse<List<ContentModeratorInfoBean>>>


    /**
     * Pages through a member's ban history with `currentPage` plus `uid`. Unlike most paged calls
     * here, the payload is a single `BanInfoBean` rather than a `PagingData` list. Any paging
     * fields must therefore come from that bean.
     */
    @GET("u/member/ban/info")
    fun getBanInfo(
        @Query("currentPage") page: Int, @Query("uid") uid: Long
    ): Call<BaseResponse<BanInfoBean>>

    /**
     * Searches members by nickname, paged by `currentPage`. `efficient` defaults to 1, so a caller
     * that omits it still sends `efficient=1`, the same default used by `searchCircles` and
     * `searchTopics`. The nickname is URL-encoded as a query value. For example, a name containing
     * a space or `&` reaches the server intact rather than splitting the query.
     */
    @GET("ug/member/list")
    fun searchUser(
        @Query("currentPage") currentPage: Int,
        @Query("nickName") nickName: String,
        @Query("efficient") efficient: Int = 1
    ): Call<BaseResponse<PagingData<List<UserItemData>>>>

    /**
     * Returns the moderators of one circle as a flat `List<UserItemData>` with no paging. The
     * circle id is sent as `forumId`, the same name `getMarkInfoOnCircle` uses, while
     * `getCircleDetail` sends a circle id under the name `id`.
     */
    @GET("ug/forum/findForumModerator")
    fun getCircleModerator(
        @Query("forumId") forumId: Long
    ): Call<BaseResponse<List<UserItemData>>>

    /*
  获取帖子的评论
   */
    @GET("ug/comment/list")
    fun fetchComments(
        @Query("contentId") postId: String, @Query("currentPage") page: Int, @Query(
            "secondary"
        ) secondary: Int, @Query("sortBy") sortBy: Int
    ): Call<BaseResponse<AllComments>>

    /*
   投诉评论
    */
    @POST("u/comment/report/{id}/{type}")
    fun tipOffComment(
        @Path("id") commentId: Long, @Path("type") type: Int, @Query("reason") reason: String?
    ): Call<BaseResponse<Any>>

    /*
       投诉帖子
        */
    @POST("u/content/auth/report/{id}/{type}")
    fun tipOffContent(
        @Path("id") contentId: Long, @Path("type") type: Int, @Query("reason") reason: String?
    ): Call<BaseResponse<Any>>

    /*
    获取帖子的评论中的二级评论
     */
    @GET("ug/comment/list/secondary")
    fun getReplies(
        @Query("id") commentId: Long, @Query("currentPage") page: Int, @Query(
            "showParent"
        ) showParent: Int
    ): Call<BaseResponse<ReplyComments>>

    /*
    发表评论
     */
    @POST("u/comment/add/v2")
    fun postComment(@Body request: PostCommentRequest): Call<BaseResponse<CommentData>>

    /*
    获取评论详细数据
     */
    @GET("u/comment/item/{id}")
    fun queryComment(@Path("id") commentId: Long): Call<BaseResponse<ReplyComments>>

    /*
    版主删除评论
     */
    @POST("u/moderator/comment/delete/{id}")
    fun deleteCommentModerate(
        @Path("id") commentId: Long, @Query("reason") reason: String
    ): Call<BaseResponse<Any>>

    /*
   版主置顶评论
    */
    @POST("u/moderator/comment/stick/{id}")
    fun setCommentSticky(
        @Path("id") commentId: Long, @Query("reason") reason: String
    ): Call<BaseResponse<Any>>

    /*
       版主取消置顶评论
        */
    @POST("u/moderator/comment/stick/cancel/{id}")
    fun setCommentUnSticky(
        @Path("id") commentId: Long, @Query("reason") reason: String
    ): Call<BaseResponse<Any>>

    /*
      版主下沉评论
       */
    @POST("u/moderator/comment/down/{id}")
    fun setCommentSink(
        @Path("id") commentId: Long, @Query("reason") reason: String
    ): Call<BaseResponse<Any>>

    /*
    版主取消下沉评论
     */
    @POST("u/moderator/comment/down/cancel/{id}")
    fun setCommentUnSink(
        @Path("id") commentId: Long, @Query("reason") reason: String
    ): Call<BaseResponse<Any>>

    /*
   删除自己的一条评论
    */
    @GET("u/comment/delete")
    fun deleteComment(@Query("id") commentId: Long): Call<BaseResponse<Any>>

    /*
获取彩虹评论
 */
    @GET("ug/comment/glowingterms/list")
    fun getRainbowComments(): Call<BaseResponse<List<String>>>

    /*
获取彩虹评论
 */
    @GET("ug/comment/rapid/list")
    fun getRainbowCommentsV2(): Call<BaseResponse<RainbowCommentBean>>

    /*
搜索帖子
 */
    @GET("ug/search/content")
    fun searchPost(
        @Query("keyword") keyword: String,
        @Query("sortBy") sortBy: Int,
        @Query("page") page: Int,
        @Query("efficient") efficient: Int
    ): Call<BaseResponse<PageBlockListResp>>

    /*
获取搜索热词
 */
    @GET("ug/search/hotWord")
    fun getSearchHotWord(): Call<BaseResponse<List<String>>>

    /*
创建投票
 */
    @POST("u/content/auth/poll/add")
    fun createVoteSession(@Body request: PostVoteCreateRequest): Call<BaseResponse<Long>>

    /*
编辑投票
 */
    @POST("u/content/auth/poll/edit/{id}")
    fun editVoteSession(
        @Path("id") postId: Long,
        @Body request: PostVoteCreateRequest
    ): Call<BaseResponse<Long>>

    /*
    用户投票操作
     */
    @POST("u/content/auth/poll/{id}")
    fun userVoteConfirm(
        @Path("id") postId: Long, @Body request: UserVoteConfirmRequest
    ): Call<BaseResponse<PostUserVoteResponse>>

    /*
    创建征集
     */
    @POST("u/content/auth/enter/add")
    fun createEnrollSession(@Body request: PostEnrollCreateRequest): Call<BaseResponse<Long>>

    /*
   编辑征集
    */
    @POST("u/content/auth/enter/edit/{id}")
    fun editEnrollSession(
        @Path("id") postId: Long, @Body request: PostEnrollCreateRequest
    ): Call<BaseResponse<Long>>

    /*
   参加征集
    */
    @POST("u/content/auth/enter/apply/{id}")
    fun requestPartakeEnroll(
        @Path("id") postId: Long, @Body request: Map<String, String>
    ): Call<BaseResponse<Any>>

    /*
   更新征集信息
    */
    @POST("u/content/auth/enter/apply/info/edit/{id}")
    fun editPartakeEnrollInfo(
        @Path("id") enrollId: Long, @Body request: Map<String, String>
    ): Call<BaseResponse<Any>>

    /*
   取消报名征集
    */
    @POST("u/content/auth/enter/apply/cancel/{id}")
    fun cancelPartakeEnroll(
        @Path("id") postId: Long
    ): Call<BaseResponse<Any>>

    /*
    查询征集报名信息
     */
    @POST("u/content/auth/enter/apply/info/{id}")
    fun queryEnrollPartakeInfo(
        @Path("id") postId: Long
    ): Call<BaseResponse<EnrollPartakeInfo>>

    /*
    查询征集的所有成员
     */
    @GET("u/content/auth/enter/apply/list")
    fun queryAllEnrollMembers(
        @Query("contentId")contentId: Long,
        @Query("nickname")nickname: String,
        @Query("uid")uid: String,
        @Query("page")page: Int,
        @Query("status")status: Int
    ): Call<BaseResponse<PageBlockListResp>>

    /*
    导出征集的所有成员
     */
    @GET("u/content/auth/enter/apply/export")
    fun exportEnrollMembers(
        @Query("contentId")contentId: Long,
        @Query("nickname")nickname: String,
        @Query("uid")uid: String,
        @Query("page")page: Int,
        @Query("status")status: Int
    ): Call<ResponseBody>

    /*
    设置征集为审核通过
     */
    @POST("u/content/auth/enter/apply/pass/{id}")
    fun setEnrollStatePass(
        @Path("id") enrollId: Long
    ): Call<BaseResponse<Any>>

    /*
    设置征集为审核不通过
     */
    @POST("u/content/auth/enter/apply/impassable/{id}")
    fun setEnrollStateNotPass(
        @Path("id")  enrollId: Long
    ): Call<BaseResponse<Any>>

    /*
    按key获取配置
     */
    @GET("ug/kv/key/{keys}")
    fun getConfigs(
        @Path("keys") keys: String,
        @Query("keys") keys2: String
    ): Call<BaseResponse<JsonObject>>

    /*
    获取在线表情
     */
    @GET("ug/content/emoticon/current")
    fun getOnlineStickers(): Call<BaseResponse<List<OnlineStickersBean>>>

    /**
     * 获取主页推荐的 Topic 列表
     */
    @GET("ug/content/recommendation")
    fun getHomeRecommendList(@Query("lastId") lastId: String?): Call<BaseResponse<ItemBlockListResp>>

    /**
     * 获取关注列表
     */
    @GET("u/content/auth/follow/all")
    fun getHomeFollowAllPost(@Query("lastId") lastId: String?): Call<BaseResponse<ItemBlockListResp>>

    /**
     * 获取官宣列表数据
     */
    @GET("ug/content/official/news")
    fun queryHomeOfficialList(@Query("lastId") lastId: String?, @Query("page") page: Int): Call<BaseResponse<ItemBlockListResp>>

    /**
     * 获取首页最热门数据
     */
    @GET("ug/content/popular")
    fun getHomePopularList(@Query("lastId") cursor: String?): Call<BaseResponse<ItemBlockListResp>>


    /**
     * 获取首页最新推荐数据
     */
    @GET("ug/content/v2/moment/recent")
    fun getHomeDiscoverNewest(@Query("lastId") cursor: String?): Call<BaseResponse<ItemBlockListResp>>

    /*
     获取首页用户数据
      */
    @GET("ug/member/home")
    fun getHomeMemberData(): Call<BaseResponse<HomeMemberData>>

    /*
广场获取圈子
 */
    @GET("ug/forum/page")
    fun getHomeCircleTopList(): Call<BaseResponse<List<BaseItemBlock>>>

    /**
     * 获取主页推荐圈子
     */
    @GET("ug/content/forum/list")
    fun getHomeCircleBottomList(@Query("page") page: Int): Call<BaseResponse<PageBlockListResp>>

    /**
     * 获取广场频道的圈子子模块
     */
    @GET("ug/content/square/channel/data/forum")
    fun queryHomeSquareCircles(
        @Query("lastId") lastId: String?,
        @Query("currentPage") page: Int
    ): Call<BaseResponse<PagingData<List<CircleItemData>>>>

    /*
获取圈子内的帖子
 */
    @GET("ug/forum/content/list/all")
    fun getPostOnForum(
        @Query("lastId") lastId: String?,
        @Query("page") page: Int,
        @Query("forumId") forumId: Long,
        @Query("markId") markId: Long,
        @Query("orderBy") orderBy: Int

    ): Call<BaseResponse<ComposeBlockListResp>>

    /*
 获取话题相关的帖子
  */
    @GET("ug/topic/content")
    fun getPostOnTopic(
        @Query("lastId") lastId: String?,
        @Query("currentPage") page: Int,
        @Query("topicId") topicId: Long,
        @Query("sortType") sortType: Int
    ): Call<BaseResponse<ComposeRowsListResp<PostDetailData>>>

    /**
     * 获取组合文章信息
     */
    @GET("ug/content/album/{domain}")
    fun getPostCombineInfo(@Path("domain") domain: String): Call<BaseResponse<PostCombineInfoData>>

    /**
     * 获取组合文章列表信息
     */
    @GET("ug/content/album/{domain}/contents")
    fun getPostCombineList(
        @Path("domain") domain: String,
        @Query("lastId") lastId: String?,
        @Query("page") page: Int
    ): Call<BaseResponse<ItemBlockListResp>>

    /**
     * Sends only `pageSize`, with no page number or `lastId` cursor, so the request carries no
     * position in a list. It returns a plain list of `MemberProfileDetail`. For example,
     * `getInterestMembers(10)` requests `ug/member/interested?pageSize=10`, and repeated calls
     * send the identical URL.
     */
    @GET("ug/member/interested")
    fun getInterestMembers(@Query("pageSize") pageSize: Int): Call<BaseResponse<List<MemberProfileDetail>>>
}
