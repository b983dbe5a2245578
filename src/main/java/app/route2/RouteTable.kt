/*
 * Declares the deep links accepted under the "dcapp" scheme as RouteDescriptor values. Each one
 * pairs an incoming host and path with an internal configPath and a needLogin flag. Each may also
 * carry ArgConfig entries, which name a query parameter, the extra key it maps to and its type.
 * Some also carry an adapter lambda that writes further values onto an ARouter Postcard. Several
 * links share one configPath and differ only in what their adapter or arguments set. For example,
 * five hosts lead to "/main/home" with bottom_bar values 1, 2, 3, 5 and 4. Four user links lead to
 * "/member/category_info" with different select_index values.
 */
package app.route2

import android.content.Intent
import android.os.Bundle
import app.route.ArgConfig
import app.route.ArgType
import app.route.RouteArguments
import app.route.RouteDescriptor
import com.alibaba.android.arouter.facade.Postcard
import com.meizu.myplusbase.net.bean.TopicsItemData

/**
 * All entries are vals, created together when the object is first touched, which happens when
 * RouteRegistry builds its list. Hosts such as "user" and "community" are reused with different
 * accept paths. Where two links share a target, the adapter supplies the distinguishing value. For
 * example, postReport and commentReport both map their id to "content_id" and differ only in
 * is_comment false or true. followCategory takes select_index from the index query parameter as an
 * INTEGER. followUsers, fans and followTopic instead fix it at 0, 1 and 2 in their adapters.
 */
