/*
 * A product detail image URL with its width and height.
 */
package com.meizu.myplusbase.net.bean

data class StoreProductDetailImage(
    val width: Int,
    val height: Int,
    val imageUrl: String?
)
