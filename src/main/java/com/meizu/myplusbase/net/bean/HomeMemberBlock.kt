/*
 * Groups the block types of the member home page under one interface, which the nested classes do
 * not implement. Each nested class extends BaseItemBlock with a caller-supplied type string. Most
 * extend CommonCard, which carries a HomeMemberPanelItem, so a renderer can treat any of them as a
 * CommonCard and still tell their kinds apart by class. Divider carries no detail, and
 * SingleBanner carries a banner item in place of a panel.
 */
package com.meizu.myplusbase.net.bean

interface HomeMemberBlock {
    // 分割线
    class Divider(type: String) : BaseItemBlock(type)

    // 普通的card
    open class CommonCard(
        type: String,
        val detail: HomeMemberPanelItem
    ) : BaseItemBlock(type)

    // 贡献值信息
    class Contribution(
        type: String,
        detail: HomeMemberPanelItem
    ) : CommonCard(type, detail)

    // 积分商城
    class Store(
        type: String,
        detail: HomeMemberPanelItem
    ) : CommonCard(type, detail)

    // 我的社区
    class Community(
        type: String,
        detail: HomeMemberPanelItem
    ) : CommonCard(type, detail)

    // 参与的活动
    class Participation(
        type: String,
        detail: HomeMemberPanelItem
    ) : CommonCard(type, detail)

    // 我的产品
    class Product(
        type: String,
        detail: HomeMemberPanelItem
    ) : CommonCard(type, detail)

    class SingleBanner(
        type: String,
        val detail: HomeMemberBannerItem
    ) : BaseItemBlock(type)

    /**
     * Panel card like the others; only its class separates it from MzStoreOther.
     */
    class MzStoreOrder(
        type: String,
        detail: HomeMemberPanelItem
    ) : CommonCard(type, detail)

    class MzStoreOther(
        type: String,
        detail: HomeMemberPanelItem
    ) : CommonCard(type, detail)
}
