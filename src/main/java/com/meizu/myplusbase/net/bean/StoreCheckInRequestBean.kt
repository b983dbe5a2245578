package com.meizu.myplusbase.net.bean

/**
 * Coordinates sent for a store check-in; both are required and have no default.
 */
data class StoreCheckInRequestBean(
	val latitude: Double,
	val longitude: Double,
)
