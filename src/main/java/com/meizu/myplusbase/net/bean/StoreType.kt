/*
 * Limits store-type values to SELL, DELIVERY or OTHER through @StringDef lint checks, with runtime
 * retention.
 */
package com.meizu.myplusbase.net.bean

import androidx.annotation.StringDef

@StringDef(StoreType.SELL, StoreType.DELIVERY, StoreType.OTHER)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class StoreType {
    companion object {
        const val SELL = "SELL"
        const val DELIVERY = "DELIVERY"
        const val OTHER = "OTHER"
    }
}
