/*
 * One product specification, given as a nullable attribute name and value pair.
 */
package com.meizu.myplusbase.net.bean

data class StoreProductSpecsItemBean(
    val attrName: String?,
    val attrValue: String?,
)
