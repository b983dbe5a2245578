package com.meizu.myplusbase.net.bean

/**
 * 城市选择界面的数据列表数据
 */

data class StoreCityItemBean(
	val cityName: String,
	val province: String,
	val location: Boolean = false,
)
