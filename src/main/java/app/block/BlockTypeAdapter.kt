/*
 * Turns each JSON block object into a concrete BaseItemBlock subclass by reading its "type" string
 * and handing the same JSON back to Gson's context with the chosen class. The choice runs through
 * two prefix checks, then an exact lookup in a shared static table, then one more prefix check.
 * Anything left over becomes PostNotSupportedBlock, so an unknown type gives a fallback block
 * rather than an error. Because the prefix tests come first, a type that matches one of them never
 * reaches the table.
 */
package app.block

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.meizu.myplusbase.net.bean.BaseItemBlock
import com.meizu.myplusbase.net.bean.CircleHotBlock
import com.meizu.myplusbase.net.bean.CircleMineBlock
import com.meizu.myplusbase.net.bean.EnrollMemberBlock
import com.meizu.myplusbase.net.bean.HomeCircleFollowsBarBlock
import com.meizu.myplusbase.net.bean.HomeFollowsDataMemberBlock
import com.meizu.myplusbase.net.bean.HomeMemberBlock
import com.meizu.myplusbase.net.bean.HomeMemberFollowsBarBlock
import com.meizu.myplusbase.net.bean.HomeServiceBlock
import com.meizu.myplusbase.net.bean.HomeTopicFollowsBarBlock
import com.meizu.myplusbase.net.bean.HomeTopicHotListBlock
import com.meizu.myplusbase.net.bean.MemberCollectTimeBlock
import com.meizu.myplusbase.net.bean.MemberCommentHistoryBlock
import com.meizu.myplusbase.net.bean.MemberDynamicBlock
import com.meizu.myplusbase.net.bean.MemberInfoBlock
import com.meizu.myplusbase.net.bean.MemberReportBlock
import com.meizu.myplusbase.net.bean.NearShopItemBlock
import com.meizu.myplusbase.net.bean.PostContentBlock
import com.meizu.myplusbase.net.bean.PostListAdBlock
import com.meizu.myplusbase.net.bean.PostNotSupportedBlock
import app.util.getBodyOrNull
import java.lang.reflect.Type

class BlockTypeAdapter : JsonDeserializer<BaseItemBlock> {
    /**
     * Only the "type" member is read here; the rest of the object is parsed by the class chosen
     * below. asJsonObject throws IllegalStateException if the element is not a JSON object, so
     * arrays and primitives do not reach the fallback.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): BaseItemBlock {
        val typeName = json.asJsonObject.get("type").getBodyOrNull()
        // A null result from the helper is handled the same way as an unrecognised type.
        if (typeName == null) {
            return context.deserialize(json, PostNotSupportedBlock::class.java)
        }
        // Branch order decides the result. For example, "content_video" goes to PostContentBlock
        // before any table lookup. "report_1" misses both prefixes and is found in the table as
        // MemberReportBlock. "button_share" is not in the table and becomes
        // HomeMemberBlock.CommonCard, and "foo" ends in the else branch.
        return when {
            typeName.startsWith("content_") -> {
                context.deserialize(json, PostContentBlock::class.java)
            }

            typeName.startsWith("ad_") -> {
                context.deserialize(json, PostListAdBlock::class.java)
            }

            // Keys match exactly and case-sensitively, so "Divider" would not find the "divider"
            // entry.
            blockTypeMap.containsKey(typeName) -> {
                // The lookup is nullable by type, but the containsKey check above guarantees a
                // class here.
                val blockType = blockTypeMap[typeName]
                context.deserialize(json, blockType)
            }

            typeName.startsWith("button_") -> {
                // “我的”页面的通用按钮
                context.deserialize(json, HomeMemberBlock.CommonCard::class.java)
            }

            else -> {
                context.deserialize(json, PostNotSupportedBlock::class.java)
            }
        }
    }

    companion object {
        /**
         * Shared by all adapter instances and only read by deserialize. Several keys may map to
         * one class, as "report_0" and "report_1" both do. No key starts with "content_" or "ad_",
         * so the earlier prefix branches hide no entry. A key starting with "button_" would win
         * over the CommonCard branch.
         */
        private val blockTypeMap =
            mutableMapOf<String, Class<out BaseItemBlock>>(
                "forum_host" to CircleHotBlock::class.java,
                "forum_my" to CircleMineBlock::class.java,
                "region" to MemberInfoBlock.RegionBlock::class.java,
                "medal-show" to MemberInfoBlock.MedalListBlock::class.java,
                "product-show" to MemberInfoBlock.ProductBlock::class.java,
                "forum-show" to MemberInfoBlock.CircleBlock::class.java,
                "topic-show" to MemberInfoBlock.TopicBlock::class.java,
                "activity-show" to MemberInfoBlock.ActivityBlock::class.java,
                "going-on-followTopic" to MemberDynamicBlock.FollowTopic::class.java,
                "going-on-forum" to MemberDynamicBlock.FollowCircle::class.java,
                "going-on-like" to MemberDynamicBlock.PostLike::class.java,
                "going-on-content" to MemberDynamicBlock.PostContent::class.java,
                "going-on-comment" to MemberDynamicBlock.PostComment::class.java,
                "going-on-medal" to MemberDynamicBlock.GetMedal::class.java,
                "going-on-followUser" to MemberDynamicBlock.FollowMember::class.java,
                "going-on-favorite" to MemberDynamicBlock.PostCollect::class.java,
                "going-on-poll" to MemberDynamicBlock.PostVote::class.java,
                "going-on-activity" to MemberDynamicBlock.PostEnroll::class.java,
                "home_contribution" to HomeMemberBlock.Contribution::class.java,
                "home_store" to HomeMemberBlock.Store::class.java,
                "home_community" to HomeMemberBlock.Community::class.java,
                "home_participation" to HomeMemberBlock.Participation::class.java,
                "home_product" to HomeMemberBlock.Product::class.java,
                "divider" to HomeMemberBlock.Divider::class.java,
                "banner-single-picture" to HomeMemberBlock.SingleBanner::class.java,
                "comment_simple" to MemberCommentHistoryBlock::class.java,
                "fav_time_map" to MemberCollectTimeBlock::class.java,
                "report_0" to MemberReportBlock::class.java,
                "report_1" to MemberReportBlock::class.java,
                "activity_export_item" to EnrollMemberBlock::class.java,
                "topic_hot_list" to HomeTopicHotListBlock::class.java,
                "home_order_list" to HomeMemberBlock.MzStoreOrder::class.java,
                "home_store_list" to HomeMemberBlock.MzStoreOther::class.java,
                "data_members" to HomeFollowsDataMemberBlock::class.java,
                // 正在活跃的人
                "block_going_on_members" to HomeMemberFollowsBarBlock::class.java,
                // 正在活跃的圈子
                "block_going_on_forums" to HomeCircleFollowsBarBlock::class.java,
                // 正在活跃的话题
                "block_going_on_topics" to HomeTopicFollowsBarBlock::class.java,
                "care_home_mysay" to HomeServiceBlock.MeiYouSay::class.java,
                "care_home_photo" to HomeServiceBlock.HorizonGallery::class.java,
                "care_home_store" to HomeServiceBlock.NearShop::class.java,
                "care_home_customer" to HomeServiceBlock.CustomerService::class.java,
                "care_home_news" to HomeServiceBlock.ServiceNews::class.java,
                "care_home_icon" to HomeServiceBlock.ServiceMenu::class.java,
                "care_home_banner" to HomeServiceBlock.MainGallery::class.java,
                "care_icon_group" to HomeServiceBlock.MenuGroup::class.java,
                "care_store" to NearShopItemBlock::class.java,
            )
    }
}
