package poi.list

/**
 * 用于表示一个分页。
 * @param type 分页类型
 * @param data 当前分页所包含的 POI
 * @param pageNum 页码
 */
class PoiPage(private val type: String, val data: List<PoiListItem>, val pageNum: Int) {

    /**
     * Empty companion, present only so extensions can be declared on it.
     */
    companion object
}
