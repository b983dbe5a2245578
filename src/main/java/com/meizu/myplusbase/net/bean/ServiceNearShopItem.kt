/*
 * One nearby shop entry: contact details, service hours, coordinates kept as strings, an integer
 * distance, a verified flag and images.
 */
package com.meizu.myplusbase.net.bean

class ServiceNearShopItem constructor(
    val viewType: Int,
    val storeName: String?,
    val phone: String?,
    val address: String?,
    val iconUrl: String?,
    val workdayServiceTime: String?,
    val holidayServiceTime: String?,
    val longitude: String?,
    val latitude: String?,
    val distance: Int,
    val vertificated: Boolean,
    val imgs: List<String>?,
)
