/*
 * One attribute value with an id, an optional image and an optional name.
 */
package com.meizu.myplusbase.net.bean

data class StoreProductAttrItemBean(
    val id: Long,
    val image: String?,
    val name: String?,
)
