package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

class StoreHomeDataBean {

	@SerializedName("floors")
	var floors: MutableList<StoreFloorBean>? = null

	@SerializedName("track")
	var track: Track? = null

	/**
	 * Not serialized from the response; filled after parsing, so it is null until the floors are
	 * converted.
	 */
	var itemBeanList: List<StoreBaseItemBean>? = null

	/**
	 * Keep stops shrinking from renaming these fields, which Gson fills by reflection.
	 */
	@Keep
	class Track {
		@SerializedName(value = "id")
		var id = 0
		@SerializedName(value = "trackId")
		var trackId: String? = null
		@SerializedName(value = "name")
		var name: String? = null
	}
}
