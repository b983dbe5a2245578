package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable because Gson can leave any key absent; Serializable lets the whole bean
 * travel in an Intent or Bundle.
 */
data class StoreDetailBean(
	@SerializedName("storeCode") val storeCode: String?,
	@SerializedName("sapCode") val sapCode: String?,
	@SerializedName("provinceId") val provinceId: Int?,
	@SerializedName("provinceName") val provinceName: String?,
	@SerializedName("cityId") val cityId: Int?,
	@SerializedName("cityName") val cityName: String?,
	@SerializedName("areaId") val areaId: Int?,
	@SerializedName("areaName") val areaName: String?,
	@SerializedName("storeName") val storeName: String?,
	@SerializedName("storeShortName") val storeShortName: String?,
	@SerializedName("openTime") val openTime: String?,
	@SerializedName("closeTime") val closeTime: String?,
	@SerializedName("distance") val distance: String?,
	@SerializedName("storeAddress") val storeAddress: String?,
	@SerializedName("storeTel") val storeTel: String?)
	: Serializable
