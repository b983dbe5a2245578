/*
 * One report option: a numeric type paired with its label text.
 */
package com.meizu.myplusbase.net.bean

data class TipOffOption(
    val type: Int,
    val text : String
)
