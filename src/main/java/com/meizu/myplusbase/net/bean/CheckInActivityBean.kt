package com.meizu.myplusbase.net.bean

/**
 * Unlike the other beans, these fields carry no SerializedName annotations.
 */
data class CheckInActivityBean(
    val id: Int,
    val name : String,
    val place : String)
