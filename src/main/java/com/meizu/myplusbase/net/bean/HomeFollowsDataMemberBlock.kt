/*
 * Follows block whose detail maps string keys to user entries; the map itself may be null.
 */
package com.meizu.myplusbase.net.bean

class HomeFollowsDataMemberBlock(
    type: String,
    val detail: Map<String, UserItemData>?
) : BaseItemBlock(type)
