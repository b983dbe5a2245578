/*
 * Carries an address to save, with two Int flags, nullable String region ids and a nullable Long
 * id.
 */
package com.meizu.myplusbase.net.bean

class AddressDataRequest(
    val isOld: Int,
    val isDefault: Int,
    val receiver: String?,
    val telNumber: String?,
    val address: String?,
    val provinceId: String?,
    val cityId: String?,
    val areaId: String?,
    val townId: String?,
    val town: String?,
    val id: Long?)
