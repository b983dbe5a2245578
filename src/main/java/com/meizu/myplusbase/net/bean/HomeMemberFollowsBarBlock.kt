/*
 * Horizontal follows bar of user entries; it reports having items only when detail holds at least
 * one.
 */
package com.meizu.myplusbase.net.bean

class HomeMemberFollowsBarBlock(
    type: String,
    val detail: List<UserItemData>?
) : HomeFollowsHorizonBarBlock(type) {
    override fun hasFollowItems(): Boolean {
        return !(detail.isNullOrEmpty())
    }
}
