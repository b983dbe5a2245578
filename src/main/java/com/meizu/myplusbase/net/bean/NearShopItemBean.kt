/*
 * Describes one nearby shop; label, pic, video, tel, distance, coordinates and guideVideo are
 * nullable, while the other fields are declared non-null.
 */
package com.meizu.myplusbase.net.bean

class NearShopItemBean constructor(
    val code: String,
    val name: String,
    val storeType: Int,
    val label: List<String>?,
    val pic: List<String>?,
    val video: List<String>?,
    val province: String,
    val city: String,
    val address: String,
    val tel: String?,
    val wtime: String,
    val remark: String,
    val score: String,
    val status: Int,
    val distance: String?,
    val longitude: Double?,
    val latitude: Double?,
    val guideVideo: String?
)
