/*
 * Card payload of total, title and items taken from JSON key list.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class MemberCardDetail<out T>(
    val total:Int,
    val title:String,
    @SerializedName("list")val items: List<T>?)
