package com.meizu.myplusbase.net.bean

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

class StoreFloorBean {
	/**
	 * Items stay raw JSON because each floorType carries a different item shape, parsed later by
	 * type.
	 */
	@SerializedName("floorName")
	var floorName: String? = null

	@SerializedName("floorType")
	var floorType = 0

	// 该模块的数据列表
	@SerializedName("items")
	var items: JsonArray? = null

	/**
	 * Distance arrives as a preformatted string, not a number, so it cannot be sorted numerically
	 * as is.
	 */
	@SerializedName("imgUrl")
	var imgUrl: String? = null
}
