/*
 * Names the four integer SKU stock codes, and @IntDef lets lint flag other ints where this
 * annotation is used.
 */
package com.meizu.myplusbase.net.bean

import androidx.annotation.IntDef

@IntDef(
    StoreSkuStockStatus.SHELVE,
    StoreSkuStockStatus.SHELF,
    StoreSkuStockStatus.SOLD_OUT,
    StoreSkuStockStatus.DISABLE,
)
/**
 * With source retention, the annotation is only for lint and is not kept in compiled classes.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class StoreSkuStockStatus {
    companion object {
        const val SHELVE = 0
        const val SHELF = 1
        const val SOLD_OUT = 2
        const val DISABLE = 99
    }

}
