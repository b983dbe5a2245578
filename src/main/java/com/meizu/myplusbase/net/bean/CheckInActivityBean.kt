package com.meizu.myplusbase.net.bean

/**
 * Unlike the other beans, these fields carry no c_2 name annotations.
 */
data class CheckInActivityBean(
    val id: Int,
    val name : String,
    val place : String)
