/*
 * Horizontal follows bar of circle entries; it reports having items only when detail holds at
 * least one.
 */
package com.meizu.myplusbase.net.bean

class HomeCircleFollowsBarBlock(
    type: String,
    val detail: List<CircleItemData>?
) : HomeFollowsHorizonBarBlock(type) {
    override fun hasFollowItems(): Boolean {
        return !(detail.isNullOrEmpty())
    }
}
