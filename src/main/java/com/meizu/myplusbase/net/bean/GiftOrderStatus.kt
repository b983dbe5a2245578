/*
 * Runtime-retained annotation whose companion holds the two order status strings, NOT_SHIPPED and
 * SHIPPED.
 */
package com.meizu.myplusbase.net.bean

@Retention(AnnotationRetention.RUNTIME) // 设置注解的生命周期
annotation class GiftOrderStatus {
    companion object {
        const val NOT_SHIPPED: String = "NOT_SHIPPED"
        const val SHIPPED: String = "SHIPPED"
    }
}
