/*
 * Holds one ad entry's fields. Every parameter has a default, so Kotlin also generates a
 * no-argument constructor, and fields absent from the input stay at 0 or null.
 */
package com.meizu.myplusbase.net.bean

data class PostAdContent(
        val id: Long = 0,
        val adBlockId: Int = 0,
        val title: String? = null,
        val subTitle: String? = null,
        val uid: Long = 0,
        val nickname: String? = null,
        val avatar: String? = null,
        val resourceAddress: String? = null,
        val resourceExtra: String? = null,
        val resourceType: Int = 0,
        val link: String? = null,
        val status: Int = 0,
        val clickType: String? = null
)
