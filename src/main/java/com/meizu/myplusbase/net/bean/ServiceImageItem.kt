/*
 * Image string paired with its integer width and height.
 */
package com.meizu.myplusbase.net.bean

data class ServiceImageItem(
    val image: String?,
    val width: Int,
    val height: Int,
)
