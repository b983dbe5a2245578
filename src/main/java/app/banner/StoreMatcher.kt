package app.banner

import com.meizu.myplusbase.net.bean.StoreBean

/**
 * 门店匹配/类型设置工具。
 */
internal object StoreMatcher {
	/**
	 * 在 [storeList] 中查找 storeCode 等于 [storeCode] 的项，并设置 storeType=[storeType]。
	 * 找到则返回该项，否则返回 null。
	 */
	fun findAndSetStoreType(storeCode: String?, storeType: Int?, storeList: List<StoreBean>?): StoreBean? {
		if (storeList == null) return null
		for (item in storeList) {
			if (storeCode == item.storeCode) {
				item.storeType = storeType
				return item
			}
		}
		return null
	}
}
