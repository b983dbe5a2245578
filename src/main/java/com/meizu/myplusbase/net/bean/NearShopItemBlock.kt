/*
 * Wraps a NearShopItemBean, passing its type string to BaseItemBlock.
 */
package com.meizu.myplusbase.net.bean

class NearShopItemBlock(type: String,val detail: NearShopItemBean) : BaseItemBlock(type)
