/*
 * Runtime-retained annotation for Int post formats, with constants 1 to 4 as allowed values.
 */
package com.meizu.myplusbase.net.bean

@Retention(AnnotationRetention.RUNTIME)
annotation class PostFormatType {
    companion object {
        const val FORMAT_DYNAMIC = 1
        const val FORMAT_ARTICLE = 2
        const val FORMAT_ENROLL = 3
        const val FORMAT_VOTE = 4
    }
}
