/*
 * Request body that carries address text and an image string; both are non-null.
 */
package com.meizu.myplusbase.net.bean

class AddressAnalyseRequest(
    val address:String,
    val image:String
)
