/*
 * Groups ad content entries; contentCount reports 0 when the list is null.
 */
package com.meizu.myplusbase.net.bean

class PostAdItem(val id: Long, val type: Int, val imageScale: Int, val adContentList: ArrayList<PostAdContent>?) {
    fun contentCount() = adContentList?.size ?: 0
}
