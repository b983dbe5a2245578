/*
 * A product service entry with a name, a description and an icon, all nullable.
 */
package com.meizu.myplusbase.net.bean

data class StoreProductItemServiceBean(
    val name: String?,
    val description: String?,
    val icon: String?,
)
