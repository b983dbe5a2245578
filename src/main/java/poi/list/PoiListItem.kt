package poi.list

import com.amap.api.services.core.PoiItem
import app.state.b_2

class PoiListItem(
    val poiItem: PoiItem?,
    private val isHeader: Boolean
) : b_2 {

    /**
     * Returns the header flag given at construction; header rows may carry a null poiItem.
     */
    override fun b(): Boolean {
        return isHeader
    }
}
