/*
 * A product attribute category with an id, a name and a nullable list of values.
 */
package com.meizu.myplusbase.net.bean

class StoreProductAttrCategoryBean(
    val id: Long,
    val name: String?,
    val values: List<StoreProductAttrItemBean>?,
)
