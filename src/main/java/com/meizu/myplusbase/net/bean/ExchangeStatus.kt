/*
 * Limits String values marked with this annotation to the three constants below; lint checks this.
 * RUNTIME retention keeps the annotation visible to reflection.
 */
package com.meizu.myplusbase.net.bean

import androidx.annotation.StringDef

@StringDef(ExchangeStatus.EXCHANGE, ExchangeStatus.EXCHANGE_COMPLETED, ExchangeStatus.POINT_LACK)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExchangeStatus {
    companion object {
        const val EXCHANGE = "EXCHANGE"
        const val EXCHANGE_COMPLETED = "EXCHANGE_COMPLETED"
        const val POINT_LACK = "POINT_LACK"
    }
}
