/*
 * Wraps a single StoreProductItem in a detail field.
 */
package com.meizu.myplusbase.net.bean

class StoreProductBlock(
    val detail: StoreProductItem
)
