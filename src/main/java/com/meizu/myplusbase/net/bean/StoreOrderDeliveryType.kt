/*
 * Defines the integer delivery-type codes 0 to 6 as constants on a source-retained annotation,
 * which leaves nothing at runtime and only marks which Int values are meant.
 */
package com.meizu.myplusbase.net.bean

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class StoreOrderDeliveryType {
    companion object {
        const val UNKNOWN = 0               //未知

        const val EXPRESS_DELIVER = 1       //快递发货

        const val INSTALL_ON_STOCK = 2      //门店安装

        const val INSTALL_ON_HOME = 3       //上门安装

        const val VIRTUAL_TICKET = 4        //虚拟票券
        const val BY_OTA = 5                //OTA

        const val CAR_OWNER_RIGHTS = 6 //车主权益
    }
}
