package com.meizu.myplusbase.net.bean

import androidx.annotation.IntDef

/**
 * RUNTIME retention keeps the annotation readable by reflection; STORE is 99, not 3.
 */
@IntDef(value = [StoreLevel.PROVINCE, StoreLevel.CITY, StoreLevel.STORE])
@Retention(AnnotationRetention.RUNTIME)
annotation class StoreLevel {
	companion object {
		/**
		 * 省份列表
		 */
		const val PROVINCE = 1
		/**
		 * 城市列表
		 */
		const val CITY = 2
		/**
		 * 门店列表
		 */
		const val STORE = 99
	}
}
