/*
 * Content block carrying a post detail. Gson skips dynamicMode because it is @Transient.
 */
package com.meizu.myplusbase.net.bean

class PostContentBlock(type: String, val detail: PostDetailData?) : BaseItemBlock(type) {
    @Transient
    var dynamicMode = false
}
