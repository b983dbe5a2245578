/*
 * Block that lists hot topics; its detail list may be null.
 */
package com.meizu.myplusbase.net.bean

class HomeTopicHotListBlock(
    type: String,
    val detail: List<HomeTopicHotListItem>?
) : BaseItemBlock(type)
