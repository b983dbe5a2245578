/*
 * Holds one gift category's name, id and sort position as an immutable value.
 */
package com.meizu.myplusbase.net.bean

data class GiftClassifyBean(
    val classifyName: String,
    val id: Int,
    val sort: Int,
) {
}
