/*
 * Service icon with an image, a link and a type constant below.
 */
package com.meizu.myplusbase.net.bean

class ServiceIconItem(
    val type: Int,
    val image: String?,
    val link: String?,
) {

    companion object {

        const val TYPE_TEL = 1

        const val TYPE_URL = 2

    }

}
