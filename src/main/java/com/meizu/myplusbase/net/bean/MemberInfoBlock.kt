package com.meizu.myplusbase.net.bean

/*----------------------  圈子、话题、活动、勋章、地区  --------------------------*/
class MemberInfoBlock {
    /**
     * 地区块信息
     * */
    class RegionBlock(
        type: String,
        val detail: MemberRegionItem) : BaseItemBlock(type)

    /**
     * 勋章块信息
     * */
    class MedalListBlock(
        type: String,
        detail: MemberCardDetail<MemberMedalItem>)
        : BaseMemberCardBlock<MemberMedalItem>(type, detail)

    /**
     * 产品数据（内容block）
     * */
    class ProductBlock(
        type: String,
        detail: MemberCardDetail<MemberProductItem>)
        : BaseMemberCardBlock<MemberProductItem>(type, detail)

    /**
     * 圈子的item数据（内容block）
     * */
    class CircleBlock(
        type: String,
        detail: MemberCardDetail<CircleItemData>)
        : BaseMemberCardBlock<CircleItemData>(type, detail)

    /**
     * 话题数据（内容block）
     * */
    class TopicBlock(
        type: String,
        detail: MemberCardDetail<TopicsItemData>)
        : BaseMemberCardBlock<TopicsItemData>(type, detail)

    /**
     * 活动数据（内容block）
     * */
    class ActivityBlock(
        type: String,
        detail: MemberCardDetail<MemberActivityItem>)
        : BaseMemberCardBlock<MemberActivityItem>(type, detail)
}
