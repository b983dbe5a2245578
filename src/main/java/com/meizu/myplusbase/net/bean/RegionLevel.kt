/*
 * Marks an Int as a region tier drawn from the companion constants 1 to 4; it only documents
 * intent, since nothing in the annotation enforces the range.
 */
package com.meizu.myplusbase.net.bean

/**
 * RUNTIME retention keeps the annotation visible to reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class RegionLevel {
    companion object {
        /**
         * 省
         */
        const val PROVINCE = 1
        /**
         * 市
         */
        const val CITY = 2

        /**
         * 区、县
         */
        const val DISTRICT = 3

        /**
         * 街道
         */
        const val STREET = 4
    }
}
