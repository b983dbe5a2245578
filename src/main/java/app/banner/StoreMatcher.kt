/*
 * Picks the first store whose storeCode equals the given code and returns it with the given type;
 * a null code matches a store whose code is also null.
 */
package app.banner

import com.meizu.myplusbase.net.bean.StoreBean

/**
 * 门店匹配/类型设置工具。
 */
internal object StoreMatcher {
	/**
	 * 在 [storeList] 中查找 storeCode 等于 [storeCode] 的项，返回其 storeType=[storeType] 的副本
	 * (销售门店与交车门店可为同一门店，各自保留类型)；找不到则返回 null。
	 */
	fun findAndSetStoreType(storeCode: String?, storeType: Int?, storeList: List<StoreBean>?): StoreBean? {
		if (storeList == null) return null
		for (item in storeList) {
			if (storeCode == item.storeCode) {
				return item.copy(storeType = storeType)
			}
		}
		return null
	}
}
