package com.meizu.myplusbase.net.bean

/**
 * 配送方式bean
 */
data class StoreProductDeliveryTypeBean(
    val modality: Int,
    val name: String?,
)