object RouteTable {
    //dcapp://community/home
    val communityHome = RouteConfig(
        host = "community",
        acceptPath = "/home",
        configPath = "/main/home",
        adapter = {
            it.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).withInt("bottom_bar", 1)
        }
    )

    //dcapp://test-driver/home
    val testDriverHome = RouteConfig(
        host = "test-driver",
        acceptPath = "/home",
        configPath = "/main/home",
        adapter = {
            it.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).withInt("bottom_bar", 2)
        }
    )

    //dcapp://small-order/home
    val smallOrderHome = RouteConfig(
        host = "small-order",
        acceptPath = "/home",
        configPath = "/main/home",
        adapter = {
            it.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).withInt("bottom_bar", 3)
        }
    )

    //dcapp://user/home
    val userHome = RouteConfig(
        host = "user",
        acceptPath = "/home",
        configPath = "/main/home",
        adapter = {
            it.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).withInt("bottom_bar", 5)
        }
    )

    //dcapp://user/setting
    val userSetting =
        RouteConfig(
            host = "user",
            acceptPath = "/setting",
            configPath = "/setting/me"
        )

    //dcapp://user/bind-third
    val userBindThird =
        RouteConfig(
            host = "user",
            acceptPath = "/bind-third",
            configPath = "/setting/me",
            needLogin = true
        )

    //dcapp://user/policy
    val userPolicy =
        RouteConfig(
            host = "user",
            acceptPath = "/policy",
            configPath = "/setting/protocol/policy"
        )

    //dcapp://community/posts?userId={userId}&title={title}
    val postRelease =
        RouteConfig(
            host = "community",
            acceptPath = "/posts",
            configPath = "/member/release",
            argConfigs = listOf(
                ArgConfig("userId", "key_member_uid", ArgType.LONG),
                ArgConfig("title", "title", ArgType.STRING)
            )
        )

    //dcapp://community/post?postId={postId}
    val postDetail =
        RouteConfig(
            host = "community",
            acceptPath = "/post",
            configPath = "/post/detail",
            argConfigs = listOf(ArgConfig("postId", "post_id", ArgType.STRING))
        )

    //dcapp://community/topic?topicId={topicId}&topicTitle={topicTitle}
    val topicDetail =
        RouteConfig(
            host = "community",
            acceptPath = "/topic",
            configPath = "/topic/detail",
            argConfigs = listOf(
                ArgConfig(
                    "topicId", "topic_id", ArgType.LONG,
                ),
                ArgConfig(
                    "topicTitle", "topic_title", ArgType.STRING,
                )
            )
        )

    //dcapp://user/user?userId={userId}
    val memberDetail =
        RouteConfig(
            host = "user",
            acceptPath = "/user",
            configPath = "/member/detail",
            argConfigs = listOf(
                ArgConfig("userId", "member_uid", ArgType.LONG)
            )
        )

    //dcapp://user/follow?userId={userId}&index={index}
    val followCategory =
        RouteConfig(
            host = "user",
            acceptPath = "/follow",
            configPath = "/member/category_info",
            argConfigs = listOf(
                ArgConfig("userId", "member_uid", ArgType.LONG),
                ArgConfig("index", "select_index", ArgType.INTEGER)
            ),
            adapter = {
                it.withString("info_type", "fans_and_follows")
                it.withString("entrance", "member_detail")
            }
        )


    //dcapp://user/follow-users?userId={userId}
    val followUsers =
        RouteConfig(
            host = "user",
            acceptPath = "/follow-users",
            configPath = "/member/category_info",
            argConfigs = listOf(
                ArgConfig("userId", "member_uid", ArgType.LONG)
            ),
            adapter = {
                it.withString("info_type", "fans_and_follows")
                it.withString("entrance", "member_detail")
                it.withInt("select_index", 0)
            }
        )

    //dcapp://user/fans?userId={userId}
    val fans =
        RouteConfig(
            host = "user",
            acceptPath = "/fans",
            configPath = "/member/category_info",
            argConfigs = listOf(
                ArgConfig("userId", "member_uid", ArgType.LONG)
            ), adapter = {
                it.withString("info_type", "fans_and_follows")
                it.withString("entrance", "member_detail")
                it.withInt("select_index", 1)
            }
        )

    //dcapp://user/follow-topic?userId={userId}
    val followTopic =
        RouteConfig(
            host = "user",
            acceptPath = "/follow-topic",
            configPath = "/member/category_info",
            argConfigs = listOf(
                ArgConfig("userId", "member_uid", ArgType.LONG)
            ), adapter = {
                it.withString("info_type", "fans_and_follows")
                it.withString("entrance", "member_detail")
                it.withInt("select_index", 2)
            }
        )

    //dcapp://user/favorite
    val favorite =
        RouteConfig(
            host = "user",
            acceptPath = "/favorite",
            configPath = "/setting/collected"
        )

    //dcapp://user/comments?userId={userId}
    val comments =
        RouteConfig(
            host = "user",
            acceptPath = "/comments",
            configPath = "/setting/comment",
            argConfigs = listOf(
                ArgConfig("userId", "member_uid", ArgType.LONG)
            )
        )

    //dcapp://user/medal-details?userId={userId}&medalId={medalId}
    val medalDetail =
        RouteConfig(
            host = "user",
            acceptPath = "/medal-details",
            configPath = "/member/medal_detail",
            argConfigs = listOf(
                ArgConfig("userId", "member_uid", ArgType.LONG),
                ArgConfig("medalId", "medal_id", ArgType.LONG)
            )
        )

    //dcapp://community/publish-post?topicId={topicId}&topicTitle={topicTitle}
    val publishPost =
        RouteConfig(
            host = "community",
            acceptPath = "/publish-post",
            configPath = "/edit/post_page",
            argConfigs = listOf(
                ArgConfig("topicId", "topic_id", ArgType.LONG),
                ArgConfig("topicTitle", "topic_title", ArgType.STRING),
            ),
            adapter = {
                val ext = Bundle().apply {
                    // The bundle travels as a single "extra" entry, so the target page reads
                    // edit_type and use_topic from inside that bundle rather than from top-level
                    // extras.
                    putString("edit_type", "dynamic")
                    // Reads topic_id and topic_title back from the postcard's extras, the same
                    // keys the argConfigs above name. It therefore expects those values to be
                    // present when the adapter runs. If they are absent, Bundle.getLong gives 0
                    // and getString gives null, so a link without topicId builds TopicsItemData(0,
                    // null).
                    putParcelable(
                        "use_topic", TopicsItemData(
                            it.extras.getLong("topic_id"),
                            it.extras.getString("topic_title")
                        )
                    )
                }
                it.withBundle("extra", ext)
            },
            needLogin = true
        )

    //dcapp://community/edit-post?postId={postId}
    val editPost =
        RouteConfig(
            host = "community",
            acceptPath = "/edit-post",
            configPath = "/edit/post_delegate_page",
            argConfigs = listOf(
                ArgConfig("postId", "post_id", ArgType.STRING)
            ), needLogin = true
        )

    //dcapp://community/post-report?postId={postId}
    val postReport =
        RouteConfig(
            host = "community",
            acceptPath = "/post-report",
            configPath = "/post/report",
            argConfigs = listOf(
                ArgConfig("postId", "content_id", ArgType.LONG)
            ),
            adapter = {
                it.withBoolean("is_comment", false)
            },
            needLogin = true
        )

    //dcapp://community/comment-report?commentId={commentId}
    val commentReport =
        RouteConfig(
            host = "community",
            acceptPath = "/comment-report",
            configPath = "/post/report",
            argConfigs = listOf(
                ArgConfig("commentId", "content_id", ArgType.LONG)
            ),
            adapter = {
                it.withBoolean("is_comment", true)
            },
            needLogin = true
        )


    //dcapp://store/home
    val storeHome = RouteConfig(
        host = "store",
        acceptPath = "/home",
        configPath = "/main/home",
        adapter = {
            it.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).withInt("bottom_bar", 4)
        }
    )

    //dcapp://store/goods-detail?goodsId={goodsId}
    val goodsDetail =
        RouteConfig(
            host = "store",
            acceptPath = "/goods-detail",
            configPath = "/store/detail",
            argConfigs = listOf(ArgConfig("goodsId", "goods_id", ArgType.INTEGER))
        )

    //dcapp://order/home
    val mineOrder = RouteConfig(
        host = "order",
        acceptPath = "/home",
        configPath = "/mine/order",
        needLogin = true
    )

    //dcapp://order/store-order
    val storeOrder = RouteConfig(
        host = "order",
        acceptPath = "/store-order",
        configPath = "/store/order/list",
        needLogin = true
    )

    //dcapp://order/car-order
    val carOrder = RouteConfig(
        host = "order",
        acceptPath = "/car-order",
        configPath = "/order/all/record",
        needLogin = true
    )

    //dcapp://order/detail/store-order?orderSn={orderSn}
    val storeOrderDetail =
        RouteConfig(
            host = "order",
            acceptPath = "/detail/store-order",
            configPath = "/store/order/detail",
            argConfigs = listOf(
                ArgConfig("orderSn", "order_sn", ArgType.STRING)
            ),
            needLogin = true
        )

    //dcapp://order/detail/car-order?orderSn={orderSn}&skuId={skuId}
    val carOrderDetail =
        RouteConfig(
            host = "order",
            acceptPath = "/detail/car-order",
            configPath = "/order/detail",
            argConfigs = listOf(
                ArgConfig("orderSn", "orderSn", ArgType.STRING),
                ArgConfig("skuId", "skuId", ArgType.STRING)
            ),
            needLogin = true
        )


    //dcapp://points/record
    val pointsRecord = RouteConfig(
        host = "points",
        acceptPath = "/record",
        configPath = "/setting/points/record",
        needLogin = true
    )


// dcapp://equity/center
    val equityCenter = RouteConfig(
        host = "equity",
        acceptPath = "/center",
        configPath = "/setting/equity/center",
        needLogin = true
    )


    //dcapp://test-driver/order
    val testDriveOrder = RouteConfig(
        host = "test-driver",
        acceptPath = "/order",
        configPath = "/testdrive/order_list",
        needLogin = true
    )


    //dcapp://test-driver/order-detail?driveNo=${driveNo}
    val testDriveOrderDetail =
        RouteConfig(
            host = "test-driver",
            acceptPath = "/order-detail",
            configPath = "/testdrive/order_detail",
            argConfigs = listOf(ArgConfig("driveNo", "drive_no", ArgType.STRING)),
            needLogin = true
        )

    // A route accepted under the "dcapp" scheme.
    open class RouteConfig(
        host: String,
        acceptPath: String,
        configPath: String,
        argConfigs: List<ArgConfig> = emptyList(),
        adapter: ((Postcard) -> Unit)? = null,
        pathInjector: ((RouteArguments) -> String)? = null,
        needLogin: Boolean = false
    ) : RouteDescriptor("dcapp", host, acceptPath, configPath, argConfigs, adapter, pathInjector, needLogin)
}
