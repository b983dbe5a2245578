/*
 * Wraps a region list with a success flag and nullable errorMsg.
 */
package com.meizu.myplusbase.net.bean

class AddressRegionResponse(
        val success: Boolean,
        val errorMsg: String?,
        val data: List<AddressRegionBean>?
)
