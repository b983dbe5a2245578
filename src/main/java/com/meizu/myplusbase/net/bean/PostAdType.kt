/*
 * Annotation whose companion holds string ad-type codes. Runtime retention keeps the annotation
 * visible to reflection while the app runs.
 */
package com.meizu.myplusbase.net.bean

@Retention(AnnotationRetention.RUNTIME)
annotation class PostAdType {
    companion object {
        const val RES_COUNT_3 = "ad_201"
        const val RES_COUNT_4 = "ad_202"
        const val RES_COUNT_5 = "ad_203"
        const val RES_COUNT_6 = "ad_204"
        const val RES_COUNT_8 = "ad_205"
        const val VIDEO_PURE = "ad_401"
    }
}
