/*
 * Store tab description in which pageType defaults to 0 and position defaults to -1.
 */
package com.meizu.myplusbase.net.bean

class HomeStoreTabBean(
    val title: String?,
    val pageUrl: String?,
    val trackId: String? = null,
    val pageType: Int = 0,
    val position: Int = -1
)
