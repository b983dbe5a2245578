/*
 * Limits store-source values to three strings through @StringDef lint checks, and keeps the
 * annotation at runtime.
 */
package com.meizu.myplusbase.net.bean

import androidx.annotation.StringDef

@StringDef(StoreSource.ALL, StoreSource.LYNK, StoreSource.XJMZ)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class StoreSource {
    companion object {
        const val ALL = "ALL"
        const val LYNK = "LYNK&CO"
        const val XJMZ = "XJMZ"
    }
}
