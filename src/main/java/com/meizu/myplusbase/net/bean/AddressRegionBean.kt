/*
 * One region entry, tied to its parent region through parentId.
 */
package com.meizu.myplusbase.net.bean

class AddressRegionBean(
    val id: Int,
    val code: Int,
    val parentId: Int,
    val name: String?,
    val zipCode: String?,
    val level:Int,
    val order:Int
)
