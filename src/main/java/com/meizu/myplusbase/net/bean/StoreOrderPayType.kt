/*
 * Defines pay-type codes 0 to 3 as constants on a source-retained annotation that marks the
 * expected Int values but is gone after compilation.
 */
package com.meizu.myplusbase.net.bean

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class StoreOrderPayType {
    companion object {
        const val NONE = 0                  //无

        const val ALIPAY = 1                //支付宝

        const val WECHAT = 2                //微信

        const val MINI_PROGRAM = 3          //小程序
    }
}
