/*
 * Banner entry holding an integer width and height, plus optional image and url strings.
 */
package com.meizu.myplusbase.net.bean

class HomeMemberBannerItem(
    val width: Int,
    val height: Int,
    val image: String?,
    val url: String?
)
