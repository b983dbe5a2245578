/*
 * Horizontal follows bar of topic entries; it reports having items only when detail holds at least
 * one.
 */
package com.meizu.myplusbase.net.bean

class HomeTopicFollowsBarBlock(
    type: String,
    val detail: List<TopicsItemData>?
) : HomeFollowsHorizonBarBlock(type) {
    override fun hasFollowItems(): Boolean {
        return !(detail.isNullOrEmpty())
    }
}
