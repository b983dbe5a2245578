/*
 * Activity entry with an optional image, a name and an integer id.
 */
package com.meizu.myplusbase.net.bean

class MemberActivityItem(
    val image:String?,
    val name:String,
    val id:Int)
