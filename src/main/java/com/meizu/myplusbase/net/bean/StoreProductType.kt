/*
 * Declares a runtime-retained annotation whose companion holds the two integer product-type codes,
 * 1 and 2.
 */
package com.meizu.myplusbase.net.bean

/**
 * 商品类型
 * */
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class StoreProductType {
    companion object {
        /**
         * 搭载
         * */
        const val EXTRA = 1

        /**
         * 加装
         * */
        const val ADDITIONALS = 2
    }
}
