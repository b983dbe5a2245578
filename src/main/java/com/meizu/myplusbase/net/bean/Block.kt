/*
 * Immutable pairing of a Detail with a type string; both are required.
 */
package com.meizu.myplusbase.net.bean

data class Block (
    val detail: Detail ,
    val type: String
)
